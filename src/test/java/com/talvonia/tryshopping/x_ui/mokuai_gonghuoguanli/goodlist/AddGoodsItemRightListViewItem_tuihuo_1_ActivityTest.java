package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvonia.tryshopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screen;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsItemRightListViewItem_tuihuo_1_ActivityTest {

    @Test
    public void aCountTypedBeforeTheDetailArrivesIsIgnored() {
        Screen s = Screen.loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsItemRightListViewItem_tuihuo_1_Activity.class)
                .putExtra("0", "TAG_tuihuo")
                .putExtra("1", "{\"itemId\":\"I1\",\"specId\":\"S1\",\"itemName\":\"纯棉T恤\",\"unit\":\"件\"}");
        Activity a = Robolectric.buildActivity(AddGoodsItemRightListViewItem_tuihuo_1_Activity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_count)).setText("2");
        s.settle();
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("请添加规格数量", s.toast());
    }
}
