/*
 * Paged response with the full detail of one outbound order. It holds the order header, two item
 * lists and the acceptance state with its history. It also holds two separate attachment lists and
 * a flag for whether the order may be cancelled.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import com.talvonia.tryshopping.entity.model.stock.OutStorageDetailBean;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_chukuDetail extends BaseResponse_Page_Talvonia {
    /**
     * A single int flag covers both cases, unique codes and batches.
     */
    public int isUniqueCodeOrIsBatch;
    public OutStorageDetailBean whsOut;
    /**
     * The order's lines and the confirmed lines share one element type.
     */
    public List<Bean_DataLine_SearchGood2> whsOutItem;
    public List<Bean_DataLine_SearchGood2> confirmItemList;
    public Bean_dinghuo_acceptInfo acceptInfo;
    public List<Bean_dinghuo_acceptInfoList> acceptRecords;
    /**
     * The two attachment lists differ in element type and are filled independently.
     */
    public List<Bean_Annexs_feiyongDetail> annexs;
    public List<Bean_dakuanOrder_img> attachmentList;
    /**
     * This is an int flag, not a boolean.
     */
    public int mayCancel;
}
