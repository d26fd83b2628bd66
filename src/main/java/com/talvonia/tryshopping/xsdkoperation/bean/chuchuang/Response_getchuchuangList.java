/*
 * Paged response whose DataLine list reuses Bean_Content_rwDetailGoods from the renwu package for
 * each returned goods row.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_getchuchuangList extends BaseResponse_Page_Talvonia implements Serializable {

    public List<Bean_Content_rwDetailGoods> DataLine;
}
