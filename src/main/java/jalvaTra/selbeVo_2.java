package jalvaTra;

public interface selbeVo_2 {
    void garvoLix(int code, String reason);
}
