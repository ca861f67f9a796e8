/*
 * Generic message envelope carrying a type, typed data payload, and error text.
 */
package dradaLio;

public class Message<T> {

    @fpDOJT9_painter.JsonName("")
    public String type;

    @fpDOJT9_painter.JsonName("")
    public T data;

    @fpDOJT9_painter.JsonName("")
    public String error;
}
