// Stand-in for the UpYun upload SDK's HTTP error answer.
package com.upyun.library.exception;

public class RespException extends Exception {
    private final int code;

    public RespException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
