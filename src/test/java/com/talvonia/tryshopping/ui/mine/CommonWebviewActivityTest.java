package com.talvonia.tryshopping.ui.mine;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.exhibition.CommonH5PageActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionDetailActivity;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionListActivity;
import com.talvonia.tryshopping.util.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePagesSiteStaysInThePage() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_performance");
        assertTrue(s.show(), s.top() instanceof CommonWebviewActivity);
        linksLeaveThePageOnlyForAnotherSite(s, StubServer.baseUrl() + "/exhibition/htmlForApp/my_award.html");
    }

    @Test
    public void theExhibitionScreensSendALinkToAnotherSiteToTheBrowser() {
        Screen s = Screen.loggedIn().tap("ll_mine").tap("ll_performance");
        bridge(s).goPageItem("T1", StubServer.baseUrl() + "/exhibition/htmlForApp/topic_items.html");
        s.settle();
        assertTrue(s.show(), s.top() instanceof ExhibitionDetailActivity);
        linksLeaveThePageOnlyForAnotherSite(s, StubServer.baseUrl() + "/exhibition/htmlForApp/item.html");
        bridge(s).goCommonH5Page("活动", StubServer.baseUrl() + "/exhibition/htmlForApp/event.html", "", "C1");
        s.settle();
        assertTrue(s.show(), s.top() instanceof CommonH5PageActivity);
        linksLeaveThePageOnlyForAnotherSite(s, StubServer.baseUrl() + "/exhibition/htmlForApp/event_2.html");
    }

    /** Follows a link to another site (the browser gets it, the page stays) and one on the page's own site (the page loads it). */
    private static void linksLeaveThePageOnlyForAnotherSite(Screen s, String ownLink) {
        WebView web = s.top().findViewById(R.id.wv);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = web.getUrl();
        assertTrue(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/offer.html"));
        assertEquals(page, web.getUrl());
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://elsewhere.example/offer.html", out.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, ownLink));
        assertEquals(ownLink, web.getUrl());
    }

    private static ExhibitionInterface bridge(Screen s) {
        WebView web = s.top().findViewById(R.id.wv);
        return (ExhibitionInterface) shadowOf(web).getJavascriptInterface("appJs");
    }
}
