/*
 * Shows a topic list page in a WebView, taking its address from the url extra. Page links go
 * through Utils.loadOnOwnSite. Each finished load copies the page's HTML title onto the activity
 * title, and page scripts get an ExhibitionInterface as appJs.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;

public class ExhibitionListActivity extends BaseActivity
{
    
    WebView               web;
    
    private String url;
    
    public static Intent createIntent(Context context, String url)
    {
        // The url extra key must match the one initView reads.
        return new Intent(context, ExhibitionListActivity.class).putExtra("url",url);
    }
    
    @Override
    protected int getContentView()
    {
        return R.layout.exhibition_list;
    }
    
    @Override
    protected void initView()
    {
        
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        
        Utils.setWebviewMode(web);
        
        //重写WebViewClient，本站链接在当前web中跳转，外站交给系统浏览器
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //开始重定向
                // Returning true stops the WebView's own load. This activity's url is passed along
                // as the reference.
                Utils.loadOnOwnSite(view, ExhibitionListActivity.this.url, url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // 完成加载之后要做的【网页可以加载这个请求结束后文件中的title标签结果】
                ExhibitionListActivity.this.setTitle(view.getTitle());

            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        // The page loads before the bridge is added, and the title is set later by onPageFinished
        // once loading completes.
        web.loadUrl(url);

        //与js交互
        ExhibitionInterface eInterface=new ExhibitionInterface(activity);
        web.addJavascriptInterface(eInterface, "appJs");
    }
}
