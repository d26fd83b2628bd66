/*
 * Holds company, role and status strings, with no behaviour.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

public class Bean_AuthenJson_userGLEdit_re {

	public String companyId;
	public String roleId;
	public String status;
}
