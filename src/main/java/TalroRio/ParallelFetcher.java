package TalroRio;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import androidx.annotation.Nullable;

public class ParallelFetcher
  extends AbstractFetcher
{
  private boolean completed;
  private int finishSequence = 0;
  private int responseCount;
  WebSocketListener listener = new WebSocketListener()
  {
    public void onOpen(WebSocket paramRequest, Response paramResponse)
    {
      int i = 0;
      while (i < ParallelFetcher.this.slots.length)
      {
        ParallelFetcher.Slot localSlot = ParallelFetcher.this.slots[i];
        if ((localSlot != null) && (localSlot.fetch != null) && (localSlot.fetch == paramRequest))
        {
          ParallelFetcher.this.responseCount += 1;
          localSlot.finishOrder = ++ParallelFetcher.this.finishSequence;
          if (!ParallelFetcher.this.finished)
          {
            ParallelFetcher.this.finished = true;
            ParallelFetcher.this.winner = localSlot;
            try
            {
              ((TrackedWebSocket)paramRequest).logOpenTime();
            }
            catch (Exception localException) {}
            ParallelFetcher.this.manager.onFetchSuccess(ParallelFetcher.this, (TrackedWebSocket)paramRequest, paramResponse);
          }
        }
        i += 1;
      }
      ParallelFetcher.this.updateState();
    }
    
    public void onClosed(WebSocket paramRequest, int paramInt, String paramString)
    {
      ParallelFetcher.this.updateState();
      ParallelFetcher.this.checkAllDone();
    }
    
    public void onFailure(WebSocket paramRequest, Throwable paramThrowable, @Nullable Response paramResponse)
    {
      ParallelFetcher.this.updateState();
      ParallelFetcher.this.checkAllDone();
    }
  };
  
  ParallelFetcher(HostManager paramHostManager)
  {
    super(paramHostManager);
  }
  
  // Once the race is settled, stores finish-order weights and cancels every fetch but the winner.
  private void updateState()
  {
    if (this.completed) {
      return;
    }
    Slot[] arrayOfSlot = this.slots;
    int j = arrayOfSlot.length;
    int i = 0;
    int k = 0;
    while (i < j)
    {
      if (arrayOfSlot[i].fetch.getState() == TrackedWebSocket.State.Q2GT74i_painter) {
        k += 1;
      }
      i += 1;
    }
    if (((!this.finished) || (k > 1)) && (k != 0)) {
      return;
    }
    this.completed = true;
    arrayOfSlot = this.slots;
    j = arrayOfSlot.length;
    i = 0;
    while (i < j)
    {
      Slot localSlot = arrayOfSlot[i];
      if ((localSlot.finishOrder != 0) && (localSlot.finishOrder != this.slots.length)) {
        localSlot.weightEntry.setWeight(this.slots.length * 2 - localSlot.finishOrder - this.responseCount - 1);
      }
      if (localSlot != this.winner) {
        localSlot.fetch.cancel();
      }
      i += 1;
    }
    this.manager.saveWeights();
  }
  
  String getName()
  {
    return SQ4huOo_painter.StringCipher.decrypt(new byte[0], "");
  }
  
  public void start()
  {
    super.start();
    Slot[] arrayOfSlot = this.slots;
    int j = arrayOfSlot.length;
    int i = 0;
    while (i < j)
    {
      Slot localSlot = arrayOfSlot[i];
      localSlot.fetch = new TrackedWebSocket(localSlot.url, this.listener);
      i += 1;
    }
  }
}
