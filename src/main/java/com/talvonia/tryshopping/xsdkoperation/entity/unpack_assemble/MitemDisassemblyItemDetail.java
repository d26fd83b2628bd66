/*
 * One page of component goods for a document; totalCount is a String here while the page numbers
 * are ints.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class MitemDisassemblyItemDetail {
    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public String totalCount;
    public List<Bean_DataLine_SearchGood2> content;
}
