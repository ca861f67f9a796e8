package dradaLio;

public class ObjectMessage extends Message<Object> {

    public String value;
}
