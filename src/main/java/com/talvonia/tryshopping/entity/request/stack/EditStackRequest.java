/*
 * Request with the same fields as AddStackRequest plus a leading cbId. Every field is set by the
 * one constructor, and none can be changed afterwards through this class. Both lists are kept by
 * reference, not copied.
 */
package com.talvonia.tryshopping.entity.request.stack;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Combination/Edit")
public class EditStackRequest extends BaseRequest {
    private String cbId;
    private String typeCode;
    private String typeName;
    private String title;
    private String detail;
    private int isOpen;
    private List<ImageBean> imageList;
    private List<UniIdsBean> itemList;

    /**
     * cbId leads the arguments and the rest follow AddStackRequest's order, so turning an add call
     * into an edit call means prepending the cbId.
     */
    public EditStackRequest(String cbId, String typeCode, String typeName, String title, String detail, int isOpen, List<ImageBean> imageList, List<UniIdsBean> itemList) {
        this.cbId = cbId;
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.title = title;
        this.detail = detail;
        this.isOpen = isOpen;
        this.imageList = imageList;
        this.itemList = itemList;
    }
}
