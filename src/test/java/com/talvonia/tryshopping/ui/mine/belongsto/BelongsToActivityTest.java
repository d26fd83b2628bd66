package com.talvonia.tryshopping.ui.mine.belongsto;

import com.talvonia.tryshopping.entity.model.IndexMenuBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screen;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BelongsToActivityTest {

    private static List<String> tiles() {
        List<String> names = new ArrayList<>();
        for (IndexMenuBean m : PreferenceUtil.getList(IndexMenuBean.class.getName(), IndexMenuBean.class)) names.add(m.name);
        return names;
    }

    @Test
    public void switchingCompanyBringsItsMenus() {
        Screen s = Screen.loggedIn();
        assertTrue(tiles().contains("入库"));
        s.tap("ll_mine").tap("ll_belongsTo");
        assertTrue(s.show(), s.top() instanceof BelongsToActivity);
        s.tap("Talvonia Store Two（S002）");
        assertEquals("C2", Store.text(s.server.store.find("users", "mobile", "13800000001"), "companyId"));
        assertEquals("Talvonia Store Two", LoginManager.getCompanyName());
        assertEquals("[调拨单, 用户管理, 销售分析, 会员分析, 费用管理]", tiles().toString());
    }

    @Test
    public void bindingAnOwnersStoreAddsItToTheList() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_belongsTo").tap("iv_shanghu_add");
        s.type("et_phone", "13700000003").type("et_userName", "Li Ming").tap("tv_submit");
        s.tap("Harbor Outlet").tap("导购").tap("tv_submit");
        assertTrue(s.show(), s.top() instanceof BelongsToActivity);
        s.find("Harbor Outlet（S003）");
    }
}
