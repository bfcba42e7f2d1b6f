package com.syvero.toon.common.exception;

/**
 * The error that the model and network layers emit: a type, the server's (or -1) error code and
 * its message.
 */
public class RxError extends RuntimeException {

    public final int type;
    public final int errorCode;

    private RxError(int type, int errorCode, String message) {
        super(message);
        this.type = type;
        this.errorCode = errorCode;
    }

    public static RxError create(int type, int errorCode) {
        return new RxError(type, errorCode, null);
    }

    public static RxError create(int type, int errorCode, String message) {
        return new RxError(type, errorCode, message);
    }
}
