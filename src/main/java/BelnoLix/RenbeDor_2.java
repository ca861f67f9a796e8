package BelnoLix;

public interface RenbeDor_2 {

    void selbeVo(selbeVo_2 event, Object data);
}
