/*
 * Bundles one activity's full field set for the 'Business/Act/Edit' API code, which its doc
 * describes as used for both publishing and modifying. All state is set at once by the long
 * constructor; the empty constructor leaves every string and the list null and the int fields at
 * 0.
 */
package com.talvonia.tryshopping.entity.request.activity;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 发布/修改营销活动
 */
@ApiCode("Business/Act/Edit")
public class AddActivityRequest extends BaseRequest {
    private String editType;
    private String actID;
    /**
     * Filled from the constructor's actType parameter, so the field name and the argument name
     * differ.
     */
    private String actTypeCode;
    private String actName;
    private String actRegion;
    private String actAddress;//活动地址
    private String actDetail;//活动描述
    private String actUrl;
    private String beginDate;//开始日期
    private String endDate;//结束日期
    private String imageUrl;
    private int imageWidth;//图片宽度
    private int imageHeight;//图片高度
    /**
     * The list reference is stored as passed, alongside the single imageUrl with its own width and
     * height.
     */
    private List<ImageBean> imageList;
    /**
     * Set from the constructor's last argument, which is spelled isOPen there.
     */
    private int isOpen;

    public AddActivityRequest(String editType, String actID, String actType, String actName, String actRegion,String actAddress,String actDetail, String actUrl, String beginDate, String endDate,String imageUrl, int imageWidth, int imageHeight, List<ImageBean> imageList, int isOPen) {
        this.editType = editType;
        this.actID = actID;
        this.actTypeCode = actType;
        this.actName = actName;
        this.actRegion = actRegion;
        this.actAddress = actAddress;
        this.actDetail = actDetail;
        this.actUrl = actUrl;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageList = imageList;
        this.isOpen = isOPen;
    }

    public AddActivityRequest() {
    }
}
