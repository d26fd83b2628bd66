package hyl.xreabam_operation_api.boss.entity.xundian;

import java.util.ArrayList;
import java.util.List;

public class Bean_newBaoXiu_RepairStr {
	//repairStr	array 		机器名称
	//productID	String		产品ID
	//productName	String		产品名称
	//productNum	int		产品数量
	//reason	String		报修原因


	public String productID;
	/**
	 * One machine on a repair report. repairImageStr starts as an empty list, so photos can be
	 * added without a null check.
	 */
	public String productName;
	public int productNum;
	public String reason;
	public List<Bean_newBaoXiu_RepairImageStr> repairImageStr = new ArrayList<Bean_newBaoXiu_RepairImageStr>();
}
