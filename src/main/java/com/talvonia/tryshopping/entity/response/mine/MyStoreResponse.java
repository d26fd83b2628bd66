/*
 * Extends BaseResponse with one CompanyBean plus five lists, coupon, active, product, casus and
 * combination, holding CouponBean, ActivityItemBean, GoodsBean, DemoItemBean and StackBean
 * entries. Every field has only a getter, and this class assigns none of them, so each may read as
 * null and should be checked before use.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.model.CompanyBean;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class MyStoreResponse extends BaseResponse {

    private CompanyBean company;//公司信息
    private List<CouponBean> coupon;//优惠券
    private List<ActivityItemBean> active;
    private List<GoodsBean> product;//好物
    private List<DemoItemBean> casus;//案例
    private List<StackBean> combination;
    public CompanyBean getCompany() {
        return company;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<ActivityItemBean> getActive() {
        return active;
    }

    public List<GoodsBean> getProduct() {
        return product;
    }

    public List<DemoItemBean> getCasus() {
        return casus;
    }

    public List<StackBean> getCombination() {
        return combination;
    }
}
