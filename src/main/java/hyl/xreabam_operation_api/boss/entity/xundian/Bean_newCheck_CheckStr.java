package hyl.xreabam_operation_api.boss.entity.xundian;

import java.util.ArrayList;
import java.util.List;

public class Bean_newCheck_CheckStr {
	//checkStr	array 		巡点数组
	//remark	String		备注
	//score	int		1 ~ 5
	//typeId	String		检查项ID
	//typeName	String		检查项
	public String remark;
	/**
	 * One scored check item. score runs from 1 to 5. checkImageStr starts as an empty list.
	 */
	public int score;
	public String typeId;
	public String typeName;
	public List<Bean_newCheck_CheckImageStr> checkImageStr = new ArrayList<Bean_newCheck_CheckImageStr>();
}
