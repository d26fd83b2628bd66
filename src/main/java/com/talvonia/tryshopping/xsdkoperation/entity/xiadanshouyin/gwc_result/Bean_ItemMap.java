/*
 * Wraps one Bean_MapKey, stored in the field MapKey.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

public  class Bean_ItemMap{
	// 组成商品对象库组成一个
	public Bean_MapKey MapKey;//组成商品对象库组成一个object
}
