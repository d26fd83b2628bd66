/*
 * Extends PageResponse with a private list of Labels that only getDataLine exposes; it stays null
 * until assigned.
 */
package com.talvonia.tryshopping.entity.response.manage;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 标签
 */
public class EditLabelResponse extends PageResponse{
    public List<Labels> getDataLine() {
        return DataLine;
    }

    private List<Labels> DataLine;
}
