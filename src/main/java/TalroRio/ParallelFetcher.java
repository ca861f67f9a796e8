/*
 * Opens a socket to every URL at once and keeps the first one to open. The open callback numbers
 * each opening socket by finish order and hands the first to the manager. Open, close and failure
 * callbacks all call updateState, which waits until the race is decided, then scores slots by
 * finish position, cancels the losers and saves weights. Close and failure also run checkAllDone
 * so that a race where everything failed is reported.
 */
package TalroRio;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import androidx.annotation.Nullable;

public class ParallelFetcher
  extends AbstractFetcher
{
  private boolean completed;
  /**
   * Numbers opens in arrival order, starting at 1.
   */
  private int finishSequence = 0;
  private int responseCount;
  WebSocketListener listener = new WebSocketListener()
  {
    public void onOpen(WebSocket webSocket, Response response)
    {
      int i = 0;
      while (i < ParallelFetcher.this.slots.length)
      {
        ParallelFetcher.Slot slot = ParallelFetcher.this.slots[i];
        if ((slot != null) && (slot.fetch != null) && (slot.fetch == webSocket))
        {
          // responseCount and finishSequence both grow by one per open, so they hold the same
          // value.
          ParallelFetcher.this.responseCount += 1;
          slot.finishOrder = ++ParallelFetcher.this.finishSequence;
          if (!ParallelFetcher.this.finished)
          {
            ParallelFetcher.this.finished = true;
            ParallelFetcher.this.winner = slot;
            try
            {
              ((TrackedWebSocket)webSocket).logOpenTime();
            }
            catch (Exception e) {}
            ParallelFetcher.this.manager.onFetchSuccess(ParallelFetcher.this, (TrackedWebSocket)webSocket, response);
          }
        }
        i += 1;
      }
      ParallelFetcher.this.updateState();
    }
    
    public void onClosed(WebSocket webSocket, int code, String reason)
    {
      ParallelFetcher.this.updateState();
      ParallelFetcher.this.checkAllDone();
    }
    
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response)
    {
      ParallelFetcher.this.updateState();
      ParallelFetcher.this.checkAllDone();
    }
  };
  
  ParallelFetcher(HostManager manager)
  {
    super(manager);
  }
  
  // Once the race is settled, stores finish-order weights and cancels every fetch but the winner.
  private void updateState()
  {
    if (this.completed) {
      return;
    }
    int j = slots.length;
    int i = 0;
    int k = 0;
    while (i < j)
    {
      if (slots[i].fetch.getState() == TrackedWebSocket.State.Q2GT74i_painter) {
        k += 1;
      }
      i += 1;
    }
    // Keeps waiting while any fetch is still in state Q2GT74i_painter and either nothing has won
    // or more than one is still in that state. It proceeds when none remain in that state, or when
    // there is a winner and at most one remains.
    if (((!this.finished) || (k > 1)) && (k != 0)) {
      return;
    }
    this.completed = true;
    j = slots.length;
    i = 0;
    while (i < j)
    {
      Slot slot = slots[i];
      if ((slot.finishOrder != 0) && (slot.finishOrder != this.slots.length)) {
        // Example: with 3 slots and 2 opens at settle time, the first opener gets 3*2-1-2-1 = 2
        // and the second gets 1. Slots that never opened, and a slot whose order equals the slot
        // count, keep 0.
        slot.weightEntry.setWeight(this.slots.length * 2 - slot.finishOrder - this.responseCount - 1);
      }
      if (slot != this.winner) {
        // The winner stays open for the listener, and every other fetch is cancelled even if it
        // already opened.
        slot.fetch.cancel();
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
    int j = slots.length;
    int i = 0;
    while (i < j)
    {
      Slot slot = slots[i];
      // Slots are visited in descending-weight order, so the URL with the strongest history is
      // constructed first.
      slot.fetch = new TrackedWebSocket(slot.url, this.listener);
      i += 1;
    }
  }
}
