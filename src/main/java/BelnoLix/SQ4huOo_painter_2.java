package BelnoLix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SQ4huOo_painter_2 {

    final Map<Event, List<RenbeDor_2>> listenersMap = new ArrayMap<>();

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

    public void SQ4huOo_painter(RenbeDor_2 listener,Event event) {
        synchronized (this.listenersMap) {
            List<RenbeDor_2> listeners;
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
        List<RenbeDor_2> listeners = null;
        synchronized (this.listenersMap) {
            List<RenbeDor_2> original = this.listenersMap.get(event);
            if(original != null) {
                listeners = new LinkedList<>(original);
            }
        }
        if(listeners == null) {
            return;
        }
        for (RenbeDor_2 listener : listeners) {
            listener.selbeVo(event, data);
        }
    }

    public void init() {

    }

}
