/*
 * Builds a partial member update for Business/Member/Edit. One constructor sets id, name, sex and
 * birth date together. The other two take a type string and copy only the id and the one field it
 * selects, leaving everything else null.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Member/Edit")
public class MemberEditRequest extends BaseRequest {

    private String id;//会员ID：id
    private String sex;//性别：sex
    //1男 2女 3未设置
    private String userName;//用户名：userName
    private String birthDate;//用户生日：birthDate
    //上传格式“yyyy-MM-dd”
    //展示格式：yyyy-MM-dd

    private String dueDate;//怀孕时间

    private List<BabyInfoBean> babys;//宝宝信息列表：babys
    private String remark;//会员备注：remark

    private List<Labels> tags;//标签：tag

    public MemberEditRequest(String id, String userName, String sex, String birthDate) {
        this.id = id;
        this.sex = sex;
        this.userName = userName;
        this.birthDate = birthDate;
    }

    /**
     * For example, type "sex" sets only id and sex and ignores userName and birthDate. An
     * unmatched type leaves even id null. A null type throws NullPointerException, because a
     * switch on a String calls hashCode on it.
     */
    public MemberEditRequest(String id, String userName, String sex, String birthDate, String type) {
        switch (type) {
            case "userName":
                this.id = id;
                this.userName = userName;
                break;
            case "sex":
                this.id = id;
                this.sex = sex;
                break;
            case "birthDate":
                this.id = id;
                this.birthDate = birthDate;
                break;
        }
    }

    /**
     * Same pattern for tags, remark, babys and dueDate, selected by Type; with "tags" or "babys"
     * the passed list is stored by reference.
     */
    public MemberEditRequest(String id, List<Labels> tags, String remark, List<BabyInfoBean> babys, String dueDate, String Type) {
        switch (Type) {
            case "tags":
                this.id = id;
                this.tags = tags;
                break;
            case "remark":
                this.id = id;
                this.remark = remark;
                break;
            case "babys":
                this.id = id;
                this.babys = babys;
                break;
            case "dueDate":
                this.id = id;
                this.dueDate = dueDate;
                break;
        }
    }
}
