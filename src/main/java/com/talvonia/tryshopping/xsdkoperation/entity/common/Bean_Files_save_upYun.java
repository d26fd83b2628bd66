package com.talvonia.tryshopping.xsdkoperation.entity.common;

/**
 * One uploaded file to register. fileSize is a long so large files do not overflow an int.
 */
public class Bean_Files_save_upYun {
    public String fileName;//STRING	是	文件唯一标识
    public String fileOrgName;//STRING	是	文件原名称
    public long fileSize;//BIGINT	是	文件大小
    public String fileUrl;//STRING	是	文件相对路径
    public String fileFullUrl;//STRING	 	文件完整路径
}
