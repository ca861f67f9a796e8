/*
 * Starts sockets one URL at a time in descending-weight order, spacing the starts on the
 * main-thread handler, and keeps whichever opens first. The runnable starts the next slot and
 * reschedules itself. The first open stops further starts, cancels and clears the other started
 * slots, scores the winner by how late it started, saves weights and reports success. Close and
 * failure callbacks only run checkAllDone.
 */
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
  
  StaggeredFetcher(HostManager manager)
  {
    super(manager);
  }
  
  String getName()
  {
    return SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  }
  
  public void start()
  {
    super.start();
    // The first start runs on the caller's thread, and later starts run on the main looper.
    this.mRunnable.run();
  }
  
  WebSocketListener listener = new WebSocketListener()
  {
    public void onOpen(WebSocket webSocket, Response response)
    {
      if (!StaggeredFetcher.this.finished)
      {
        StaggeredFetcher.this.finished = true;
        // Removing the pending runnable stops unstarted slots from starting, so their fetch stays
        // null.
        StaggeredFetcher.this.mHandler.removeCallbacks(StaggeredFetcher.this.mRunnable);
        int i = 0;
        while (i < StaggeredFetcher.this.slots.length)
        {
          StaggeredFetcher.Slot slot = StaggeredFetcher.this.slots[i];
          if ((slot != null) && (slot.fetch != null)) {
            if (slot.fetch == webSocket)
            {
              StaggeredFetcher.this.winner = slot;
              if (slot.startIndex != 0) {
                // Example: a winner started third (startIndex 2) gets 2*3-1 = 5, so a
                // slower-started winner sorts earlier next time. The first-started winner keeps 0.
                slot.weightEntry.setWeight(slot.startIndex * 3 - 1);
              }
            }
            else
            {
              slot.fetch.cancel();
              // Clearing cancelled slots means checkAllDone can no longer reach the slot count
              // once there are two or more slots.
              StaggeredFetcher.this.slots[i] = null;
            }
          }
          i += 1;
        }
        StaggeredFetcher.this.manager.saveWeights();
        try
        {
          if ((webSocket instanceof TrackedWebSocket)) {
            ((TrackedWebSocket)webSocket).logOpenTime();
          }
        }
        catch (Exception e) {}
        StaggeredFetcher.this.manager.onFetchSuccess(StaggeredFetcher.this, (TrackedWebSocket)webSocket, response);
      }
    }
    
    public void onClosed(WebSocket webSocket, int code, String reason)
    {
      StaggeredFetcher.this.checkAllDone();
    }
    
    public void onFailure(WebSocket webSocket, Throwable t, Response response)
    {
      StaggeredFetcher.this.checkAllDone();
    }
  };
  // Starts the next host's fetch, then schedules the one after it with a growing delay.
  Runnable mRunnable = new Runnable()
  {
    public void run()
    {
      // Also handles an empty URL list, where the length minus one is -1.
      if (StaggeredFetcher.this.nextIndex > StaggeredFetcher.this.slots.length - 1) {
        return;
      }
      StaggeredFetcher.Slot slot = StaggeredFetcher.this.slots[StaggeredFetcher.this.nextIndex];
      slot.startIndex = StaggeredFetcher.this.nextIndex;
      slot.fetch = new TrackedWebSocket(slot.url, StaggeredFetcher.this.listener);
      // The last slot schedules nothing further.
      if (StaggeredFetcher.this.nextIndex >= StaggeredFetcher.this.slots.length - 1) {
        return;
      }
      StaggeredFetcher.this.nextIndex += 1;
      // Example: after index 0 starts, nextIndex becomes 1 and the next start waits 2000 ms. Index
      // 2 follows 3000 ms later, and index 3 follows 4000 ms after that.
      StaggeredFetcher.this.mHandler.postDelayed(StaggeredFetcher.this.mRunnable, StaggeredFetcher.this.nextIndex * 1000L + 1000L);
    }
  };
}
