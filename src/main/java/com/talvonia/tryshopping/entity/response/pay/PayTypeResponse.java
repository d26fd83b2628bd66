/*
 * Holds the list of PayTypeBean entries in DataLine. The field is public and also has a getter and
 * a setter.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.model.pay.PayTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class PayTypeResponse extends BaseResponse{



    public List<PayTypeBean> DataLine;


    public List<PayTypeBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<PayTypeBean> dataLine) {
        DataLine = dataLine;
    }

}
