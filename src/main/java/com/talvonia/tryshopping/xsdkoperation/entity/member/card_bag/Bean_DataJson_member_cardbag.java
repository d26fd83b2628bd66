package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡包一级列表 和 将二级列表装到一级 XALLLIST 里面
 */
public class Bean_DataJson_member_cardbag implements Serializable {

    public String cardNo;
    public String cardName;//卡名称
    public String cardType;//卡类型
    public String validityDate;//到期时间
    public String rechargeAble;//是否可充值:0.否1.是2.可过期后充值
    public String imgUrlFull;//卡的图片地址
    public String modifyDate;//最后使用时间
    /**
     * balance is a String here, while rechargeBalance and giftBalance are doubles.
     */
    public String balance;//卡余额
    public int status;//状态:0发放，1激活，2过期,4领取

    /**
     * XALLCount, XNAME and XALLLIST group rows that share one cardNo, built on the client from the
     * second level list.
     */
    public long XALLCount;//cardNo 相同的个数
    public String XNAME;//cardNo 相同的名称。所有的二级列表都会展示这个名称
    public String fId;//和二级列表里的 重复了

    /**
     * Starts false, so each group is collapsed until the user expands it.
     */
    public boolean isUserSelect;//是否选中 true:展开 false:合起（默认合起）
    public List<Bean_DataJson_member_cardbag> XALLLIST = new ArrayList<>();//全部的列表
    /**
     * XShowLIST holds what is drawn, kept apart from XALLLIST so collapsing keeps the full list.
     */
    public List<Bean_DataJson_member_cardbag> XShowLIST = new ArrayList<>();//需要展示的列表

    public String denomination;
    public String stateName;

    public double rechargeBalance;
    public double giftBalance;
}
