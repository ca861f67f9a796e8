/*
 * Delivers posted events to the listeners registered for each event, through one shared, lazily
 * created bus. Subscribe and post both lock the listener map. Post copies an event's list under
 * that lock and calls the listeners only after releasing it, so a listener can subscribe during
 * delivery without altering the list being iterated.
 */
package BelnoLix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {

    /**
     * Guarded by its own monitor; each event's list holds a given listener at most once, in
     * subscription order.
     */
    final Map<Event, List<Listener>> listenersMap = new ArrayMap<>();

    private static EventBus instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EventBus getInstance() {
        if(instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    protected EventBus() {
        // Exists only to defeat instantiation.
    }

    public void subscribe(Listener listener,Event event) {
        synchronized (this.listenersMap) {
            List<Listener> listeners;
            if(!this.listenersMap.containsKey(event)) {
                listeners = new LinkedList<>();
                this.listenersMap.put(event, listeners);
            }else{
                listeners = this.listenersMap.get(event);
            }
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Delivers the event to a snapshot of its listeners, outside the lock.
     */
    public void post(Event event, Object data) {
        List<Listener> listeners = null;
        synchronized (this.listenersMap) {
            List<Listener> original = this.listenersMap.get(event);
            if(original != null) {
                listeners = new LinkedList<>(original);
            }
        }
        if(listeners == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    public void init() {

    }

}
