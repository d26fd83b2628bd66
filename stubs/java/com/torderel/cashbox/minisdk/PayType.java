// Stand-in for the cash-box mini SDK's pay type.
package com.torderel.cashbox.minisdk;

public class PayType {
    private final int type;

    public PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
