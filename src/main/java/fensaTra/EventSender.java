/*
 * Connects the client held by Tracker to the app's event bus and to per-request callbacks.
 * Registering fetch handlers and sending requests both need a client, so Tracker.restartClient
 * must create one first, and it calls reportAll after doing so. Each result with data becomes a
 * telriDor.Reply whose body is the data's string form and whose route is the event type, then goes
 * to the bus or to the caller's listener.
 */
package fensaTra;

import android.util.Log;

import com.appsflyer.GsonProvider;

import pelteTor.EventListener;

public class EventSender implements EventListener {
  private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
  /**
   * Created on the first getInstance call and returned by every later call.
   */
  private static EventSender instance;

  public static EventSender getInstance() {
    if (instance == null) {
      instance = new EventSender();
    }
    return instance;
  }

  /**
   * True only once Tracker.restartClient has assigned a client.
   */
  private boolean isAvailable() {
    if (Tracker.getInstance().getClient() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Registers cb for key on the client, or does nothing when no client exists.
   */
  private void fetch(final String key, jalvaTra.ResponseHandler cb) {
    if (!isAvailable()) return;
    Tracker.getInstance().getClient().on(key, cb);
  }

  // Fetches the value for the given key and publishes it on the event bus.
  private void fetchAndReport(final String eventType) {
    // This method does not check for a client itself, so callers must; reportAll calls isAvailable
    // before its fetches.
    Tracker.getInstance().getClient()
            .on(eventType, new jalvaTra.ResponseHandler() {
              @Override
              public void handle(zalleZa.MessageCodec.Message result) {
                try {

                  // A null result, or one without data, is dropped and nothing is published.
                  if (result == null || result.getData() == null) {
                    return;
                  }
                  String jsonData = result.getData().toString();
                  telriDor.Reply ev = new telriDor.Reply();
                  ev.body = jsonData;
                  ev.route = eventType;
                  // One Reply object is published under two events, so subscribers of both receive
                  // the same instance.
                  pelteTor.EventBus.getInstance()
                          .publish(pelteTor.Event.uDOQ7GH_painter,
                                  ev);
                  pelteTor.EventBus.getInstance()
                          .publish(pelteTor.Event.P9x34vQ_painter,
                                  ev);

                } catch (Exception ex) {
                  // Errors from building or publishing the reply are printed and swallowed, so
                  // they do not reach the client.
                  ex.printStackTrace();
                }
              }
            });
  }

  /**
   * restartClient calls this after installing its handlers and before the handshake, so all four
   * fetches are registered on the new client.
   */
  public void reportAll() {
    if (!isAvailable()) {
      return;
    }

    fetchAndReport(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    fetchAndReport(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    fetchAndReport(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    fetchAndReport(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
  }

  /**
   * Returns false without sending when there is no client, or when requireAuth is set and the
   * session is not logged in; otherwise it returns the client's own request result.
   */
  public boolean send(final String eventType, telriDor.RequestBody data,
                      PriroVel.RequestCallback listener, boolean requireAuth) {
    if (!isAvailable()) return false;
    if (requireAuth && !NorviTo.Session.getInstance().isLoggedIn()) {
      Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
      return false;
    }
    String jsonData = GsonProvider.getGson().toJson(data);
    return Tracker.getInstance().getClient().request(eventType, jsonData,
            new jalvaTra.ResponseHandler() {
              @Override
              public void handle(zalleZa.MessageCodec.Message result) {
                try {

                  if (result == null || result.getData() == null) {
                    return;
                  }
                  String jsonData = result.getData().toString();
                  telriDor.Reply ev = new telriDor.Reply();
                  ev.body = jsonData;
                  ev.route = eventType;
                  // A null listener is allowed; the reply is then discarded.
                  if (listener != null) {
                    listener.onResult(ev);
                  }

                } catch (Exception ex) {
                  ex.printStackTrace();
                }
              }
            });
  }

  public boolean send(String type, telriDor.RequestBody data,
                      PriroVel.RequestCallback listener) {
    // Defaults requireAuth to true, so this overload sends only for a logged-in session.
    return send(type, data, listener, true);
  }

  public void init() {
  }

  /**
   * Ignores every event it receives.
   */
  @Override
  public void onEvent(pelteTor.Event type, Object data) {

  }
}
