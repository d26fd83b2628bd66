/*
 * Serializable holder for three int counters, reqSuccess, reqSuccessP and reqCount, each with a
 * plain getter and setter and each 0 until set. Nothing here relates one count to another.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class BuyNeedCountBean implements Serializable {

    private int reqSuccess;
    private int reqSuccessP;
    private int reqCount;

    public int getReqSuccess() {
        return reqSuccess;
    }

    public void setReqSuccess(int reqSuccess) {
        this.reqSuccess = reqSuccess;
    }

    public int getReqSuccessP() {
        return reqSuccessP;
    }

    public void setReqSuccessP(int reqSuccessP) {
        this.reqSuccessP = reqSuccessP;
    }

    public int getReqCount() {
        return reqCount;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }
}
