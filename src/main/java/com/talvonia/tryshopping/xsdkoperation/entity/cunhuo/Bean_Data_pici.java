/*
 * One page of batch rows for a spec, with paging counters, first-page and last-page flags, and the
 * rows in content. Response_cunhuoItemPici holds it in data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import java.util.List;

public class Bean_Data_pici {


    /**
     * totalCount : 3
     * last : true
     * pageSize : 10
     * pageIndex : 0
     * pageCount : 1
     * first : true
     * content : [{"batchCode":"aa129","productionDate":"","specId":"12741289411121664","validDays":100,"quantity":0},{"batchCode":"0205","productionDate":"2018-02-05","specId":"12741289411121664","validDays":0,"quantity":0},{"batchCode":"jh006 预售","productionDate":"2094-10-01","specId":"12741289411121664","validDays":0,"quantity":0}]
     */

    public String totalCount;
    /**
     * In the sample, 3 rows fit in one page of size 10, so pageCount is 1, pageIndex is 0, and
     * both first and last are true.
     */
    public boolean last;
    public int pageSize;
    public int pageIndex;
    public int pageCount;
    public boolean first;
    public List<Bean_Content_pici> content;
}
