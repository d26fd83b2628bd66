package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

/**
 * Collected article entry; isSelect_x holds local selection only.
 */
public class Bean_shouchang_WZ {

	/**
	 *
	 "fid": "7de32449-cd28-4443-b276-3dc5ac6d7b35",
	 "commentCount": 68,
	 "collectCount": 1,
	 "title": "标题",
	 "content": "咨询內容",
	 "imageUrl": "\发混凝土方法-01.png",
	 "imageHeight": 300,
	 "imageWidth": 500,
	 "pubTime": "2008.08.30 - 08:00",
	 "author": "在线商城"

	 */

	public String fid, title,content,imageUrl,pubTime,author;
	/**
	 * Image size is given in whole units.
	 */
	public int commentCount,collectCount,imageHeight,imageWidth;

	//是否选中
	public boolean isSelect_x;
}
