/*
 * Paged convenience-service list request tagged Convenience/List, built on PageRequest with a
 * service type string, a location and optional filters.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 便民服务列表--业务通信
 */
@ApiCode("Convenience/List")
public class ServiceCommonRequest extends PageRequest {

    private String ctype;//cType			4为维修，8为搬家；12为家政；36为家装，多个编号逗号间隔(04,12)
    /**
     * These are primitive doubles, so coordinates are always present and there is no way to leave
     * them unset.
     */
    private double longitude;//longitude	Number	Y			经度
    private double latitude;//latitude	Number	Y			纬度
    private List<FilterBean> searchBeans;//[  "mid": 1,  "atp": 0,  "col": "Tag",  "val": "气球" ]


    /**
     * Leaves searchBeans null.
     */
    public ServiceCommonRequest(String ctype, double longitude, double latitude) {
        this.ctype = ctype;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The filter list is kept by reference, not copied.
     */
    public ServiceCommonRequest(String ctype, double longitude, double latitude, List<FilterBean> searchBeans) {
        this.ctype = ctype;
        this.longitude = longitude;
        this.latitude = latitude;
        this.searchBeans = searchBeans;
    }

}
