/*
 * Extends BaseResponse with five independent read-only lists, demand, coupon, active, product and
 * casus, typed BuyNeedItemBean, CouponBean, ActivityItemBean, GoodsBean and DemoItemBean. This
 * class assigns none of them, so any list left unfilled reads as null, and callers should check
 * each one before iterating.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.model.BuyNeedItemBean;
import com.talvonia.tryshopping.entity.model.DemoItemBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ManageInfoResponse extends BaseResponse {

    private List<BuyNeedItemBean> demand;
    private List<CouponBean> coupon;
    private List<ActivityItemBean> active;
    private List<GoodsBean> product;
    private List<DemoItemBean> casus;

    public List<BuyNeedItemBean> getDemand() {
        return demand;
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
}
