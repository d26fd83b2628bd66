package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubmitDingHuoOrderActivityTest {

    @Test
    public void orderWithPromotionAndGiftIsSubmittedListedAndShown() {
        Screen s = UserSelectRecordList_DingHuoActivityTest.cartWithDetergent("7").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof SubmitDingHuoOrderActivity);
        assertEquals("订货满200减20", s.text("tv_preferentialDescribe"));
        assertEquals("-¥20.00", s.text("tv_promotionPrice"));
        assertEquals("190.00", s.text("tv_price"));
        s.tap("tv_submit").tap("确认");
        assertTrue(s.show(), s.top() instanceof DingHuoOrderListActivity);
        List<JsonObject> orders = s.server.store.table("b2b_orders");
        JsonObject row = orders.get(orders.size() - 1);
        assertEquals(190.0, row.get("realMoney").getAsDouble(), 0.001);
        assertTrue(s.server.store.table("b2b_cart").isEmpty());
        s.tap(row.get("orderNo").getAsString());
        assertTrue(s.show(), s.top() instanceof DingHuoOrderDetailActivity);
        assertEquals("-¥ 20.00", s.text("tv_youhui"));
        assertTrue(s.show(), s.show().contains("洗衣液 [690000000004]"));
        assertEquals("纸巾", row.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("giveItems")
                .get(0).getAsJsonObject().get("itemName").getAsString());
    }

    @Test
    public void belowThePromotionTheUserIsAskedToAddMore() {
        Screen s = UserSelectRecordList_DingHuoActivityTest.cartWithDetergent("5").tap("tv_submit");
        assertEquals("再购50.0元可享受促销优惠", s.text("tv_choudan_info"));
        s.tap("tv_submit");
        assertTrue(s.show(), s.show().contains("再购50.0元可享受促销优惠,是否确认提交订单?"));
        s.tap("提交订单").tap("确认");
        assertTrue(s.show(), s.top() instanceof DingHuoOrderListActivity);
        List<JsonObject> orders = s.server.store.table("b2b_orders");
        assertEquals(150.0, orders.get(orders.size() - 1).get("realMoney").getAsDouble(), 0.001);
    }

    @Test
    public void theCompanysDefaultInvoiceHeaderIsOffered() {
        Screen s = UserSelectRecordList_DingHuoActivityTest.cartWithDetergent("5").tap("tv_submit");
        assertEquals("Talvonia Store One Ltd", s.text("tv_kaipiao"));
    }

    @Test
    public void noInvoiceStaysPickedAfterTheCartIsLoadedAgain() {
        Screen s = UserSelectRecordList_DingHuoActivityTest.cartWithDetergent("5").tap("tv_submit")
                .tap("layout_kaipiao").tap("tv_type0").tap("tv_ok")
                .tap("layout_remark").type("tv_remark", "请周一送货").tap("tv_ok");
        assertEquals("请周一送货", s.text("tv_remark"));
        assertEquals("暂不开票", s.text("tv_kaipiao"));
    }
}
