/*
 * Wrapper holding a goods list under the DataLine key, each row a Bean_DataLine_SearchGood2.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_get_item_bom_goods {
    public List<Bean_DataLine_SearchGood2> DataLine;
}
