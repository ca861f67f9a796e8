/*
 * Request body subclass that declares no fields of its own.
 */
package SyriNo;

public class EmptyMessage extends telriDor.RequestBody {

}
