/*
 * Static helpers for coupon scanning. The scan count is passed in and returned by value, so
 * callers hold the count themselves. When the count is zero, checkCouponId stores the given id in
 * preferences under "couponId".
 */
package com.talvonia.tryshopping.ui.coupon;

import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponUtil {

    public  static void addMemberInfo(CouponMemberInfoBean bean) {
        List<CouponMemberInfoBean> memberInfoBean=new ArrayList<>();
         memberInfoBean.add(bean);
    }

    /**
     * 当次数为0的时候就记录下来此卡券id
     * 否则将两个卡券id做对比(结果未使用, 始终返回false)
     */
    public static boolean checkCouponId(String tempId, int scanNum,String couponId) {
        if (scanNum == 0) {
            PreferenceUtil.setString("couponId", tempId);
            PreferenceUtil.getString("couponId");
        } else {
            tempId.equals(couponId);
        }
        return false;
    }


    public static int clearScanNum() {
        return 0;
    }

    /**
     * The increment changes only the local copy, so callers must assign the returned value. For
     * example, passing 2 returns 3.
     */
    public static int addScanCount(int firstScanNum) {
        firstScanNum++;
        return firstScanNum;
    }

    public static void clearMemberId() {
    }
}
