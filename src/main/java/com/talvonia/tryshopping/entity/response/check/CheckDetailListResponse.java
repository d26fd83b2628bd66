/*
 * Holds one page of check detail rows in DataLine plus three quantity totals, with paging and
 * isLastPage inherited from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.check;

import com.talvonia.tryshopping.entity.response.common.PageResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class CheckDetailListResponse extends PageResponse {

    public List<Bean_DataLine_SearchGood2> DataLine;

    /**
     * The totals are doubles that default to 0.0, so a missing total reads as zero and fractional
     * quantities are kept.
     */
    public double TfQuantityTotal;
    public double InWhsTotal;
    public double QuantityTotal;


    public List<Bean_DataLine_SearchGood2> getDataLine() {
        return DataLine;
    }

    public double getTfQuantityTotal() {
        return TfQuantityTotal;
    }

    public double getInWhsTotal() {
        return InWhsTotal;
    }

    public double getQuantityTotal() {
        return QuantityTotal;
    }
}
