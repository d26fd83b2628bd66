/*
 * Carries isCollect and infoPage as Strings plus one TrainBean, trainInfo, each returned by a
 * getter. TrainListResponse pages lists of the same TrainBean type.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.TrainBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class TrainDetailResponse extends BaseResponse {
    private String isCollect;
    private String infoPage;
    private TrainBean trainInfo;

    public String getIsCollect() {
        return isCollect;
    }

    public String getInfoPage() {
        return infoPage;
    }

    public TrainBean getTrainInfo() {
        return trainInfo;
    }
}
