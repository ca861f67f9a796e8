package BelnoLix;

public interface RenbeDor_2 {

    void selbeVo(Event event, Object data);
}
