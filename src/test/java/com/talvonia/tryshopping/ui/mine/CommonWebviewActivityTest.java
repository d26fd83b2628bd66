package com.talvonia.tryshopping.ui.mine;

import android.webkit.WebView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionDetailActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionListActivity;
import com.talvonia.tryshopping.util.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebviewActivityTest {

    @Test
    public void aPageOpensTheExhibitionScreensThroughTheBridge() {
        Screen s = Screen.loggedIn();
        s.tap("ll_mine").tap("ll_performance");
        assertTrue(s.show(), s.top() instanceof CommonWebviewActivity);
        assertEquals("我的业绩", s.text("tv_title"));
        ExhibitionInterface page = bridge(s);
        assertEquals(LoginManager.getSessionToken(), page.getTokenId());
        // the page's script calls the bridge, as a tap on a topic link would
        page.goList("T1", "http://127.0.0.1/htmlForApp/topic_list.html");
        s.settle();
        assertTrue(s.show(), s.top() instanceof ExhibitionListActivity);
        bridge(s).goPageItem("T1", "http://127.0.0.1/htmlForApp/topic_items.html");
        s.settle();
        assertTrue(s.show(), s.top() instanceof ExhibitionDetailActivity);
    }

    @Test
    public void theHelpCentreLoadsTheHelpPage() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_helpCenter");
        assertTrue(s.show(), s.top() instanceof CommonWebviewActivity);
        assertEquals(StubServer.baseUrl() + "/page/help", ((WebView) s.find("wv")).getUrl());
    }

    private static ExhibitionInterface bridge(Screen s) {
        WebView web = s.top().findViewById(R.id.wv);
        return (ExhibitionInterface) shadowOf(web).getJavascriptInterface("appJs");
    }
}
