/*
 * Static fields only, each null until some other code assigns it; nothing here sets, clears or
 * guards them.
 */
package PeldaRel;

import android.app.Activity;

/**
 * State shared by the billing module: the activity it runs in, the listener of the
 * current purchase manager and the uid of the player.
 */
class BillingState {

    static Activity activity;

    static PurchaseListener listener;

    static String accountId;
}
