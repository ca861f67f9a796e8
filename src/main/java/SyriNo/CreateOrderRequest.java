/*
 * Request body that carries a single long productId, nothing else.
 */
package SyriNo;

public class CreateOrderRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public long productId;

}
