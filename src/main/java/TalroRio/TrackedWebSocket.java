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
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  private final String url;
  private final WebSocket webSocket;
  private volatile WebSocketListener listener;
  private volatile State state = State.Q2GT74i_painter;
  private final long startTime;
  private long openTime;
  
  public TrackedWebSocket(String paramString, WebSocketListener paramWebSocketListener)
  {
    this.url = paramString;
    this.listener = paramWebSocketListener;
    this.startTime = SystemClock.elapsedRealtime();
    this.webSocket = CLIENT.newWebSocket(new Request.Builder().url(paramString).build(), new Forwarder());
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
  public void setListener(WebSocketListener paramWebSocketListener)
  {
    this.listener = paramWebSocketListener;
  }
  
  // Called on the socket that won the race: logs how long it took to open.
  public void logOpenTime()
  {
    DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + this.url + SQ4huOo_painter.StringCipher.decrypt(new byte[0], "") + (this.openTime - this.startTime));
  }
  
  // Drops the socket: no more callbacks, and the connection is closed normally.
  public void recycle()
  {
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
  
  public boolean send(String paramString)
  {
    return this.webSocket.send(paramString);
  }
  
  public boolean send(ByteString paramByteString)
  {
    return this.webSocket.send(paramByteString);
  }
  
  public boolean close(int paramInt, @Nullable String paramString)
  {
    return this.webSocket.close(paramInt, paramString);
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
    
    public void onOpen(WebSocket paramWebSocket, final Response paramResponse)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.openTime = SystemClock.elapsedRealtime();
          TrackedWebSocket.this.state = TrackedWebSocket.State.OPEN;
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onOpen(TrackedWebSocket.this, paramResponse);
          }
        }
      });
    }
    
    public void onMessage(WebSocket paramWebSocket, final String paramString)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onMessage(TrackedWebSocket.this, paramString);
          }
        }
      });
    }
    
    public void onMessage(WebSocket paramWebSocket, final ByteString paramByteString)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onMessage(TrackedWebSocket.this, paramByteString);
          }
        }
      });
    }
    
    public void onClosing(WebSocket paramWebSocket, final int paramInt, final String paramString)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onClosing(TrackedWebSocket.this, paramInt, paramString);
          }
        }
      });
    }
    
    public void onClosed(WebSocket paramWebSocket, final int paramInt, final String paramString)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.state = TrackedWebSocket.State.ruvAdia_painter;
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onClosed(TrackedWebSocket.this, paramInt, paramString);
          }
        }
      });
    }
    
    public void onFailure(WebSocket paramWebSocket, final Throwable paramThrowable, @Nullable final Response paramResponse)
    {
      MAIN.post(new Runnable()
      {
        public void run()
        {
          TrackedWebSocket.this.state = TrackedWebSocket.State.zxwSoni_painter;
          WebSocketListener localWebSocketListener = TrackedWebSocket.this.listener;
          if (localWebSocketListener != null) {
            localWebSocketListener.onFailure(TrackedWebSocket.this, paramThrowable, paramResponse);
          }
        }
      });
    }
  }
}
