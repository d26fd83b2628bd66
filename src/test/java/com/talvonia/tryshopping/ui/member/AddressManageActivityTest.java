package com.talvonia.tryshopping.ui.member;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {

    @Test
    public void anEditedAddressIsListed() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_baseInfo").tap("ll_addManage");
        assertTrue(s.show(), s.top() instanceof AddressManageActivity);
        assertEquals("浙江省杭州市西湖区文三路100号", s.text("tv_address"));
        s.tap("tv_edit");
        assertTrue(s.show(), s.top() instanceof AddAddressActivity);
        s.type("tv_address", "文二路8号").tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof AddressManageActivity);
        assertEquals("浙江省杭州市西湖区文二路8号", s.text("tv_address"));
    }

    @Test
    public void aNewlyPickedAreaIsSavedWithItsOwnCodes() {
        Screen s = Screen.loggedIn().tap("会员").type("et_Search", "张三").tap("iv_query").tap("tv_name").tap("ll_baseInfo").tap("ll_addManage");
        s.tap("tv_edit").tap("ll_Address").tap("北京市").tap("北京市").tap("东城区");
        assertEquals(s.show(), "北京市 北京市 东城区", s.text("tv_city"));
        s.tap("ll_submit");
        assertTrue(s.show(), s.top() instanceof AddressManageActivity);
        JsonObject a = s.server.store.find("member_addresses", "addressId", "AD1");
        assertEquals("东城区", Store.text(a, "regionName"));
        assertEquals("11 1101 110101", Store.text(a, "provinceCode") + " " + Store.text(a, "cityCode") + " " + Store.text(a, "regionCode"));
    }
}
