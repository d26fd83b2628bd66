/*
 * Shows an exhibition web page inside a pull-to-refresh container, with a black status-bar spacer
 * on API 21 and above. The page URL comes from a string resource, and the web view is set up and
 * loaded in initView, first from xInitView and again whenever the fragment becomes visible to the
 * user. Links on the same scheme, host and port stay in the web view, and any other link is handed
 * to the system as an ACTION_VIEW intent. A JavaScript bridge object is exposed to the page under
 * the name appJs, and both page completion and a 3-second timer end the refresh spinner.
 */
package com.talvonia.tryshopping.x_ui.index;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.exhibition.ExhibitionInterface;
import com.talvonia.tryshopping.util.CheckUserStatusUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.Date;

public class ExhibitionFragment extends BaseFragment {

    ViewGroup layout_ttop;
    // bound in ExhibitionFragment$$ViewBinder
    SwipeRefreshLayout refreshLayout;
    WebView wv;
    private String groupId; // 集团ID

    /**
     * The entry value travels in the fragment arguments, so it is still there when the system
     * recreates the fragment, and initView reads it back each time it runs.
     */
    public static ExhibitionFragment newInstance(String entrace) {
        Bundle args = new Bundle();
        args.putString("entrace", entrace);
        ExhibitionFragment fragment = new ExhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String entrace;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("TAG", "FragmentThree---->setUserVisibleHint方法执行了...." + isVisibleToUser);
        if (isVisibleToUser) {
            CheckUserStatusUtils.checkStatus(activity);
            // This hint can arrive before the view is bound, so wv is still null then and setup
            // waits for xInitView; after binding, each time the fragment becomes visible the
            // settings, client, bridge and page load are all applied again.
            if (wv != null) {
                initView();
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.exhibition_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupId = PreferenceUtil.getString("groupId");
    }

    @Override
    public void xInitView(View view) {
        super.xInitView(view);
        // Any exception from the spacer or from initView is only logged, so a failure leaves the
        // page unloaded without crashing the fragment.
        try {
            if (api.getAndroidSDKVersion() >= 21) {
                // 在顶部加一个状态栏高度的占位视图
                layout_ttop = (ViewGroup) view.findViewById(R.id.layout_ttop);
                ImageView topStatuebarView = new ImageView(getActivity());
                topStatuebarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.getStatusBarHeight_dp()));
                topStatuebarView.setBackgroundColor(Color.parseColor("#000000"));
                layout_ttop.addView(topStatuebarView);
            }
            initView();
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    private void initView() {
        entrace = getArguments().getString("entrace");
        final Uri baseUri = Uri.parse(getActivity().getString(R.string.exhibition_url));
        // The millisecond timestamp in the v parameter makes each load request a distinct URL, so
        // a cached copy of the page is not reused.
        String loadUrl = getActivity().getString(R.string.exhibition_url) + "exhibition_type_list.html" + "?v="
                + new Date().getTime();

        Utils.setWebviewMode(wv);
        //重要：打开js支持
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setSupportZoom(true);      //支持缩放
        wv.getSettings().setTextZoom(100);     // 缩放比例
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // Same-origin links load inside the web view, and returning true keeps the web
                // view from also handling the URL itself.
                if (isSameOrigin(baseUri, target)) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        L.sdk(e);
                    }
                }
                return true; // 表面此方法自己处理.
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers a page that finishes loading after unbind has cleared the
                // field.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        wv.loadUrl(loadUrl);

        // 将Android对象映射成一个js对象，这里的appJs，是js里面的对象
        ExhibitionInterface jsDemo = new ExhibitionInterface(activity);
        wv.addJavascriptInterface(jsDemo, "appJs"); // 在HTML页面中使用在js代码中"appJs"来调用activity中的方法

        // A pull reloads the same URL, including its original timestamp, and the delayed task
        // stops the spinner after 3000 ms even if onPageFinished has not fired yet.
        refreshLayout.setOnRefreshListener(() -> {
            wv.loadUrl(loadUrl);
            new Handler().postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }, 3000);
        });
    }

    private static boolean isSameOrigin(Uri base, Uri target) {
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
