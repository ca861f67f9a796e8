/*
 * Wraps one OkHttp WebSocket and forwards the WebSocket interface methods to it unchanged. Every
 * OkHttp callback is reposted to the main thread, where the state field is updated and the
 * callback is passed on, with this wrapper as the socket, to whatever listener is set at that
 * moment. Because the listener can be swapped or nulled at any time, an already-connecting socket
 * can be handed to a new owner or silenced with recycle. Start and open times use the
 * elapsed-realtime clock, so logOpenTime measures connect time.
 */
package TalroRio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.appsflyer.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

// One WebSocket connection to a host. It starts connecting when created and hands every
// callback, on the main thread, to its current listener with itself as the socket.
public class TrackedWebSocket
  implements WebSocket
{
  /**
   * One OkHttpClient shared by every instance, so all sockets reuse its thread pool and connection
   * pool.
   */
  private static final OkHttpClient CLIENT = new OkHttpClient();
  /**
   * Bound to the main looper; every forwarded callback runs there, in posting order.
   */
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  private final String url;
  private final WebSocket webSocket;
  /**
   * Volatile so a change made on another thread is seen by the callbacks running on the main
   * thread.
   */
  private volatile WebSocketListener listener;
  /**
   * Written only on the main thread by onOpen, onClosed and onFailure; onClosing leaves it
   * unchanged.
   */
  private volatile State state = State.Q2GT74i_painter;
  private final long startTime;
  /**
   * Stays 0 until onOpen runs on the main thread.
   */
  private long openTime;
  
  public TrackedWebSocket(String url, WebSocketListener listener)
  {
    this.url = url;
    this.listener = listener;
    this.startTime = SystemClock.elapsedRealtime();
    // newWebSocket begins connecting immediately; url and listener are assigned first so the
    // Forwarder's callbacks find them set.
    this.webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new Forwarder());
  }
  
  public String getUrl()
  {
    return this.url;
  }
  
  public State getState()
  {
    return this.state;
  }
  
  // Sets the listener that receives this socket's callbacks from now on.
  public void setListener(WebSocketListener listener)
  {
    this.listener = listener;
  }
  
  // Called on the socket that won the race: logs how long it took to open.
  public void logOpenTime()
  {
    // Logs open time minus start time in milliseconds, e.g. start 1000 and open 1350 give 350;
    // before onOpen has run openTime is 0.
    DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + this.url + SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + (this.openTime - this.startTime));
  }
  
  // Drops the socket: no more callbacks, and the connection is closed normally.
  public void recycle()
  {
    // The listener is cleared first, so the closing and closed callbacks that follow still update
    // state but reach no one.
    this.listener = null;
    this.webSocket.close(1000, null);
  }
  
  public Request request()
  {
    return this.webSocket.request();
  }
  
  public long queueSize()
  {
    return this.webSocket.queueSize();
  }
  
  public boolean send(String text)
  {
    return this.webSocket.send(text);
  }
  
  public boolean send(ByteString bytes)
  {
    return this.webSocket.send(bytes);
  }
  
  public boolean close(int code, @Nullable String reason)
  {
    return this.webSocket.close(code, reason);
  }
  
  public void cancel()
  {
    this.webSocket.cancel();
  }
  
  public static enum State
  {
    // connecting
    Q2GT74i_painter,
    OPEN,
    // closed
    ruvAdia_painter,
    // failed
    zxwSoni_painter;
  }
  
  private class Forwarder
    extends WebSocketListener
  {
    private Forwarder() {}
    
    public void onOpen(WebSocket webSocket, final Response response)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.openTime = SystemClock.elapsedRealtime();
          TrackedWebSocket.this.state = TrackedWebSocket.State.OPEN;
          // Read once into a local, so a recycle between the null check and the call cannot cause
          // a NullPointerException.
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onOpen(TrackedWebSocket.this, response);
          }
        }
      });
    }
    
    public void onMessage(WebSocket webSocket, final String text)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onMessage(TrackedWebSocket.this, text);
          }
        }
      });
    }
    
    public void onMessage(WebSocket webSocket, final ByteString bytes)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onMessage(TrackedWebSocket.this, bytes);
          }
        }
      });
    }
    
    /**
     * onClosing only forwards; state changes when onClosed arrives.
     */
    public void onClosing(WebSocket webSocket, final int code, final String reason)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onClosing(TrackedWebSocket.this, code, reason);
          }
        }
      });
    }
    
    public void onClosed(WebSocket webSocket, final int code, final String reason)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.state = TrackedWebSocket.State.ruvAdia_painter;
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onClosed(TrackedWebSocket.this, code, reason);
          }
        }
      });
    }
    
    public void onFailure(WebSocket webSocket, final Throwable t, @Nullable final Response response)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.state = TrackedWebSocket.State.zxwSoni_painter;
          WebSocketListener listener = TrackedWebSocket.this.listener;
          if (listener != null) {
            listener.onFailure(TrackedWebSocket.this, t, response);
          }
        }
      });
    }
  }
}
