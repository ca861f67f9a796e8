/*
 * Exposes one shared environment checker whose public queries return fixed answers: isBlocked
 * reports false, and isEnabled, isSupported and isReady report true. A static list of strings from
 * StringCipher.decrypt is filled when the class loads, and the private hasMatch scans another
 * decrypted string against that list.
 */
package BrivaNex;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {

    private final static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private final static List<String> entries = new ArrayList<>();

    static {
        // The static block sits above INSTANCE, so class initialization fills the list before the
        // singleton is built.
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        entries.add(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    private static final EnvironmentChecker INSTANCE = new EnvironmentChecker();

    public static EnvironmentChecker getInstance() {
        return INSTANCE;
    }

    private EnvironmentChecker() {

    }

    /**
     * Returns true as soon as an entry is found as a substring of the decrypted text, and false
     * when none is found. An empty list yields false.
     */
    private boolean hasMatch() {
        for (String entry : entries) {
            if (SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "").contains(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否屏蔽环境
     */
    public boolean isBlocked() {
        return false;
    }

    /**
     * 环境是否可用
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * 判断系统是否支持运行
     */
    public boolean isSupported() {
        return true;
    }

    public boolean isReady() {
        return true;
    }
}
