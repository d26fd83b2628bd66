/*
 * Paged response that carries its rows as a list of GuideListBean in the capitalized field
 * DataLine, unlike the data field used by the other responses here.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daogou;

import com.talvonia.tryshopping.entity.model.place.GuideListBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_daogouList extends BaseResponse_Page_Talvonia implements Serializable
{
	public List<GuideListBean> DataLine;
}
