/*
 * Two enums map two-letter order-status and payment-status codes to display names. Each static
 * getCname(String) looks a code up by constant name and returns a fixed fallback text when no
 * constant matches.
 */
package com.talvonia.tryshopping.util.constants;

public interface OrderStatusList {

    public static enum OrderStatus implements OrderStatusList {
        NA("待受理")
        , YR("已拒绝")
        , YC("已取消")
        , NP("等待付款")
        , NT("待提货")
        , ND("待配送")
        , YD("配送中")
        , YF("已完成");
        private String cname;
        private OrderStatus(String cname) {
            this.cname = cname;
        }
        public String getCname() {
            return cname;
        }
        /**
         * A linear scan over values() that compares against name(), so matching is exact and
         * case-sensitive: "np" finds nothing, and a null value throws NullPointerException on the
         * first comparison.
         */
        public static String getCname(String value) {
            for (OrderStatus t : values()) {
                if (value.equals(t.name())) {
                    return t.getCname();
                }
            }
            return "未知";
        }
    }

    /**
     * NP and YR are spelled the same as constants in OrderStatus but are separate constants with
     * other names, so a code must be looked up in the enum it belongs to.
     */
    public static enum PayStatus implements OrderStatusList {
        NP("未收银")
        , YP("已收银")
        , NR("待退款")
        , YR("已退款");
        private String cname;
        private PayStatus(String cname) {
            this.cname = cname;
        }
        public String getCname() {
            return cname;
        }
        public static String getCname(String value) {
            for (PayStatus t : values()) {
                if (value.equals(t.name())) {
                    return t.getCname();
                }
            }
            return "未知";
        }
    }
}
