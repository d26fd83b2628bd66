/*
 * Adds a header record, its item lines, attachments and warehouse data to the paged fields
 * inherited from BaseResponse_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pick;

import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_cangku_pici_uniquecode;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_pickDetail extends BaseResponse_Page_Talvonia {
    /**
     * DataJson and DataLine are capitalised, unlike the other fields. Each of the four fields
     * stays null when the source leaves it out.
     */
    public Bean_chukuDetail                     DataJson   ;
    public List<Bean_DataLine_SearchGood2>      DataLine   ;
    public List<Bean_Annexs_feiyongDetail>      annexs     ;//附件信息
    public Bean_cangku_pici_uniquecode          warehouse  ;//仓库相关信息
}
