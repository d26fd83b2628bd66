/*
 * Carries a new repair demand, holding its type code and name, details, contact person, phone and
 * images, tagged with the Estate/Demand/Repair/Add code.
 */
package com.talvonia.tryshopping.entity.request.find;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * className RepairAddRequest
 */
@ApiCode(value = "Estate/Demand/Repair/Add")
public class RepairAddRequest extends BaseRequest {

	private String typeCode;
	private String typeName;
	private String details;
	private String linkman;
	private String phone;
	private List<ImageBean> images;

	/**
	 * All six arguments are stored without checks. The image list is held by reference rather than
	 * copied.
	 */
	public RepairAddRequest(String typeCode, String typeName, String details, String linkman, String phone, List<ImageBean> images) {
		this.typeCode = typeCode;
		this.typeName = typeName;
		this.details = details;
		this.linkman = linkman;
		this.phone = phone;
		this.images = images;
	}
}
