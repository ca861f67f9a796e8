package dradaLio;

public class ReceivedMessage extends Message<Object> {

    public String body;
}
