// Stand-in for the cash-box plug's pay service binder: keeps the result callback it is given; it never reports a payment, so trades stay unpaid unless a test answers through the kept callback.
package com.torderel.cashbox.sdk.service;

public class StandInPayService extends TORDERELInterface.Stub {
    /** The result callback the app registered, for a test to answer through. */
    public TORDERELResultInterface callback;
    public int releaseCount;

    @Override
    public int getSdkVersionCode() {
        return 2;
    }

    @Override
    public String getSdkVersionName() {
        return "stand-in";
    }

    @Override
    public void registCallback(TORDERELResultInterface callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        releaseCount++;
    }
}
