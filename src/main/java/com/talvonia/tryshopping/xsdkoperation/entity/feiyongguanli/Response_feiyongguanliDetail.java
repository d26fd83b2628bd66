/*
 * A detail response that bundles the record, its attachment list, one acceptInfo state and the
 * list of accept records.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_feiyongguanliDetail extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public Bean_Data_feiyongDetail data;
    public List<Bean_Annexs_feiyongDetail> annexs;
    public Bean_dinghuo_acceptInfo acceptInfo;
    /**
     * Reuses the dinghuo package's accept beans, so any change to those classes also changes this
     * response.
     */
    public List<Bean_dinghuo_acceptInfoList> acceptRecords;
}
