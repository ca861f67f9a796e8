/*
 * Typed message whose Data holds a single int time field.
 */
package Alnevio;

public class TimeResponse extends dradaLio.Message<TimeResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.JsonName("")
        public int time;
    }
}
