package com.syvero.toon.common.toontnp.common;

/**
 * The meta part of a server answer: code 0 for success, else an error code and message.
 */
public class MetaBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
