/*
 * Paged payload for Response_daifaGoods that holds Bean_Content_daifa rows plus the same paging
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import java.util.List;

public class Bean_Data_diafa
{
	public List<Bean_Content_daifa> content;
	public boolean last;
	public boolean first;
	public int totalCount;
	public int pageCount;
	public int pageIndex;
	public int pageSize;
}
