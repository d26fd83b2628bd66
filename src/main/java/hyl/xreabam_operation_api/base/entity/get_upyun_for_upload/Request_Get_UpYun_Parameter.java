package hyl.xreabam_operation_api.base.entity.get_upyun_for_upload;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取又拍云的上传参数。仅支持4K身份证图片相关的上传。
 */
public class Request_Get_UpYun_Parameter extends BaseRequest_TokenId_Talvonia {

    /**
     * 拍照上传 : UregUp
     * 审核用户(拍照上传) : UauditUp
     * 注册用户(通过微信实名上传) : UregReal
     * 审核用户(通过微信实名上传) : UauditReal
     * 针对没有填写正确身份证，提交过的四张图片再次提交(通过拍照实名上传) : Uerror
     * 针对没有填写正确身份证，提交过的四张图片再次提交(通过微信实名上传) : UerrorReal
     * 审核通过后再次上传身份证照片 : UpdateIdenPic
     * 二维码图片上传 UpQcode
     * 申请二维码 ApplyQcode
     */
    public String uploadType;
}
