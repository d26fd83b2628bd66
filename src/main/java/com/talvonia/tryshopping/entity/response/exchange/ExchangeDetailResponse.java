/*
 * Carries one return or exchange detail: the member, the ordered goods, the refund record, the
 * predict and confirm records, and the sender. All six fields are private and have only getters,
 * so no code in this class assigns them. Each reads null unless set from outside the class, for
 * example by reflection, so callers check each value before use.
 */
package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.ExchangeItemBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ExchangeDetailResponse extends BaseResponse {

	private MemberItemBean member;
	private List<CommonGoodsInfoBean> orderItem;
	private ExchangeItemBean refund;
	private ServiceRegisterBean predict;
	private ServiceConfirmBean confirm;
	private MakeMember send;

	public MemberItemBean getMember() {
		return member;
	}

	public List<CommonGoodsInfoBean> getOrderItem() {
		return orderItem;
	}

	public ExchangeItemBean getRefund() {
		return refund;
	}

	public ServiceRegisterBean getPredict() {
		return predict;
	}

	public ServiceConfirmBean getConfirm() {
		return confirm;
	}


	public MakeMember getSend() {
		return send;
	}
}
