package hyl.xreabam_operation_api.boss.entity.xundian;

public class Bean_newCheck_CheckImageStr {
	//checkImageStr	array 		照片
	//imageHeight	int		照片高度
	//imageUrl	String		照片回调地址
	//imageWidth	int		照片宽度
	public int imageHeight;
	/**
	 * Size and address of one check photo.
	 */
	public String imageUrl;
	public int imageWidth;
}
