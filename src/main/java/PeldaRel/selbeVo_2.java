package PeldaRel;

import android.app.Activity;

/**
 * State shared by the billing module: the activity it runs in, the listener of the
 * current purchase manager and the uid of the player.
 */
class selbeVo_2 {

    static Activity sd6aSwI_painter;

    static PurchaseListener YLPo2EY_painter;

    static String iI0o0g6_painter;
}
