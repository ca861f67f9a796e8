package alleDex;

/**
 * 程序状态标志。
 */
public class AppState {
    /**
     * 该字段的默认值为 false。
     */
    public static boolean isReady = false;
}
