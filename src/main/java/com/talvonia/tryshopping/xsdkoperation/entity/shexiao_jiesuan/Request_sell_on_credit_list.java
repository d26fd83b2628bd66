/*
 * Paged query for the credit settlement list; page index and size come from the base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_sell_on_credit_list extends BaseRequest_Page_Talvonia {

    /*
    {
      "sword": "string",
      "pageIndex": 0,
      "pageSize": 0,
      "searchBeans": [
        {
          "objName": "string",
          "objValue": "string"
        }
      ]
    }
    * */

    public String sword;
    /**
     * Each FilterBean carries one objName and objValue pair, per the sample JSON above, and is
     * applied alongside sword.
     */
    public List<FilterBean> searchBeans;
}
