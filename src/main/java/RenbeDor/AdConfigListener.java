/*
 * One callback that takes a config message as a plain string.
 */
package RenbeDor;

public interface AdConfigListener {
    void onConfig(String message);
}
