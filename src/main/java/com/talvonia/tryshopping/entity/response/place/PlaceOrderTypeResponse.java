/*
 * Holds a list of PlaceOrderType entries in the public DataLine. Unlike the paged lists, it
 * extends BaseResponse directly.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.place.PlaceOrderType;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class PlaceOrderTypeResponse extends BaseResponse{


    public List<PlaceOrderType> DataLine;

    public List<PlaceOrderType> getDataLine() {
        return DataLine;
    }
}
