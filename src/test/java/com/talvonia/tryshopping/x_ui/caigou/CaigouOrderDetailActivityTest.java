package com.talvonia.tryshopping.x_ui.caigou;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaigouOrderDetailActivityTest {

    @Test
    public void draftIsDeletedFromItsMenuAndLeavesTheList() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("CG20260001");
        s.tap("x_titlebar_right_iv").tap("删除").tap("确认");
        assertTrue(s.show(), s.top() instanceof CaigouOrderListActivity);
        assertFalse(s.show(), s.show().contains("CG20260001"));
        assertTrue(s.show(), s.show().contains("CG20260002"));
    }

    @Test
    public void newOrderIsAcceptedThenReceived() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("x_titlebar_right_iv_a").tap("中性笔").type("et_count", "10").tap("tv_ok")
                .tap("tv_submit").tap("layout_gys").tap("利达饮料").tap("是").tap("tv_submit");
        List<JsonObject> rows = s.server.store.table("purchase_orders");
        JsonObject row = rows.get(rows.size() - 1);
        s.tap(row.get("orderNo").getAsString());
        s.tap("x_titlebar_right_iv").tap("确认受理");
        s.type("tv_remark", "同意").tap("tv_ok");
        assertTrue(s.show(), s.top() instanceof CaigouOrderDetailActivity);
        assertTrue(s.show(), s.show().contains("已审核"));
        assertTrue(s.show(), s.show().contains("同意"));
        s.tap("x_titlebar_right_iv").tap("采购收货").tap("提交");
        assertEquals("YI", row.get("status").getAsString());
        assertEquals(10, row.getAsJsonArray("items").get(0).getAsJsonObject().get("unitInQuantity").getAsDouble(), 0);
    }

    @Test
    public void goodsPickedFromSeveralFoundAreLookedUpInTheOrderWhenScanReceiving() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("CG20260002").tap("x_titlebar_right_iv").tap("扫码收货");
        s.type("et_query", "牛仔裤").tap("iv_query").tap("tv_name");
        assertTrue(s.show(), s.top() instanceof com.talvonia.tryshopping.x_ui.common.ScanDiaoBoCaigouShouHuoActivity);
        assertTrue(s.show(), s.show().contains("此商品在当前订单中不存在"));
    }

    @Test
    public void draftEditedAfterASearchGetsEveryGoodsLine() {
        Screen s = Screen.loggedIn().tap("采购进货单").tap("CG20260001");
        s.type("et_Search", "中性笔").enter("et_Search");
        s.tap("x_titlebar_right_iv").tap("编辑");
        assertTrue(s.show(), s.top() instanceof NewCaiGou_SH_TH_OrderActivity);
        assertEquals(s.show(), "60", s.text("tv_number"));
    }
}
