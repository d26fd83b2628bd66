// Stand-in for the cash-box mini SDK's configuration error.
package com.torderel.cashbox.minisdk.exception;

public class ConfigErrorException extends Exception {
    public ConfigErrorException(String message) {
        super(message);
    }
}
