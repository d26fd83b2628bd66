/*
 * Opens a fixed event page in a WebView with JavaScript enabled, keeping every link the page
 * follows inside the same WebView. The back key steps through the WebView history before it closes
 * the screen.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class TrainTestActivity extends BaseActivity {
    @Bind(R.id.wv_webView)
    WebView webView;

    public static Intent createIntent(Context context) {
        return new Intent(context, TrainTestActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.train_test_layout;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null)
                    view.loadUrl(url);
                // Returning true tells the WebView the host handled the URL; together with the
                // loadUrl above, links open in place rather than in another app.
                return true;
            }
        });
        webView.loadUrl("http://events.example/events/325.html?1447207441");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps the WebView history while there is any. With no history left, back
        // closes this activity as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
