/*
 * Bundles two payment beans, an MCardPayBean and an SCardPayBean, each with a getter and a setter.
 * Either one stays null until it is set.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class GetMCardPayResponse extends BaseResponse{


    private MCardPayBean mcardPay;
    /**
     * scardPay is independent of mcardPay, so callers must null-check each one separately.
     */
    private SCardPayBean scardPay;


    public MCardPayBean getMcardPay() {
        return mcardPay;
    }

    public SCardPayBean getScardPay() {
        return scardPay;
    }

    public void setScardPay(SCardPayBean scardPay) {
        this.scardPay = scardPay;
    }

    public void setMcardPay(MCardPayBean mcardPay) {
        this.mcardPay = mcardPay;
    }



}
