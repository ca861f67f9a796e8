package TalroRio;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

public class StaggeredFetcher
  extends AbstractFetcher
{
  private Handler mHandler = new Handler(Looper.getMainLooper());
  private int nextIndex = 0;
  
  StaggeredFetcher(HostManager paramHostManager)
  {
    super(paramHostManager);
  }
  
  String getName()
  {
    return SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  }
  
  public void start()
  {
    super.start();
    this.mRunnable.run();
  }
  
  WebSocketListener listener = new WebSocketListener()
  {
    public void onOpen(WebSocket paramRequest, Response paramResponse)
    {
      if (!StaggeredFetcher.this.finished)
      {
        StaggeredFetcher.this.finished = true;
        StaggeredFetcher.this.mHandler.removeCallbacks(StaggeredFetcher.this.mRunnable);
        int i = 0;
        while (i < StaggeredFetcher.this.slots.length)
        {
          StaggeredFetcher.Slot localSlot = StaggeredFetcher.this.slots[i];
          if ((localSlot != null) && (localSlot.fetch != null)) {
            if (localSlot.fetch == paramRequest)
            {
              StaggeredFetcher.this.winner = localSlot;
              if (localSlot.startIndex != 0) {
                localSlot.weightEntry.setWeight(localSlot.startIndex * 3 - 1);
              }
            }
            else
            {
              localSlot.fetch.cancel();
              StaggeredFetcher.this.slots[i] = null;
            }
          }
          i += 1;
        }
        StaggeredFetcher.this.manager.saveWeights();
        try
        {
          if ((paramRequest instanceof TrackedWebSocket)) {
            ((TrackedWebSocket)paramRequest).logOpenTime();
          }
        }
        catch (Exception localException) {}
        StaggeredFetcher.this.manager.onFetchSuccess(StaggeredFetcher.this, (TrackedWebSocket)paramRequest, paramResponse);
      }
    }
    
    public void onClosed(WebSocket paramRequest, int paramInt, String paramString)
    {
      StaggeredFetcher.this.checkAllDone();
    }
    
    public void onFailure(WebSocket paramRequest, Throwable paramThrowable, Response paramResponse)
    {
      StaggeredFetcher.this.checkAllDone();
    }
  };
  // Starts the next host's fetch, then schedules the one after it with a growing delay.
  Runnable mRunnable = new Runnable()
  {
    public void run()
    {
      if (StaggeredFetcher.this.nextIndex > StaggeredFetcher.this.slots.length - 1) {
        return;
      }
      StaggeredFetcher.Slot localSlot = StaggeredFetcher.this.slots[StaggeredFetcher.this.nextIndex];
      localSlot.startIndex = StaggeredFetcher.this.nextIndex;
      localSlot.fetch = new TrackedWebSocket(localSlot.url, StaggeredFetcher.this.listener);
      if (StaggeredFetcher.this.nextIndex >= StaggeredFetcher.this.slots.length - 1) {
        return;
      }
      StaggeredFetcher.this.nextIndex += 1;
      StaggeredFetcher.this.mHandler.postDelayed(StaggeredFetcher.this.mRunnable, StaggeredFetcher.this.nextIndex * 1000L + 1000L);
    }
  };
}
