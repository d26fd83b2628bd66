/*
 * City lookup request that holds longitude and latitude as strings. The no-argument form leaves
 * both null, so no coordinates are held.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/SysGroup/List")//获取城市

public class ShopCityRequest extends BaseRequest
{
    private String longitude;
    private String latitude;

    public ShopCityRequest(String longitude, String latitude)
    {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public ShopCityRequest()
    {
    }
}
