package BelnoLix;

/**
 * Event types of the event bus.
 */
public enum Event {
    /** the activity resumed */
    rQxGNap_painter,
    /** the activity paused */
    En7Fc5b_painter,
    /** the network availability changed (Boolean) */
    YFhw4tm_painter,
    /** a message received from the server (dradaLio.ReceivedMessage) */
    VUTIpkB_painter,
    /** the connection state changed (velveRix.Session.State) */
    TXcGtPY_painter,
    /** the items must be synchronised */
    oY56dAq_painter,
    /** the socket opened */
    rNJmCXN_painter,
    /** the socket closed */
    VPoHjPL_painter,
    /** the socket failed */
    OG2SuWy_painter
}
