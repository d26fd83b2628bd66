package hyl.xreabam_operation_api.base.entity.get_upyun_for_upload;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 返回 获取又拍云的上传参数。仅支持4K身份证图片相关的上传。
 */
public class Response_Get_UpYun_Parameter extends BaseResponse_Talvonia {
    //文件上传的存储信息，头fg/、r2/、eg/
    public String imageZone;
    //请求提交的Policy
    public String policy;
    //请求提交的Signature
    public String signature;
    //上传域名。https://v0.api.upyun.com/{请求提交的Bucket}/
    public String action;
}
