/*
 * Adds to BaseResponse a public list of MemberStore entries and a public otherCardOption of type
 * BeanQiTaJinE; only the list has a getter.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.member.BeanQiTaJinE;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 会员充值
 *
 */
public class MemberStoreResponse extends BaseResponse {

    public List<MemberStore> getDataLine() {
        return DataLine;
    }

    public BeanQiTaJinE otherCardOption;
    public List<MemberStore> DataLine;
}
