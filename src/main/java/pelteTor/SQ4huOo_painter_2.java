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
public class SQ4huOo_painter_2
{
    private static SQ4huOo_painter_2 instance;

    public static synchronized SQ4huOo_painter_2 MGeYsTt_painter()
    {
        if(instance == null) {
            instance = new SQ4huOo_painter_2();
        }
        return instance;
    }

    final Map<Event, List<EventListener>> listenersByType = new ArrayMap<>();

    protected SQ4huOo_painter_2() {}
    public void init() {}

    public void SQ4huOo_painter(EventListener listener, Event type)
    {
        synchronized (listenersByType) {
            List<EventListener> listeners;
            if(!listenersByType.containsKey(type)) {
                listeners = new LinkedList<>();
                listenersByType.put(type, listeners);
            } else {
                listeners = listenersByType.get(type);
            }

            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void SQ4huOo_painter(Event type, Object data)
    {
        List<EventListener> listeners = null;
        synchronized (listenersByType) {
            List<EventListener> subscribers = listenersByType.get(type);
            if (subscribers != null) {
                // Copy the listeners so they are notified outside the lock.
                listeners = new LinkedList<>(subscribers);
            }
        }
        if (listeners == null) return;

        for (EventListener listener : listeners) {
            listener.onEvent(type, data);
        }

    }
}
