// Stand-in for the cash-box launcher SDK's error message.
package com.torderel.cashbox.sdk.launcher;

public class ErrorMsg {
    public final String errorCode;
    public final String errorMsg;

    public ErrorMsg() {
        this(null, null);
    }

    public ErrorMsg(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
