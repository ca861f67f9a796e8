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
  
  AbstractFetcher(HostManager paramHostManager)
  {
    this.manager = paramHostManager;
  }
  
  // Reports a failure once every slot's fetch has ended in one of the failed states.
  protected void checkAllDone()
  {
    int i = 0;
    int j = 0;
    while (j < this.slots.length)
    {
      Slot localSlot = this.slots[j];
      if ((localSlot != null) && (localSlot.fetch != null) && ((localSlot.fetch.getState() == TrackedWebSocket.State.ruvAdia_painter) || (localSlot.fetch.getState() == TrackedWebSocket.State.zxwSoni_painter))) {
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
    String[] arrayOfString = this.manager.urls;
    List localList = new ArrayList();
    int j = arrayOfString.length;
    int i = 0;
    while (i < j)
    {
      Slot localSlot = new Slot();
      String str = arrayOfString[i];
      localSlot.url = str;
      localSlot.weight = this.manager.getWeight(str);
      localSlot.weightEntry = this.manager.addWeight(str);
      localList.add(localSlot);
      i += 1;
    }
    // Highest weight first
    Collections.sort(localList, new Comparator()
    {
      public int compare(Object paramObject1, Object paramObject2)
      {
        return compareSlots((AbstractFetcher.Slot)paramObject1, (AbstractFetcher.Slot)paramObject2);
      }
      
      public int compareSlots(AbstractFetcher.Slot paramSlot1, AbstractFetcher.Slot paramSlot2)
      {
        int i = paramSlot1.weight - paramSlot2.weight;
        if (i > 0) {
          return -1;
        }
        if (i < 0) {
          return 1;
        }
        return 0;
      }
    });
    this.slots = new Slot[arrayOfString.length];
    localList.toArray(this.slots);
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
