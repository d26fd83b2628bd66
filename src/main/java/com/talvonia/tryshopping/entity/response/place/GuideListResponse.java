/*
 * Holds GuideListBean rows in the public DataLine, with a getter and a setter. The remaining
 * fields come from a base class in an external API package.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.place.GuideListBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * Extends BaseResponse_Page_Talvonia, not PageResponse, unlike the other list responses here.
 */
public class GuideListResponse extends BaseResponse_Page_Talvonia {

    public List<GuideListBean> DataLine;

    public List<GuideListBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<GuideListBean> dataLine) {
        DataLine = dataLine;
    }

}
