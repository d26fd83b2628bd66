/*
 * One company's fund summary in the fund list: ids and name, advance and deposit totals, a frozen
 * flag, and the paged ledger in DataJson. It also holds order-fund entries and custom accounts,
 * both as beans from the dinghuo package.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang_OrdFunds;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_zidingyizhanghu;

import java.util.List;

public class Bean_Syscompany_zjglList {

    public String fID;// e0a3481f-5a5d-487a-95ed-bd8a151a93b8,
    public String CompanyCode;//  yu,
    public String CompanyName;
    public double AdvTotal;//  103432,
    public double DepositTotal;//  -109900,
    public boolean freeze;
    /**
     * DataJson is a paging wrapper, so its items hold the ledger rows of the current page only.
     */
    public Bean_DataJson_zjglList DataJson;//  [{…}]

    public List<Bean_AccountInfo_dinghuoshang_OrdFunds> OrdFunds;
    /**
     * Custom accounts are listed here apart from the main advance and deposit totals.
     */
    public List<Bean_AccountInfo_zidingyizhanghu> customAccounts;
}
