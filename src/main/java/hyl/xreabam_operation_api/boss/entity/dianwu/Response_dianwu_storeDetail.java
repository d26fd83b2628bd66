package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 门店详情 应答实体类.
 */
public class Response_dianwu_storeDetail extends BaseResponse_Talvonia implements Serializable {

	//	"address":"",
	//	"city":"",
	//  "closeTime":"",
	//  "companyId":"",
	//	"companyImg":"",
	//	"companyName":"",
	//  "detailAddress":"",
	//	"intro":"",
	//  "openTime":"",
	//	"phone":"",
	//	"province":"",
	//	"region":"",
	//	"totalDevelop":"",
	//	"totalPayAmount":"",
	//	"userName":"",
	//	"userType":"",
	//	"userTypeName":""

	public String address;
	/**
	 * Counts and amounts are numbers here, while the sample shows them as quoted strings. This
	 * only parses if the JSON reader turns such strings into numbers. This class also holds phone
	 * and detailAddress, which the edit request does not send.
	 */
	public String city;
	public String closeTime;
	public String companyId;
	public String companyImg;
	public String companyName;
	public String detailAddress;
	public String intro;
	public String openTime;
	public String phone;
	public String province;
	public String region;
	public int totalDevelop;
	public double totalPayAmount;
	public String userName;
	public String userType;
	public String userTypeName;

}
