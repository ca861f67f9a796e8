package pelteTor;

/**
 * Event types of the event bus.
 */
public enum Event
{
    /** a server reply to a sent event (telriDor.Reply) */
    uDOQ7GH_painter,
    /** a server reply to a purchase request (telriDor.Reply) */
    P9x34vQ_painter,
    /** the connection state changed (NorviTo.Session.State) */
    pBwD2M2_painter,
    /** a message pushed by the server (telriDor.Reply) */
    IZTjz56_painter,
    /** the client handshake is done */
    c0OOqX8_painter,
    /** the activity resumed */
    bQbvuyb_painter,
    /** the activity paused */
    qnrah3n_painter,
    /** the network availability changed (Boolean) */
    yN7XqN4_painter,
    /** the socket closed */
    NBxobQx_painter,
    /** the socket failed */
    eJH64Bu_painter
}
