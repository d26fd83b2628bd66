package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 我要报价 --业务通信
 */
@ApiCode("Business/MbReq/submitQuote")
public class BuyNeedOfferRequest extends BaseRequest {

    /**
     * Single code letter: D deletes, A adds, E edits the quote.
     */
    private String editType;//		String	Y			D-删除 A-新增 E-修改
    /**
     * Needed when editType is E; may stay null for A.
     */
    private String quoteID;//		String	N			quoteID(修改必填)
    private String reqID;//	String	Y			求购Id
    private String itemType;//	String	Y			类型 1:商品 2:服务
    private String itemName;//	String	Y			标题
    /**
     * Primitive double, so an unset price goes out as 0 rather than being absent.
     */
    private double itemPrice;//	Number	Y			价格
    /**
     * Several spec names go in one string, separated by spaces.
     */
    private String itemSpecName;//	String	N			规格名 多个空格分开
    private String itemDetail;//	String	Y			商品明细(详情)
    private List<ImageBean> imageList;//	Array	Y			报价商品图片

    public BuyNeedOfferRequest(String editType, String quoteID, String reqID, String itemType, String itemName, double itemPrice, String itemSpecName, String itemDetail, List<ImageBean> imageList) {
        this.editType = editType;
        this.quoteID = quoteID;
        this.reqID = reqID;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemSpecName = itemSpecName;
        this.itemDetail = itemDetail;
        this.imageList = imageList;
    }

    /**
     * Leaves every field null or 0, so callers must fill the required fields before sending.
     */
    public BuyNeedOfferRequest() {
    }

}
