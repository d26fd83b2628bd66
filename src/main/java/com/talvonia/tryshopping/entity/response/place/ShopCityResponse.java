/*
 * Wraps a ShopCityBean list in DataLine. With no setter, the list stays null unless filled from
 * outside.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.ShopCityBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ShopCityResponse extends BaseResponse{

    private List<ShopCityBean> DataLine;

    public List<ShopCityBean> getDataLine() {
        return DataLine;
    }
}
