package PriroVel;

/**
 * Receives the reply to a request: key = the route, value = the reply body as JSON text.
 */
public interface selbeVo_2 {
    void SQ4huOo_painter(telriDor.selbeVo_2 result);
}
