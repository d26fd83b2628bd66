package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 热门便民服务 --业务通信
 */
@ApiCode("Convenience/Hot")
public class ServiceHotRequest extends PageRequest {

    private double longitude;//longitude	Number	Y			经度
    private double latitude;//latitude	Number	Y			纬度

    /**
     * Both coordinates are required and default to 0 if unknown.
     */
    public ServiceHotRequest(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
