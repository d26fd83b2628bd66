/*
 * Carries a new circle post, holding its type code and name, text, address and image list, tagged
 * with the Discover/MCircle/Add API code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * className MerchantAddRequest
 */
@ApiCode(value = "Discover/MCircle/Add")
public class MerchantAddRequest extends BaseRequest{

	private String typeCode;
	private String typeName;
	private String mcontent;
	private String address;
	private List<ImageBean> images;


	/**
	 * All five values are stored as passed. The images list is kept by reference, so later changes
	 * to the caller's list show here.
	 */
	public MerchantAddRequest(String typeCode, String typeName, String mcontent, String address, List<ImageBean> images) {
		this.typeCode = typeCode;
		this.typeName = typeName;
		this.mcontent = mcontent;
		this.address = address;
		this.images = images;
	}
}
