/*
 * Holds one page of goods rows in the public DataLine. The rows use the same
 * Bean_DataLine_SearchGood2 type as the order items in the order detail response.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.PageResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class PlaceOrderGoodsResponse extends PageResponse{


    public List<Bean_DataLine_SearchGood2> DataLine;

    public List<Bean_DataLine_SearchGood2> getDataLine() {
        return DataLine;
    }

}
