/*
 * Extends PageResponse with a public list of MemberStoreItem rows and a public cardMoney double,
 * both readable directly or through getters; cardMoney reads 0.0 until assigned.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.member.MemberStoreItem;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 充值记录
 */
public class MemberStoreListResponse extends PageResponse {

    public List<MemberStoreItem> getDataLine() {
        return DataLine;
    }

    public List<MemberStoreItem> DataLine;

    public double getCardMoney() {
        return cardMoney;
    }

    public double cardMoney;
}
