/*
 * Serializable warehouse settings: code, name, and int flags for batch and unique-code handling.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import java.io.Serializable;

public class Bean_cangku_pici_uniquecode implements Serializable {
	public String companyId;
	public String id;
	public String whsCode;
	public String whsName;
	public int isBatch;
	public int isUniqueCode;
}
