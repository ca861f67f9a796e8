/*
 * Typed message whose Data holds an int error code and status plus String reason and type fields.
 */
package Alnevio;

public class StatusResponse extends dradaLio.Message<StatusResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.JsonName("")
        public int errorCode;

        @fpDOJT9_painter.JsonName("")
        public int status;

        @fpDOJT9_painter.JsonName("")
        public String reason;

        @fpDOJT9_painter.JsonName("")
        public String type;
    }
}
