/*
 * Read-only detail of one activity: its ID and name, type, place, text, link, date range, images
 * and the organising company's base info. Dates and joinCount are kept as strings, so callers
 * parse them themselves. Every field is private with only a getter, so nothing in this class
 * assigns them.
 */
package com.talvonia.tryshopping.entity.response.activity;

import com.talvonia.tryshopping.entity.model.CompanyBaseInfoBean;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ActivityDetailResponse extends BaseResponse {

    /**
     * Kept as a String, so an unset count is null rather than 0, and any arithmetic needs a parse
     * first.
     */
    private String joinCount;

    private String actID;
    private String actName;
    private String actType;
    private String actAddress;
    private String actRegion;
    private String actDetail;
    private String actUrl;
    private String beginDate;
    private String endDate;
    private String imageUrlFull;
    /**
     * These are primitive ints, so 0 here means either unset or a real zero size.
     */
    private int imageWidth;
    private int imageHeight;
    private List<ImageFullBean> imageList;

    private CompanyBaseInfoBean companyBaseInfo;

    private String actTypeCode; //活动类型代码
    private int isOpen; //是否允许分享到外网，大于0允许，0为不允许

    public String getActID() {
        return actID;
    }

    public String getActName() {
        return actName;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getActType() {
        return actType;
    }

    public String getActAddress() {
        return actAddress;
    }

    public String getActRegion() {
        return actRegion;
    }

    public String getActDetail() {
        return actDetail;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    /**
     * Declared beside its getter rather than with the other fields. It is a separate field from
     * imageUrlFull.
     */
    private String imageUrl;
    public String getImageUrl(){
        return imageUrl;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public CompanyBaseInfoBean getCompanyBaseInfo() {
        return companyBaseInfo;
    }

    public String getActTypeCode() {
        return actTypeCode;
    }

    /**
     * Test with greater than zero rather than equal to one, since the field allows any positive
     * value to permit sharing.
     */
    public int getIsOpen() {
        return isOpen;
    }
}
