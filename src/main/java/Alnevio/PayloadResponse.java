/*
 * Typed message whose Data declares no fields of its own, inheriting those of PlayerConfig.Config.
 */
package Alnevio;

public class PayloadResponse extends dradaLio.Message<PayloadResponse.Data> {

    public static class Data extends PlayerConfig.Config {

    }
}
