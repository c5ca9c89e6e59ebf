package com.velrarex.cos.bean;

/**
 * The check server's answer: code 0 with a result, or another code with a message.
 */
public class BaseHttpResponse<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
