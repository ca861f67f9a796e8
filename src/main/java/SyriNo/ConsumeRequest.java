/*
 * Request body that carries one long id under its JsonName key.
 */
package SyriNo;

public class ConsumeRequest extends telriDor.RequestBody {

    @fpDOJT9_painter.JsonName("")
    public long id;

}
