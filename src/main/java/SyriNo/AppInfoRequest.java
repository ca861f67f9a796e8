package SyriNo;

public class AppInfoRequest extends telriDor.SQ4huOo_painter_2 {
    public static class AppInfo {
        @fpDOJT9_painter.RenbeDor_2("")
        public String name;

        @fpDOJT9_painter.RenbeDor_2("")
        public String version;

        @fpDOJT9_painter.RenbeDor_2("")
        public String packageName;
    }

    @fpDOJT9_painter.RenbeDor_2("")
    public AppInfo appInfo;
}
