/*
 * A base fragment that hosts a WebView inside a pull-to-refresh layout between top and bottom
 * bars. initView reads the URL and the optional client and JavaScript-interface hooks, lets the
 * subclass set up its views, and hands everything to api.initWebView. The default WebViewClient
 * sends every navigation through api.loadOnOwnSite against the fragment's url and stops the
 * refresh spinner when a page finishes. A pull to refresh re-reads the URL, re-runs setView,
 * re-registers the interface and reloads.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.webview.XJSInterfaseObject;

public abstract class XFragment_WebView extends XFragment {

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    /**
     * The name under which the JavaScript interface object is registered on the page, both at
     * start and on each refresh.
     */
    public String javascriptInterfaceName = "JSInterfaceObj";
    public WebView webView;
    public SwipeRefreshLayout srfl;
    public String url;

    public XJSInterfaseObject xjsInterfaseObject;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_webview;
    }

    @Override
    public void initView(final View rootView) {

        layout_topbar = rootView.findViewById(R.id.layout_topbar);

        layout_bottombar = rootView.findViewById(R.id.layout_bottombar);


        srfl = getItemView(R.id.srfl);

        //初始化页面刷新监听器
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away instead of waiting for onPageFinished.
                srfl.setRefreshing(false);
                // The URL is read again on each refresh; a null becomes "", as in initView.
                url = setWebUrl();
                if (url == null) {
                    url = "";
                }
                setView(rootView);
                // setXJSInterfaseObject is called twice; the object registered is the one from the
                // second call.
                if (setXJSInterfaseObject() != null) {
                    webView.addJavascriptInterface(setXJSInterfaseObject(), javascriptInterfaceName);
                }
                webView.loadUrl(url);
                xOnRefresh();
            }
        });

        webView = getItemView(R.id.webview);


        // A null URL becomes "", so url is never null after initView.
        if ((url = setWebUrl()) == null) {
            url = "";
        }


        // A null from the subclass keeps the default client. The field initializers have already
        // run at construction, so the default is never null here.
        WebViewClient myWebViewClient = setWebViewClient();
        if (myWebViewClient != null) {
            webViewClient = myWebViewClient;
        }
        WebChromeClient myWebChromeClient = setWebChromeClient();
        if (myWebChromeClient != null) {
            webChromeClient = myWebChromeClient;
        }

        // setView runs before api.initWebView, so subclass setup happens before the first load.
        setView(rootView);

        // Stores whatever api.initWebView returns for the interface object, which may differ from
        // the hook's value.
        xjsInterfaseObject = api.initWebView(webView, webViewClient, webChromeClient, setXJSInterfaseObject(), javascriptInterfaceName, url);

    }

    /**
     * Default client: loads links on the page's own site inside this WebView (others open in the
     * browser) and stops the refresh spinner when a page finishes.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // XFragment_WebView.this.url is the fragment's base URL, while url is the link being
            // followed. Returning true stops the WebView from loading the link itself, so
            // loadOnOwnSite decides every navigation.
            api.loadOnOwnSite(view, XFragment_WebView.this.url, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            L.sdk("webView onPageFinished...");
            srfl.setRefreshing(false);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            L.sdk(".....webView onReceivedError...");
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            L.sdk(".....webView onReceivedError2...");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            L.sdk(".....webView onReceivedSslError...");
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            L.sdk("webView onReceivedHttpError...");
            super.onReceivedHttpError(view, request, errorResponse);
        }


    };


    /**
     * Every override defers to the default behaviour; only the page title is logged.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.sdk("webView onReceivedTitle...title=" + title);
            super.onReceivedTitle(view, title);
        }

    };


    public abstract void setView(View rootView);

    /**
     * Called after each refresh reload; empty by default.
     */
    public void xOnRefresh() {

    }

    /**
     * This replaces the listener set in initView, so the built-in re-read and reload on pull no
     * longer happen. It is ignored before initView, when srfl is still null.
     */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listener);
        }
    }


    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) {
            srfl.setEnabled(enable);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing) {
        if (srfl != null) {
            srfl.setRefreshing(false);
        }

        if (isRefreshing) {
            showLoad();
        } else {
            hideLoad();
        }
    }


    public abstract String setWebUrl();

    public abstract XJSInterfaseObject setXJSInterfaseObject();

    /**
     * Returns whether a navigation happened, so on false the caller can handle the action itself.
     */
    public boolean webviewGoForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        } else {
            return false;
        }
    }

    public boolean webviewGoBack() {

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returning null keeps the default client with its own-site link handling.
     */
    public abstract WebViewClient setWebViewClient();

    public abstract WebChromeClient setWebChromeClient();


}
