// Stand-in for the cash-box mini SDK's sign type.
package com.torderel.cashbox.minisdk;

public class SignType {
    private final int type;

    public SignType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
