/*
 * Plain holder pairing a type string with its value string.
 */
package dradaLio;

public class Detail {

    public String type;

    public String value;
}
