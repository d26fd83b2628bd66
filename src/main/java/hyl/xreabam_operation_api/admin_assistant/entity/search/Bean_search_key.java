/*
 * One keyword list item: the keyword, its searchDate string and an int searchCount.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.search;

import java.io.Serializable;

/**
 *   商家搜索关键字列表项
 */
public class Bean_search_key implements Serializable{
	public String keyWord,searchDate;
	public int searchCount;
}
