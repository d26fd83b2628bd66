/*
 * Extends the plain BaseResponse_Talvonia rather than the paged base, and returns its rows in
 * DataLine as Bean_DataLine_SearchGood2. That bean comes from the gonghuoguanli good_list package,
 * not from the yaohuo beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_YaoHuoMoBanDetail extends BaseResponse_Talvonia implements Serializable {

    public List<Bean_DataLine_SearchGood2> DataLine;
}
