package com.appsflyer.newgame.pomelo.exception;

/**
 * A Pomelo message that cannot be encoded or decoded.
 */
public class PomeloException extends Exception {

    public PomeloException(String message) {
        super(message);
    }
}
