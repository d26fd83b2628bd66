package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubmitTuiHuoOrderActivityTest {

    @Test
    public void returnNeedsAReasonThenIsListedAndShown() {
        Screen s = Screen.loggedIn().tap("退货单").tap("x_titlebar_right_iv").tap("清洁用品").tap("牙膏").tap("牙膏").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof SubmitTuiHuoOrderActivity);
        assertEquals("退货退款", s.text("tv_type"));
        assertEquals("¥ 19.80", s.text("tv_totalMoney"));
        s.tap("tv_submit");
        assertEquals("请选择退货原因.", s.toast());
        s.tap("layout_reason").tap("破损").tap("tv_submit").tap("确认");
        List<JsonObject> rows = s.server.store.table("b2b_refunds");
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals("RefundGoods", row.get("refundType").getAsString());
        s.tap("退货单").tap(row.get("orderNo").getAsString());
        assertTrue(s.show(), s.top() instanceof TuiHuoOrderDetailActivity);
        assertEquals("破损", s.text("tv_reason"));
        assertEquals("数量 2件", s.text("tv_number"));
    }

    @Test
    public void photoDeletedWhileAnotherUploadsKeepsTheUpload() {
        Screen s = Screen.loggedIn().tap("退货单").tap("x_titlebar_right_iv").tap("清洁用品").tap("牙膏").tap("牙膏").tap("tv_submit");
        s.tap("iv_upload1").tap("tv_photo_file").pick();
        SubmitTuiHuoOrderActivity a = (SubmitTuiHuoOrderActivity) s.top();
        assertEquals(1, a.uploadPhotos.size());
        // the second slot's camera answers; while that photo uploads, the first one is deleted
        s.tap("iv_upload2").tap("tv_camera");
        a.onActivityResult(9999, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        s.tap("iv_del1");
        assertEquals(1, a.uploadPhotos.size());
        assertEquals(1, a.attachmentIds.size());
        assertEquals(View.VISIBLE, s.find("iv_del1").getVisibility());
    }
}
