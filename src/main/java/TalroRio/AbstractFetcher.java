/*
 * Holds the shared state for one attempt to open a socket to one of the manager's URLs. start
 * builds one slot per URL, holding the URL's summed past weight and a new zero weight entry for
 * this attempt, and orders the slots by descending weight. Subclasses open the sockets, set winner
 * and finished, and call checkAllDone from their close and failure callbacks.
 */
package TalroRio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractFetcher
{
  Slot winner;
  protected boolean finished = false;
  protected final HostManager manager;
  protected Slot[] slots;
  
  AbstractFetcher(HostManager manager)
  {
    this.manager = manager;
  }
  
  // Reports a failure once every slot's fetch has ended in one of the failed states.
  protected void checkAllDone()
  {
    int i = 0;
    int j = 0;
    while (j < this.slots.length)
    {
      Slot slot = this.slots[j];
      // Null slots and slots whose fetch was never created are not counted, so failure is reported
      // only when the number of fetches in either failed state equals the slot count.
      if ((slot != null) && (slot.fetch != null) && ((slot.fetch.getState() == TrackedWebSocket.State.ruvAdia_painter) || (slot.fetch.getState() == TrackedWebSocket.State.zxwSoni_painter))) {
        i += 1;
      }
      j += 1;
    }
    if (i == this.slots.length) {
      this.manager.onFetchFailed(this);
    }
  }
  
  abstract String getName();
  
  public void start()
  {
    String[] urls = this.manager.urls;
    List<Slot> list = new ArrayList<>();
    int j = urls.length;
    int i = 0;
    while (i < j)
    {
      Slot slot = new Slot();
      String url = urls[i];
      slot.url = url;
      slot.weight = this.manager.getWeight(url);
      // The entry is added to the manager's history now and stays 0 unless a subclass scores it
      // through weightEntry later.
      slot.weightEntry = this.manager.addWeight(url);
      list.add(slot);
      i += 1;
    }
    // Highest weight first
    Collections.sort(list, new Comparator<Slot>()
    {
      public int compare(Slot slot1, Slot slot2)
      {
        // Example: weights 5 and 2 give 3, so the slot with 5 sorts first. Equal weights keep
        // their URL order because Collections.sort is stable.
        int i = slot1.weight - slot2.weight;
        if (i > 0) {
          return -1;
        }
        if (i < 0) {
          return 1;
        }
        return 0;
      }
    });
    this.slots = new Slot[urls.length];
    list.toArray(this.slots);
  }
  
  class Slot
  {
    TrackedWebSocket fetch;
    public int finishOrder;
    public int startIndex;
    String url;
    public int weight;
    public HostManager.Weight weightEntry;
    
    Slot() {}
  }
}
