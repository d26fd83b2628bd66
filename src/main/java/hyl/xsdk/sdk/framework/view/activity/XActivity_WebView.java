/*
 * Base activity that hosts a WebView between a top bar and a bottom bar inside a pull-to-refresh
 * layout. initView looks up the views and asks the subclass for the URL, the web clients and the
 * JavaScript bridge object. For any hook that returns null it keeps the built-in default, then
 * calls setView and passes everything to api.initWebView. Pull-to-refresh repeats the URL and
 * bridge steps and reloads the page. Back presses walk the page history before closing, and the
 * WebView is destroyed with the activity.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.net.http.SslError;
import android.os.Message;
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

public abstract class XActivity_WebView extends XActivity {

    public String url;
    public WebView webView;
    public SwipeRefreshLayout srfl;
    public ViewGroup layout_topbar, layout_bottombar;
    /**
     * Name under which the bridge object is exposed to page JavaScript through
     * addJavascriptInterface, so page scripts must use this same name.
     */
    public String javascriptInterfaceName = "JSInterfaceObj";

    /**
     * Default bridge bound to this activity at construction. initView replaces it only when
     * setXJSInterfaseObject() returns non-null.
     */
    public XJSInterfaseObject xjsInterfaseObject = new XJSInterfaseObject(this);

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_webview;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) getItemView(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) getItemView(R.id.layout_bottombar);
        srfl = getItemView(R.id.srfl);
        //开启下拉刷新
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than left for onPageFinished to stop.
                srfl.setRefreshing(false);
                url = setWebUrl();
                // A null URL becomes the empty string, so neither loadUrl nor loadOnOwnSite is
                // given null.
                url = url == null ? "" : url;
                setView();
                // The subclass hook is consulted again on every refresh, so it may supply a
                // different bridge than the one installed in initView.
                if (setXJSInterfaseObject() != null) {
                    webView.addJavascriptInterface(setXJSInterfaseObject(), javascriptInterfaceName);
                }
                webView.loadUrl(url);
            }
        });

        webView = getItemView(R.id.webview);
        url = setWebUrl();
        url = url == null ? "" : url;

        WebViewClient myWebViewClient = setWebViewClient();
        // The default clients are field initializers and already exist here, so a subclass
        // returning null keeps them.
        webViewClient = myWebViewClient != null ? myWebViewClient : webViewClient;

        WebChromeClient myWebChromeClient = setWebChromeClient();
        webChromeClient = myWebChromeClient != null ? myWebChromeClient : webChromeClient;

        XJSInterfaseObject myJSInterfaseObject = setXJSInterfaseObject();
        xjsInterfaseObject = myJSInterfaseObject != null ? myJSInterfaseObject : xjsInterfaseObject;

        // setView runs before the WebView and its clients are handed to initWebView.
        setView();
        //初始化WebView
        api.initWebView(webView, webViewClient, webChromeClient, xjsInterfaseObject, javascriptInterfaceName, url);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    public abstract void setView();

    public abstract String setWebUrl();

    public abstract WebViewClient setWebViewClient();

    public abstract WebChromeClient setWebChromeClient();

    public abstract XJSInterfaseObject setXJSInterfaseObject();

    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listener);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean isEnable) {
        if (srfl != null) {
            srfl.setEnabled(isEnable);
        }
    }

    /**
     * The refresh spinner is switched off whatever the argument is. isRefreshing only chooses
     * between showing and hiding the loading dialog.
     */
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

    @Override
    public void onBackPressed() {
        // Back navigates the page history first. The activity finishes only when the WebView has
        // no earlier page to return to.
        if (!webviewGoBack()) {
            finish();
        }
    }

    public boolean webviewGoForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        }
        return false;
    }

    public boolean webviewGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.sdk("webView shouldOverrideUrlLoading...");
            // The outer url field must be qualified because the parameter shadows it.
            // loadOnOwnSite receives both the start URL and the requested one.
            api.loadOnOwnSite(view, XActivity_WebView.this.url, url);
            // Returning true tells the WebView not to load the URL itself, so navigations routed
            // here are loaded only through loadOnOwnSite.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            L.sdk("webView onPageFinished...");
            // Ends any pull-to-refresh spinner once a page has finished loading.
            srfl.setRefreshing(false);
        }

        // The error callbacks, both the request-based and the older code-based ones, plus the HTTP
        // error callback, only log and then keep the default WebViewClient behaviour.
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

        // The default WebViewClient handling cancels the request, so pages with certificate errors
        // do not load.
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
     * Package-private default chrome client. Each override logs and returns the superclass result
     * unchanged.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            L.sdk("webView onCreateWindow...");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            L.sdk("webView onJsAlert...");
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            L.sdk("webView onJsConfirm...");
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.sdk("webView onReceivedTitle...title=" + title);
            super.onReceivedTitle(view, title);
        }
    };
}
