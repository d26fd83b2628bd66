/*
 * Extends PageResponse with a DataLine list of MemberStoreItem entries and a cardMoney amount;
 * both fields are public, so callers may bypass the getters.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.member.MemberStoreItem;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MemberStoreListResponse extends PageResponse {

    public List<MemberStoreItem> DataLine;

    public double cardMoney;

    public double getCardMoney() {
        return cardMoney;
    }

    public List<MemberStoreItem> getDataLine() {
        return DataLine;
    }
}
