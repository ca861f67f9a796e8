/*
 * Request body of string ids; the TYPE_ constants are not read by the body itself.
 */
package SyriNo;

import java.util.List;

public class ProductListRequest extends telriDor.RequestBody {

    public static final String TYPE_EXCHANGE = "exchange",
            TYPE_NONE = "",
            TYPE_SUBSCRIBE = "subscribe";

    @fpDOJT9_painter.JsonName("")
    public List<String> ids;

}
