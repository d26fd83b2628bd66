package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 方案新增/修改/删除  --业务通信
 */
@ApiCode("Business/Case/Edit")
public class DemoAddRequest extends BaseRequest {

    /**
     * D deletes, A adds, E edits the case.
     */
    private String editType;//editType	String	Y			D-删除 A-新增 E-修改
    /**
     * Required when editType is E.
     */
    private String caseID;//caseID	String	N			案例ID 修改时必填
    private String typeCode;//typeCode	String	Y			户型代码
    private String caseStyleCode;//caseStyleCode	String	Y			风格
    private String caseArea;//caseArea	String	Y			面积
    private String caseHouseCode;//caseHouseCode	String	Y			房屋代码(新房 二手房 商铺代码)
    private String title;//	String	Y			标题
    private String detail;//	String	Y			详情
    private List<ImageBean> imageList;//imageList	Array	N			图片
    /**
     * Products linked to the case, given as UniIdsBean entries; optional.
     */
    private List<UniIdsBean> itemList;//itemList	Array	N			商品列表
    /**
     * Primitive int: 0 hides the case, 1 shows it. Any other value is sent as is.
     */
    private int isOpen;//	Number	Y			是否可见 0-屏蔽 1-可见

    /**
     * One constructor serves add, edit and delete; editType chooses the action.
     */
    public DemoAddRequest(String editType, String caseID, String typeCode, String caseStyleCode, String caseArea, String caseHouseCode, String title, String detail, List<ImageBean> imageList, List<UniIdsBean> itemList, int isOpen) {
        this.editType = editType;
        this.caseID = caseID;
        this.typeCode = typeCode;
        this.caseStyleCode = caseStyleCode;
        this.caseArea = caseArea;
        this.caseHouseCode = caseHouseCode;
        this.title = title;
        this.detail = detail;
        this.imageList = imageList;
        this.itemList = itemList;
        this.isOpen = isOpen;
    }
}
