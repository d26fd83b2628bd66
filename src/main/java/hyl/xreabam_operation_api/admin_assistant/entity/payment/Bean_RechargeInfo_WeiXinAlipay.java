/*
 * A plain serializable record of one WeChat or Alipay recharge, held by the pay state query
 * response.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import java.io.Serializable;

public class Bean_RechargeInfo_WeiXinAlipay implements Serializable{

	public String statusCode,statusName,createDate,updateTime,cardId,cardCode,cardName;
	public String actualCardId,actualCardCode,actualCardName;
	public String fid,payTypeCode,payTypeName;
	public double docTotal;
}
