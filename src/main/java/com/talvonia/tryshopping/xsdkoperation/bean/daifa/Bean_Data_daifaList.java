/*
 * Paged list payload for Response_daifaList: rows in content plus paging flags and counts.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import java.util.List;

public class Bean_Data_daifaList
{
	public List<Bean_Content_daifaList> content;
	public boolean last;
	public boolean first;
	public int totalCount;
	public int pageCount;
	public int pageIndex;
	public int pageSize;
}
