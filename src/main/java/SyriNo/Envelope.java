/*
 * Request body that pairs a numeric code and a tag with an untyped value.
 */
package SyriNo;

public class Envelope extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public int code;

    @fpDOJT9_painter.JsonName("")
    public String tag;

    @fpDOJT9_painter.JsonName("")
    public Object value;


}
