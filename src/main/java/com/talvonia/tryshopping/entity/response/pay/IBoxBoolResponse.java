/*
 * Exposes one int flag, hasTordeRel, read-only through its getter and 0 by default.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class IBoxBoolResponse extends BaseResponse {

    public int getHasTordeRel() {
        return hasTordeRel;
    }

    private int hasTordeRel;

}
