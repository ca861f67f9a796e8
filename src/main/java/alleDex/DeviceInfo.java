/*
 * Collects device and app facts through static methods: the Android settings id, manufacturer and
 * model, network type and connectivity, screen size, a root check, and a Base64 digest of the
 * app's signing certificate. No method keeps state. getSecureId and getAppSignature take their
 * context from AppContextHolder, so that holder must be set before they run. Several lookups catch
 * exceptions and return a fallback string instead of throwing. Setting names, service names and
 * algorithm names all come from StringCipher.decrypt.
 */
package alleDex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import SQ4huOo_painter.StringCipher;

class DeviceInfo {

    /**
     * Reads a Secure setting through the given context's content resolver. An empty or null result
     * returns a decrypted default string, and so does any exception, for example from a null
     * context; the method never throws.
     */
    public static String getAndroidId(final Context context) {
        try {
            final String aId = Settings.Secure.getString(context.getContentResolver(), StringCipher.decrypt(new byte[]{}, ""));
            if (TextUtils.isEmpty(aId)) {
                return StringCipher.decrypt(new byte[]{}, "");
            }
            return aId;
        } catch (Exception e) {
            return StringCipher.decrypt(new byte[]{}, "");
        }
    }

    /**
     * 制造商
     */
    public static String getManufacturer() {
        return AppHelper.removeNotAnsii(android.os.Build.MANUFACTURER);
    }

    /**
     * 产品型号
     */
    public static String getModel() {
        return AppHelper.removeNotAnsii(android.os.Build.MODEL);
    }

    /**
     * Delegates wholly to AppHelper.getNetString and adds nothing to its result.
     */
    public static String getNetString(final Context context) {
        return AppHelper.getNetString(context);
    }

    /**
     * @return -1 代表未知， 0 代表 MOBILE, 1 代表 WIFI
     */
    public static int getNetworkType(final Context context) {
        // A missing system service or no active network both map to -1. Otherwise the platform's
        // type constant is returned unchanged, such as 0 for mobile or 1 for Wi-Fi.
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * 查看是否进行root操作
     *
     * @return true if found super user
     */
    public static boolean isRooted() {
        // Three checks run in order, and the first hit returns true: a substring in Build.TAGS,
        // then whether any of ten file paths exists, then whether a command prints any output.
        final String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains(StringCipher.decrypt(new byte[]{}, ""))) {
            return true;
        }

        final String[] paths = {
                StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""),
                StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""),
                StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""),
                StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""),
                StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "")};
        // An exception from a File check is logged and ends the loop early; the command check
        // still runs, so it does not return false at that point.
        try {
            for (final String path : paths) {
                if ((new File(path)).exists()) {
                    return true;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // runCommand returns null when the process cannot start and an empty list when the process
        // prints nothing; only non-empty output counts.
        ArrayList<String> paA = runCommand(new String[]{StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "")});
        return paA != null && paA.size() > 0;
    }

    /**
     * Starts the command and collects each line of its standard output until end of stream. A read
     * error is logged, and the lines gathered so far are still returned.
     */
    private static ArrayList<String> runCommand(final String[] command) {
        final ArrayList<String> commandList = new ArrayList<>();
        final Process process;
        try {
            process = Runtime.getRuntime().exec(command); // 执行命令
        } catch (final Exception e) {
            return null;
        }
        final BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            for (; ; ) {
                final String line = reader.readLine();
                if (line == null) {
                    break;
                }
                commandList.add(line);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return commandList;
    }

    /**
     * 是否有网络连接
     */
    @TargetApi(21)
    public static boolean isNetworkConnected(final Context context) {
        // The active network must exist and report itself available before any wider scan; a
        // missing service or missing info yields false.
        final ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, ""));
        if (mConnectivityManager == null) {
            return false;
        }
        final NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            return false;
        }
        if (!mNetworkInfo.isAvailable()) {
            return false;
        }
        // On API 21 and up, every known network is checked, and the first non-VPN network in the
        // CONNECTED state returns true, so a VPN on its own does not count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Network[] networks = mConnectivityManager.getAllNetworks();
            for (final Network network : networks) {
                final NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN) {
                    if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }

        } else {
            // Older releases scan getAllNetworkInfo and return true on any connected entry. A null
            // array means there are no networks.
            final NetworkInfo[] allNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                // 无网络
                return false;
            }
            for (final NetworkInfo info : allNetworkInfo) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 手机屏幕分辨率。
     */
    public static String getScreenSize(final Context context) {
        // getRealMetrics gives the full display size, including system bars. The result is width,
        // then a decrypted separator, then height. Nothing here is caught, so a missing window
        // service surfaces as an exception.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(displayMetrics);
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        return screenWidth + StringCipher.decrypt(new byte[]{}, "") + screenHeight;
    }

    /**
     * Same pattern as getAndroidId, but with the context taken from AppContextHolder. A null or
     * empty setting, or any exception, returns the decrypted default.
     */
    public static String getSecureId() {
        try {
            final String deviceId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), StringCipher.decrypt(new byte[]{}, ""));
            if (TextUtils.isEmpty(deviceId)) {
                return StringCipher.decrypt(new byte[]{}, "");
            }
            return deviceId;
        } catch (final Exception e) {
            return StringCipher.decrypt(new byte[]{}, "");
        }
    }

    /**
     * Returns an empty string for debuggable builds or when no context is held. Otherwise the
     * first signing certificate is parsed as X.509, hashed with a decrypted digest name, and
     * Base64-encoded without line breaks. A failed lookup, factory or parse leaves a null that
     * throws later; the outer catch swallows that, so the result stays empty. A missing digest
     * algorithm or encoding failure instead returns null.
     */
    public static String getAppSignature() {
        if (PackageHelper.isDebuggable(AppContextHolder.getContext())) {
            return "";
        }
        String sign = "";
        try {
            final Context context = AppContextHolder.getContext();
            if (null == context) {
                return sign;
            }
            final PackageManager packageManager = context.getPackageManager();
            final String packageName = context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            final byte[] certificate = packageInfo.signatures[0].toByteArray();
            final InputStream input = new ByteArrayInputStream(certificate);

            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(StringCipher.decrypt(new byte[]{}, ""));
            } catch (final CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate x509Cert = null;
            try {
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(input);
            } catch (final CertificateException e) {
                e.printStackTrace();
            }
            String sigNa = null;
            try {
                final MessageDigest md = MessageDigest.getInstance(StringCipher.decrypt(new byte[]{}, ""));
                final byte[] publicKey = md.digest(x509Cert.getEncoded());
                sigNa = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (final NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (final CertificateEncodingException e) {
                e.printStackTrace();
            }
            sign = sigNa;
        } catch (final Exception e) {
            // ignore
        }
        return sign;
    }
}
