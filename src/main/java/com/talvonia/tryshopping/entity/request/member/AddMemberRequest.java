/*
 * Carries member profile data for Business/Member/Add: identity and contact fields, region names
 * and codes, coordinates, tags, baby records, and date, image and staff strings. A short
 * constructor fills only id, names, phone and sex, while the long one fills every field. The field
 * notes say id is needed when an existing member is changed and msgCode when the phone changes,
 * but neither constructor checks either rule.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Member/Add")
public class AddMemberRequest extends BaseRequest {

    private String id;//会员Id，修改会员时必传，MID
    private String nickName;//微信昵称：nickName
    private String userName;//用户姓名：userName
    private String phone;//联系电话：phone
    private String sex;//性别：sex
    //1男、2女、3未设置
    private String msgCode;//短信验证码，修改会员手机号时必传
    private String address;//地址：address
    private List<Labels> tags;//标签：tag

    private String remark;//真实备注：remark

    private String provinceCode;//省份代码：provinceCode
    private String provinceName;//省份名称：provinceName
    private String cityCode;//城市代码：cityCode
    private String cityName;//城市名称：cityName
    private String regionCode;//区县代码：regionCode
    private String regionName;//区县名称：regionName
    /**
     * A plain double, so an unset coordinate holds 0.0 and cannot be told apart from a real zero.
     */
    private double ypoint;//纬度
    private double xpoint;//经度

    private String openId;//微信对应id：openId
    private List<BabyInfoBean> babys;//宝宝信息列表：babys

    private String dueDate;
    private String headImage;
    private String birthDate;
    private String staffId;

    /**
     * Leaves every other string and list null and both coordinates at 0.0, so a request built this
     * way holds no address, tags, region or baby data.
     */
    public AddMemberRequest(String id, String nickName, String userName, String phone, String sex) {
        this.id = id;
        this.nickName = nickName;
        this.userName = userName;
        this.phone = phone;
        this.sex = sex;
    }

    /**
     * The argument order differs from the field order: msgCode comes first and sex comes after
     * openId. With so many adjacent String parameters, swapped arguments still compile without
     * warning. Latitude (ypoint) is passed before longitude (xpoint).
     */
    public AddMemberRequest(String msgCode, String id, String nickName, String userName, String phone, String address,
                            List<Labels> tags, String remark, String provinceCode, String provinceName, String cityCode, String cityName, String regionCode, String regionName, double ypoint, double xpoint, String openId, String sex, List<BabyInfoBean> babys, String dueDate, String headImage, String birthDate, String staffId) {
        this.msgCode = msgCode;
        this.id = id;
        this.nickName = nickName;
        this.userName = userName;
        this.phone = phone;
        this.address = address;
        this.tags = tags;
        this.remark = remark;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.ypoint = ypoint;
        this.xpoint = xpoint;
        this.openId = openId;
        this.sex = sex;
        this.babys = babys;
        this.dueDate = dueDate;
        this.headImage = headImage;
        this.birthDate = birthDate;
        this.staffId = staffId;
    }
}
