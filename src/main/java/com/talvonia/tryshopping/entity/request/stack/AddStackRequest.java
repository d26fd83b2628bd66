/*
 * Request holding a type code and name, title, detail text, an int isOpen flag, images and items,
 * all supplied through the one constructor. Both lists are stored by reference without copying, so
 * the caller's later edits to them carry through.
 */
package com.talvonia.tryshopping.entity.request.stack;

import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.UniIdsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Combination/Add")
public class AddStackRequest extends BaseRequest {
    private String typeCode;
    private String typeName;
    private String title;
    private String detail;
    private int isOpen;
    private List<ImageBean> imageList;
    private List<UniIdsBean> itemList;

    /**
     * Argument order follows field order. typeCode, typeName, title and detail are all Strings, so
     * a misordered call still compiles and fills the wrong fields.
     */
    public AddStackRequest(String typeCode, String typeName, String title, String detail, int isOpen, List<ImageBean> imageList, List<UniIdsBean> itemList) {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.title = title;
        this.detail = detail;
        this.isOpen = isOpen;
        this.imageList = imageList;
        this.itemList = itemList;
    }
}
