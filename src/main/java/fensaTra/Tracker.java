/*
 * Holds the single PomeloClient that EventSender uses and rebuilds it on demand. restartClient
 * discards any old client and wires handlers that forward connection, push-message and timeout
 * events to the event bus, PlatformBridge and CrashReporter. It then registers EventSender's
 * fetches and starts the handshake. Until it has run, getClient returns null and send, log and
 * setIdentifier do nothing.
 */
package fensaTra;

import PriroVel.PomeloClient;

import android.util.Log;

import com.appsflyer.CrashReporter;

import java.nio.ByteBuffer;

import garlaTix.DebugLog;

import org.json.JSONObject;

import jalvaTra.MessageListener;
import jalvaTra.TimeoutListener;

public class Tracker {
  private static final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
  private static Tracker instance;

  public static Tracker getInstance() {
    if (instance == null) {
      instance = new Tracker();
    }
    return instance;
  }

  private PomeloClient client;
  private long startTime = 0;

  public void init() {
    EventSender.getInstance().init();
  }

  public PomeloClient getClient() {
    return client;
  }

  public long getTimestamp() {
    // The current time is used until startTime holds a positive value.
    if (startTime > 0) return startTime;
    return System.currentTimeMillis();
  }

  public void restartClient() {
    if (client != null) {
      // The old client is recycled and dropped before the replacement is built.
      client.recycle();
      client = null;
    }

    client = new PomeloClient();
    // Verbose logging is fixed from the debug flag when the client is created.
    client.setVerboseLogging(DebugLog.getDebug());

    client.setConnectionHandler(new PriroVel.ConnectionHandler() {
      @Override
      public void onConnected(PomeloClient client, JSONObject msg) {
        Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        LanreNor.PlatformBridge.getInstance().reportTrackerConnected();
        pelteTor.EventBus.getInstance()
                .publish(pelteTor.Event.c0OOqX8_painter, null);
      }
    });

    client.setMessageListener(new MessageListener() {
      @Override
      public void onMessage(String msg) {
        try {

          // Pushed messages become Replies with only the body set.
          telriDor.Reply ev = new telriDor.Reply();
          ev.body = msg;
          pelteTor.EventBus.getInstance()
                  .publish(pelteTor.Event.IZTjz56_painter, ev);

        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });

    client.setTimeoutListener(new TimeoutListener() {
      @Override
      public void onTimeout() {
        try {
          // Timeouts go to CrashReporter, and any exception from reporting is ignored.
          CrashReporter.reportError(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        } catch (Exception ex) {
        }
      }
    });

    // The new client is already assigned here, so EventSender's isAvailable check passes and its
    // handlers attach before the handshake.
    EventSender.getInstance().reportAll();

    LanreNor.PlatformBridge.getInstance().reportTrackerStart();

    client.handshake();
  }

  public void send(okio.ByteString m) {
    // Copies the bytes into a wrapped buffer for the client, and drops them when no client exists.
    if (client != null) client.onMessage(ByteBuffer.wrap(m.toByteArray()));
  }

  public void log(int level, String str) {
    if (client != null) client.notifyStatus(level, str);
  }

  public void setIdentifier(String userId) {
    // Forwards the user id through the client's notifyError, and does nothing without a client.
    if (client != null) client.notifyError(userId);
  }
}
