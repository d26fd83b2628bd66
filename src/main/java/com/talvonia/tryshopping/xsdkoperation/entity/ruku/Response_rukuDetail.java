/*
 * Paged response that carries one record in whsIn together with its item lines, confirmed items,
 * accept records, attachments and accept info. Any object or list field is null when the payload
 * leaves it out.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.ruku;

import com.talvonia.tryshopping.entity.model.stock.StorageDetailBean;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_rukuDetail extends BaseResponse_Page_Talvonia {

    /**
     * Because an int defaults to 0, a response that omits this flag reads as the 0 case, not as an
     * error.
     */
    public int isUniqueCodeOrIsBatch;//1代表唯一码  0代表条形码
    public StorageDetailBean                         whsIn   ;
    /**
     * whsInItem and confirmItemList share the Bean_DataLine_SearchGood2 type, so the same reading
     * code can handle either list.
     */
    public List<Bean_DataLine_SearchGood2>          whsInItem  ;
    public List<Bean_DataLine_SearchGood2>          confirmItemList  ;//收货确认
    public List<Bean_dinghuo_acceptInfoList> acceptRecords    ;//收货记录
    public List<Bean_Annexs_feiyongDetail>          annexs   ;//附件信息
    public Bean_dinghuo_acceptInfo                  acceptInfo      ;
}
