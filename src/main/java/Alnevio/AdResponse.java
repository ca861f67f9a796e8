/*
 * Typed message whose Data holds an int status and one NetOptConfig.Item ad.
 */
package Alnevio;

public class AdResponse extends dradaLio.Message<AdResponse.Data> {

    public static class Data {

        @fpDOJT9_painter.JsonName("")
        public int status;

        @fpDOJT9_painter.JsonName("")
        public NetOptConfig.Item ad;
    }

}
