package BelnoLix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SQ4huOo_painter_2 {

    final Map<Event, List<Listener>> listenersMap = new ArrayMap<>();

    private static SQ4huOo_painter_2 instance = null;

    public static synchronized SQ4huOo_painter_2 w5Ix0ON_painter() {
        if(instance == null) {
            instance = new SQ4huOo_painter_2();
        }
        return instance;
    }

    protected SQ4huOo_painter_2() {
        // Exists only to defeat instantiation.
    }

    public void SQ4huOo_painter(Listener listener,Event event) {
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
    public void SQ4huOo_painter(Event event, Object data) {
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
