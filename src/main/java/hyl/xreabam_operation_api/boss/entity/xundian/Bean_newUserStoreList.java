package hyl.xreabam_operation_api.boss.entity.xundian;

import java.io.Serializable;

public class Bean_newUserStoreList implements Serializable{
	//DataLine:[
	//{
	//	companyId	String		用户Id
	//	companyName	String		门店名称
	//}
	//]
	public String companyId;
	/**
	 * A store the user may patrol, as shown in the store picker.
	 */
	public String companyName;
}
