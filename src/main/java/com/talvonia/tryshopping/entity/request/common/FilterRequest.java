/*
 * Describes an advanced-filter query for 'Common/AdvancedFilterList'. Four constructors fill
 * different subsets of the public fields, and each one starts with filterType; any field a
 * constructor skips keeps its default, which is null for the strings and the list and 0 for type.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.entity.model.SearchBeans;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Common/AdvancedFilterList")
public class FilterRequest extends BaseRequest {

    public String filterType;

    public String filterSource;
    public String ckvStatus;

    /**
     * An int, so it reads 0 rather than null whenever a constructor without a type argument is
     * used.
     */
    public int type;
    public String autoKey;
    public String vin;

    public List<SearchBeans> searchBeans;

    public FilterRequest(String filterType) {
        this.filterType = filterType;
    }

    public FilterRequest(String filterType, String filterSource, String ckvStatus, int type, String autoKey, String vin) {
        this.filterType = filterType;
        this.filterSource = filterSource;
        this.ckvStatus = ckvStatus;
        this.type = type;
        this.autoKey = autoKey;
        this.vin = vin;
    }

    /**
     * Skips ckvStatus, type, autoKey and vin, and pairs filterSource with a SearchBeans list
     * instead.
     */
    public FilterRequest(String filterType, String filterSource, List<SearchBeans> searchBeans) {
        this.filterType = filterType;
        this.filterSource = filterSource;
        this.searchBeans = searchBeans;
    }

    public FilterRequest(String filterType, String filterSource, String ckvStatus, int type, String autoKey, String vin, List<SearchBeans> searchBeans) {
        this.filterType = filterType;
        this.filterSource = filterSource;
        this.ckvStatus = ckvStatus;
        this.type = type;
        this.autoKey = autoKey;
        this.vin = vin;
        this.searchBeans = searchBeans;
    }
}
