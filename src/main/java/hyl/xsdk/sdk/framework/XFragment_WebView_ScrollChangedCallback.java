/*
 * An abstract fragment that shows a web page in a WebView that reports scroll changes, placed
 * inside a pull-to-refresh layout between top and bottom bar containers. initView looks up the
 * views and registers this fragment for scroll callbacks. It uses the subclass's clients when they
 * are non-null and the default ones otherwise, runs setView, and then hands everything to
 * api.initWebView. A pull-to-refresh asks the subclass again for the URL and JavaScript interface,
 * runs setView again, and reloads. The default WebViewClient sends every navigation to
 * api.loadOnOwnSite and stops the refresh spinner when a page finishes.
 */
package hyl.xsdk.sdk.framework;

import android.annotation.SuppressLint;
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
import hyl.xsdk.sdk.widget.XWebView_onScrollChangedCallback;

/**
 * None of the scroll callback methods are implemented here; initView only registers this fragment
 * with the WebView as the receiver.
 */
@SuppressWarnings("unused")
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public abstract class XFragment_WebView_ScrollChangedCallback extends XFragment implements XWebView_onScrollChangedCallback.WebViewScrollChangedCallback {
    // Holds setWebUrl's result. initView turns null into "" before the first load, but after a
    // refresh it can stay null, and then nothing is loaded. The default client also passes it to
    // loadOnOwnSite as the page's base URL.
    public String url;
    public XWebView_onScrollChangedCallback webView;
    public SwipeRefreshLayout srfl;
    // The same name is used at first load and on every refresh, so it must be changed before
    // initView runs if a subclass wants another name.
    public String javascriptInterfaceName = "JSInterfaceObj";
    // Assigned from the return value of api.initWebView, not directly from setXJSInterfaseObject.
    public XJSInterfaseObject xjsInterfaseObject;
    // These stay null until initView has run.
    public ViewGroup layout_topbar, layout_bottombar, layout_float_topbar, layout_float_bottombar;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int getContentView() {
        // initView looks up layout_topbar, layout_bottombar, the two float bars, srfl and webview,
        // so this layout must contain all of those ids.
        return R.layout.x_layout_general_top_bottom_bar_webview_scroll_changed_callback;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[0];
    }

    @Override
    public void initView(View rootView) {
        layout_topbar = rootView.findViewById(R.id.layout_topbar);
        layout_bottombar = rootView.findViewById(R.id.layout_bottombar);
        layout_float_topbar = rootView.findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = rootView.findViewById(R.id.layout_float_bottombar);
        srfl = getItemView(R.id.srfl);
        // setXJSInterfaseObject is called twice per refresh, once for the null test and once for
        // the add, so a subclass that builds a new object on each call adds a different object
        // from the one it tested.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                url = setWebUrl();
                setView(rootView);
                if (setXJSInterfaseObject() != null) {
                    webView.addJavascriptInterface(setXJSInterfaseObject(), javascriptInterfaceName);
                }
                // With no URL nothing loads, so onPageFinished never fires to clear the spinner,
                // and it is stopped here instead.
                if (url == null) {
                    srfl.setRefreshing(false);
                } else {
                    webView.loadUrl(url);
                }
                // This runs after the load has been started, whether or not the URL was null.
                xOnRefresh();
            }
        });
        webView = getItemView(R.id.webview);
        webView.setWebViewScrollChangedCallback(this);
        url = setWebUrl();
        // Only the first load replaces null with "".
        if (url == null)
            url = "";
        // A null from the subclass keeps the default client held in the field.
        WebViewClient webViewClient = setWebViewClient();
        if (webViewClient != null)
            this.webViewClient = webViewClient;
        WebChromeClient webChromeClient = setWebChromeClient();
        if (webChromeClient != null) {
            this.webChromeClient = webChromeClient;
        }
        // setView runs after the clients are chosen and before initWebView, so a subclass can
        // adjust the bars before the page loads.
        setView(rootView);
        xjsInterfaseObject = api.initWebView(webView, this.webViewClient, this.webChromeClient, setXJSInterfaseObject(), javascriptInterfaceName, url);
    }

    // Hook with an empty default. It is called at the end of every pull-to-refresh handled by the
    // listener set in initView.
    public void xOnRefresh() {
    }

    // This replaces the listener installed in initView, so the built-in reload, setView and
    // xOnRefresh steps no longer run. Before initView, srfl is null and the call does nothing.
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null)
            srfl.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null)
            srfl.setEnabled(enable);
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing) {
        if (srfl != null)
            srfl.setRefreshing(isRefreshing);
    }

    // Called on the first setup and again on every refresh, so it must cope with running more than
    // once.
    public abstract void setView(View rootView);

    public abstract XJSInterfaseObject setXJSInterfaseObject();

    // null gives an empty URL on the first load, and on a refresh it gives no load and just stops
    // the spinner.
    public abstract String setWebUrl();

    // Returning null keeps the default client defined below; the same rule holds for
    // setWebChromeClient.
    public abstract WebViewClient setWebViewClient();

    public abstract WebChromeClient setWebChromeClient();

    /**
     * WebView前进
     *
     * @return 能前进时返回true
     */
    public boolean webviewGoForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        } else {
            return false;
        }
    }

    // Returns true only when a back step was taken, and false when there is no history, so the
    // caller can handle the back press itself.
    public boolean webviewGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    // Default client: navigation on the page's own site is loaded in this same WebView; another
    // site is handed to the browser.
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The outer class name is needed because the url parameter hides the field. Returning
            // true stops the WebView from loading the URL by itself, which leaves the whole
            // decision to loadOnOwnSite.
            api.loadOnOwnSite(view, XFragment_WebView_ScrollChangedCallback.this.url, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            L.sdk("webView onPageFinished...");
            // 隐藏进度条
            srfl.setRefreshing(false);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            L.sdk(".....webView onReceivedError...");
            // Each error callback only logs and then keeps the platform's default handling.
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
    // The default chrome client changes nothing except logging page titles. Every other override
    // just calls super.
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
}
