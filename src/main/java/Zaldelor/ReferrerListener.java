/*
 * Callback told the install referrer string once it has been handled.
 */
package Zaldelor;

public interface ReferrerListener {
    void onReferrerReceived(String referrer);
}
