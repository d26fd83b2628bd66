/*
 * Request body for updating a store's profile: name, image, intro, contact, opening hours and
 * province, city and region address fields. The image field is called companyImgUrl here, while
 * the store detail reply calls it companyImg.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店信息修改 请求实体类.
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/syscompany/updateSyscompanyInfo"

)
public class Request_dianwu_editStoreInfo extends BaseRequest_TokenId_Talvonia {

	public String address;
	public String city;
	public String closeTime;
	public String companyId;
	public String companyImgUrl;
	public String companyName;
	public String intro;
	public String mobile;
	public String openTime;
	public String province;
	public String region;
	public String userName;

}
