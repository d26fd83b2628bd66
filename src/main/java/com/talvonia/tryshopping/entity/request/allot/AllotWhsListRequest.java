/*
 * Paged request under 'Allot/Whs/List' narrowed by allotType, mainWhs and sword.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 调拨方列表
 */
@ApiCode("Allot/Whs/List")
public class AllotWhsListRequest extends PageRequest{

    private String allotType;
    private String sword;
    private String mainWhs;

    /**
     * Argument order is allotType, mainWhs, sword, which differs from the field order; swapping
     * the last two at a call site would silently send the wrong values.
     */
    public AllotWhsListRequest(String allotType, String mainWhs, String sword) {
        this.allotType = allotType;
        this.sword = sword;
        this.mainWhs = mainWhs;
    }
}
