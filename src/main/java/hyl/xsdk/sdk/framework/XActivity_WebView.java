/*
 * Hosts a WebView inside a layout with a top bar, a bottom bar and a pull-to-refresh wrapper. The
 * URL, the WebView and WebChrome clients and the JavaScript object all come from abstract hooks.
 * initView reads each hook once, keeps the built-in default whenever a hook returns null, calls
 * setView, and then hands everything to api.initWebView. A pull-to-refresh reads the URL again,
 * reruns setView and reloads the page, and the default client's onPageFinished stops the refresh
 * spinner. Back presses walk the WebView history first and finish the activity only when there is
 * no page to go back to.
 */
package hyl.xsdk.sdk.framework;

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

public abstract class XActivity_WebView extends XActivity{

    /** JS对象接口的名称  */
    public String javascriptInterfaceName="JSInterfaceObj";
    /** JS对象接口 */
    public XJSInterfaseObject xjsInterfaseObject=new XJSInterfaseObject(this);
    /** 网址 */
    public String url;
    public WebView webView;
    public ViewGroup layout_topbar,layout_bottombar;
    /**  支持SWIPEREFRESH 下拉刷新的控件 */
    public SwipeRefreshLayout srfl;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_webview;
    }

    @Override
    public void initView() {
        layout_topbar =(ViewGroup)getItemView(R.id.layout_topbar);
        layout_bottombar =(ViewGroup)getItemView(R.id.layout_bottombar);
        // 支持SWIPEREFRESH 下拉刷新。
        srfl=(SwipeRefreshLayout)getItemView(R.id.srfl);
        // The listener fires only when the user pulls, which is after initView has finished, so
        // webView is already assigned by then even though it is looked up further down.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks the subclass for the URL again, so it can change between loads.
                // As in initView, a null result is replaced with "".
                url=setWebUrl();if(url==null)url="";
                setView();
                // Only a non-null object from the subclass is registered again here; when the hook
                // returns null, the default bridge is not added a second time.
                if(setXJSInterfaseObject()!=null)webView.addJavascriptInterface(setXJSInterfaseObject(),javascriptInterfaceName);
                webView.loadUrl(url);
            }
        });
        webView=(WebView)getItemView(R.id.webview);
        url=setWebUrl();if(url==null)url="";
        // Field initializers run during construction, so the default webViewClient and
        // webChromeClient declared below already exist at this point. A null hook result keeps
        // them.
        WebViewClient myWebViewClient=setWebViewClient();if(myWebViewClient!=null)webViewClient=myWebViewClient;
        WebChromeClient myWebChromeClient=setWebChromeClient();if(myWebChromeClient!=null)webChromeClient=myWebChromeClient;
        XJSInterfaseObject myJsInterfaseObject=setXJSInterfaseObject();if(myJsInterfaseObject!=null)xjsInterfaseObject=myJsInterfaseObject;

        // setView runs after url and the clients are settled but before api.initWebView reads
        // them, so a subclass can still adjust url or views here.
        setView();
        api.initWebView(webView,webViewClient,webChromeClient,xjsInterfaseObject,javascriptInterfaceName,url);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    public abstract void setView();

    public abstract String setWebUrl();

    public abstract WebViewClient setWebViewClient();

    public abstract WebChromeClient setWebChromeClient();

    public abstract XJSInterfaseObject setXJSInterfaseObject();


    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener){
        if(srfl==null)return;
        srfl.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean b){
        if(srfl==null)return;
        srfl.setEnabled(b);
    }


    public void setSwipeRefreshLayoutIsRefreshing(boolean b){
        if(srfl==null)return;
        srfl.setRefreshing(b);
    }


    @Override
    public void onBackPressed() {
        // For example, after following two links, the first two back presses step back through
        // those pages, and the third finds no history and finishes the activity.
        boolean b=webviewGoBack();
        if(!b)finish();
    }


    public boolean webviewGoForward(){
        // Returns true only when a forward step was actually taken.
        if(webView.canGoForward()){  // 判断webview是否可以前进
            webView.goForward();
            return true;
        }else{
            return false;
        }
    }


    public boolean webviewGoBack(){
        if(webView.canGoBack()){ // 判断webview是否可以回退
            webView.goBack();  // 返回上个页面
            return true;
        }
        return false;
    }


    /** 自定义的WebViewClient。
     * 此处是处理好多和webview有关的事件、状态等的监听 */
    public WebViewClient webViewClient =new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) { // 获得了要加载的url
            L.sdk("webView shouldOverrideUrlLoading...");
            // The parameter url shadows the field, so the activity's own starting URL is reached
            // through XActivity_WebView.this.url and passed along with the requested one.
            // Returning true stops the WebView from loading the request itself, which leaves any
            // navigation to api.loadOnOwnSite.
            api.loadOnOwnSite(view, XActivity_WebView.this.url, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) { // 网页加载结束，停止下拉刷新的动画
            L.sdk("webView onPageFinished...");
            // Runs for the first load and for every refresh, and ends the spinner that the pull
            // started.
            srfl.setRefreshing(false);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) { // 监听到了网页url加载错误了
            L.sdk(".....webView onReceivedError...");
            // The error callbacks only log, then keep the WebView's default handling.
            super.onReceivedError(view, request, error);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { // 监听到了网页url加载错误了
            L.sdk(".....webView onReceivedError2...");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            L.sdk(".....webView onReceivedSslError...");
            // The default implementation cancels the load, so a page with a certificate error is
            // not shown.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            L.sdk("webView onReceivedHttpError...");
            super.onReceivedHttpError(view, request, errorResponse);
        }
    };

    /** 自定义的WebChromeClient,此处是处理好多和webview有关的事件、状态等的监听 */
    WebChromeClient webChromeClient=new WebChromeClient(){
        // 网页通过javascript的window.open()方法打开新window时调用。
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            L.sdk("webView onCreateWindow...");
            // These Chrome callbacks only log and return the superclass result. With those
            // defaults, window.open() creates no window, and alert and confirm use the WebView's
            // built-in dialogs.
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        // 设定javascript的alert()方法的处理器。
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            L.sdk("webView onJsAlert...");
            return super.onJsAlert(view, url, message, result);
        }

        // 设定javascript的confirm()方法的处理器。
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            L.sdk("webView onJsConfirm...");
            return super.onJsConfirm(view, url, message, result);
        }

        // 当页面的title被更改的时候调用此方法。
        @Override
        public void onReceivedTitle(WebView view, String title) {
            L.sdk("webView onReceivedTitle...title="+title);
            super.onReceivedTitle(view, title);
        }
    };

}
