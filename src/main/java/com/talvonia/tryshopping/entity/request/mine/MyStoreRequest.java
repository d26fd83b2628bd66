/*
 * Fieldless request tagged with ApiCode "UserCenter/Store/Detail"; its constructor is empty.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/Store/Detail")
public class MyStoreRequest extends BaseRequest {

    public MyStoreRequest() {
    }
}
