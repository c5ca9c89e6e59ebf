package com.velrarex.cos.bean.as;

/**
 * A check that failed on the device, before anything was sent; code tells why.
 */
public class FileLocalCheckException extends Exception {
    private final int code;

    public FileLocalCheckException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
