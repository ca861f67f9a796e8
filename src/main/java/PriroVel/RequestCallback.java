/*
 * One callback, invoked with the telriDor.Reply that answers a request.
 */
package PriroVel;

/**
 * Receives the reply to a request: key = the route, value = the reply body as JSON text.
 */
public interface RequestCallback {
    void onResult(telriDor.Reply result);
}
