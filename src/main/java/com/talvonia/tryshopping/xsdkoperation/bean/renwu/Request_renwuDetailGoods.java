/*
 * Paged request for a renwu's goods: id names the renwu and sword is sent as given. The paging
 * fields come from BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_renwuDetailGoods  extends BaseRequest_Page_Talvonia {

    /**
     * id : 0ac38d5839bb427698826678ef5e63cf
     * sword :
     */

    public String id;
    public String sword;

}
