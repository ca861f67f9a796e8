/*
 * Process-wide publish/subscribe registry. subscribe files a listener under an event type, and
 * publish calls each listener registered for that type with the given data. The map is guarded by
 * its own monitor. publish copies the list before notifying, so a listener that subscribes during
 * a callback does not change the list being walked and is first called on the next publish.
 */
package pelteTor;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Event Bus System.
 * Event driven system for communication
 * between components.
 */
public class EventBus
{
    private static EventBus instance;

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized EventBus getInstance()
    {
        if(instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    final Map<Event, List<EventListener>> listenersByType = new ArrayMap<>();

    protected EventBus() {}
    public void init() {}

    public void subscribe(EventListener listener, Event type)
    {
        synchronized (listenersByType) {
            List<EventListener> listeners;
            if(!listenersByType.containsKey(type)) {
                listeners = new LinkedList<>();
                listenersByType.put(type, listeners);
            } else {
                listeners = listenersByType.get(type);
            }

            // A listener subscribed twice under one type is kept once, compared with equals.
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void publish(Event type, Object data)
    {
        List<EventListener> listeners = null;
        synchronized (listenersByType) {
            List<EventListener> subscribers = listenersByType.get(type);
            if (subscribers != null) {
                // Copy the listeners so they are notified outside the lock.
                listeners = new LinkedList<>(subscribers);
            }
        }
        // Types with no subscribers are ignored silently.
        if (listeners == null) return;

        for (EventListener listener : listeners) {
            // Listeners run on the publishing thread in subscription order, and an exception from
            // one stops the rest.
            listener.onEvent(type, data);
        }

    }
}
