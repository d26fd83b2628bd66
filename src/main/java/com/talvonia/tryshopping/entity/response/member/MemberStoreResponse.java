/*
 * Extends BaseResponse, not PageResponse, with a read-only DataLine list of MemberStore entries
 * that this class never assigns.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class MemberStoreResponse extends BaseResponse {

    private List<MemberStore> DataLine;

    public List<MemberStore> getDataLine() {
        return DataLine;
    }
}
