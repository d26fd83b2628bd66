/*
 * Hosts an H5 page in a scroll-reporting WebView inside a pull-to-refresh layout, between top,
 * bottom and floating bar containers. Subclasses supply the URL, optional replacement
 * WebViewClient and WebChromeClient, an optional JS interface object and the setView hook.
 * initView resolves these, runs setView, then hands the WebView, clients, interface and URL to
 * api.initWebView. The default client stops the refresh spinner when a page finishes and routes
 * each navigation through api.loadOnOwnSite against the starting url. A pull on the refresh layout
 * re-reads the URL, reruns setView, reloads and then calls xOnRefresh.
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
import hyl.xsdk.sdk.framework.view.subview.XWebView_onScrollChangedCallback;

/**
 * 上下统一布局: 顶栏，中间，底栏, 可显示全部控件，也可以选择隐藏某控件 <br/>
 * And 并且支持webView滑动悬浮顶部和底部layout布局, 适用于webView的h5网页
 * <p>
 */
public abstract class XFragment_WebView_ScrollChangedCallback extends XFragment implements
        XWebView_onScrollChangedCallback.WebViewScrollChangedCallback {


    /**
     * Bar containers looked up by id in initView; they stay null before that, and findViewById
     * gives null if the layout lacks the id.
     */
    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public ViewGroup layout_float_topbar;
    public ViewGroup layout_float_bottombar;

    public SwipeRefreshLayout srfl;
    /**
     * Typed as the scroll-reporting subclass so this fragment can register itself as its scroll
     * callback in initView.
     */
    public XWebView_onScrollChangedCallback webView;

    /**
     * Address given to initWebView and reloaded on refresh; after initView it is never null,
     * because a null from setWebUrl becomes an empty string.
     */
    public // webView相关设置
    String url;

    /**
     * js交互接口对象
     */
    public XJSInterfaseObject xjsInterfaseObject;
    /**
     * js交互接口的命名
     */
    public String javascriptInterfaceName = "JSInterfaceObj";
    /**
     * myWebViewClient
     */
    public WebViewClient webViewClient = new WebViewClient() {

        // The parameter url shadows the field, so the qualified this passes the page's starting
        // address alongside the requested one.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // 载入的资源由自己决定
            api.loadOnOwnSite(view, XFragment_WebView_ScrollChangedCallback.this.url, url);
            // Returning true after handling the URL ourselves keeps the page's own site inside this
            // WebView; another site has gone to the browser.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完毕
            L.sdk("webView onPageFinished...");
            // Clears the spinner once the page is done; this runs only while this default client
            // is in use, since a client from setWebViewClient replaces the whole object.
            XFragment_WebView_ScrollChangedCallback.this.srfl.setRefreshing(false);
        }

        // The error callbacks only log a tag and then defer to the base WebViewClient handling.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            L.sdk(".....webView onReceivedError...");
            super.onReceivedError(view, request, error);
        }

        // The log tag differs from the request-based variant so the two callbacks can be told
        // apart in the log.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            L.sdk(".....webView onReceivedError2...");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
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
     * myWebChromeClient
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        // Every override here returns or calls the base WebChromeClient behaviour unchanged; only
        // onReceivedTitle adds a log line.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.sdk("webView onReceivedTitle...title=" + title);
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * 设置要加载的url,最后起作用的
     */
    public abstract String setWebUrl();

    /**
     * 若你要使用<b>自己的</b>webViewClient就覆盖本方法，不要就直接写return null
     */
    public abstract WebViewClient setWebViewClient();

    /**
     * 若你要使用<b>自己的</b>webChromeClient就覆盖本方法，不要就直接写return null
     */
    public abstract WebChromeClient setWebChromeClient();

    /**
     * 若使用了js接口交互,需要设置实例,若使用默认接口对象则设默认就行,若不需要接口交互就返回null
     */
    public abstract XJSInterfaseObject setXJSInterfaseObject();

    /**
     * The layout must contain every id looked up in initView: the four bar containers, srfl and
     * webview.
     */
    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_webview_scroll_changed_callback;
    }

    /**
     * Order matters here: views are found first, the URL and clients are resolved next, setView
     * runs before initWebView so the subclass's view setup comes before loading, and the interface
     * object initWebView returns is kept in xjsInterfaseObject.
     */
    @Override
    public void initView(final View rootView) {
        layout_topbar = (ViewGroup) rootView.findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_bottombar);
        layout_float_topbar = (ViewGroup) rootView.findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_float_bottombar);

        // getItemView goes through the inherited view lookup, unlike the rootView.findViewById
        // calls above.
        srfl = (SwipeRefreshLayout) getItemView(R.id.srfl);
        // The listener reads webView only when a pull happens; webView itself is assigned further
        // down in this method.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, before the reload is issued.
                srfl.setRefreshing(false);

                // The URL is fetched again on each pull, so a subclass can point the refresh at a
                // different page; as on the first load, a null here is replaced with an empty
                // string.
                url = setWebUrl();
                if (url == null) {
                    url = "";
                }
                // Unlike the first load, which goes through api.initWebView, a refresh registers
                // the interface with addJavascriptInterface and calls loadUrl directly; the
                // clients are not set again here.
                setView(rootView);
                if (setXJSInterfaseObject() != null) {
                    webView.addJavascriptInterface(setXJSInterfaseObject(), javascriptInterfaceName);
                }
                webView.loadUrl(url);
                // xOnRefresh runs after loadUrl has been issued, so WebView changes it makes need
                // their own loadUrl to take effect.
                xOnRefresh();
            }
        });

        webView = (XWebView_onScrollChangedCallback) getItemView(R.id.webview);
        // Registers this fragment to receive the WebView's scroll changes through
        // WebViewScrollChangedCallback.
        webView.setWebViewScrollChangedCallback(this);

        url = setWebUrl();
        if (url == null) {
            url = "";
        }
        // A non-null client from the subclass replaces the default object wholesale, so the
        // default spinner and link handling no longer apply.
        WebViewClient tempWebViewClient = setWebViewClient();
        if (tempWebViewClient != null) {
            webViewClient = tempWebViewClient;
        }

        WebChromeClient tempWebChromeClient = setWebChromeClient();
        if (tempWebChromeClient != null) {
            webChromeClient = tempWebChromeClient;
        }

        setView(rootView);

        // 若你用setWebViewClient(),不要调webView.setWebViewClient(),否则设置的就失效
        xjsInterfaseObject = api.initWebView(webView, webViewClient, webChromeClient,
                setXJSInterfaseObject(), javascriptInterfaceName, url);
    }

    /**
     * 设置界面,初始化及下拉刷新时都会调用
     */
    public abstract void setView(View rootView);

    /**
     * 下拉刷新时动作,如webView参数的改动,那么就直接改webView,然后调webView.loadUrl("");
     */
    public void xOnRefresh() {
    }

    /**
     * Replaces the listener set in initView, so the URL re-read and reload on pull stop unless the
     * new listener does them; does nothing before initView has set srfl.
     */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listener);
        }
    }

    /**
     * Does nothing before initView has set srfl.
     */
    public void setSwipeRefreshLayoutEnable(boolean enbale) {
        if (srfl != null) {
            srfl.setEnabled(enbale);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isCollapsed) {
        if (srfl != null) {
            srfl.setRefreshing(false);
        }
        if (isCollapsed) {
            showLoad();
        } else {
            hideLoad();
        }
    }

    /**
     * 返回true：已前进到下一页面;
     * <p> 返回false：已经是最后一页
     */
    public boolean webviewGoForward() {
        // Example: after loading A, then B, then going back to A, canGoForward is true and this
        // moves to B; with no forward entry nothing changes and false is returned.
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回true：已退回上一页面;
     * <p> 返回false：已经是第一页
     */
    public boolean webviewGoBack() {
        // Mirror of webviewGoForward: from B after A it returns to A; on the first page it returns
        // false and stays put.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

}
