/*
 * Bridge object that the exhibition WebViews expose to page scripts as appJs. Its navigation
 * methods start one of the three exhibition activities through the Context given to the
 * constructor, passing page-supplied arguments as intent extras. Its getters give the script
 * stored values from PreferenceUtil and LoginManager, plus the app's version name. Only methods
 * marked JavascriptInterface can be called from script.
 */
package com.talvonia.tryshopping.ui.exhibition;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;

public class ExhibitionInterface
{

    private Context    context;
    private WebView webView;

    public ExhibitionInterface(Context context)
    {
        // The context must be able to start activities. Each exhibition screen passes its
        // activity.
        this.context = context;
    }

    /**
     * <pre>
     *      跳转到专题列表页
     * </pre>
     */
    @JavascriptInterface
    public void goList(String id,String url){
        context.startActivity(ExhibitionListActivity.createIntent(context,url));
    }

    /**
     * <pre>
     *     跳转到主题商品列表页
     * </pre>
     */
    @JavascriptInterface
    public void goPageItem(String id,String url){
        // With entrance product, ExhibitionDetailActivity shares this page as type scene.
        context.startActivity(ExhibitionDetailActivity.createIntent(context,id,url,"product"));
    }

    /**
     * <pre>
     *     跳转到商品详情
     * </pre>
     */
    @JavascriptInterface
    public void gotoItemDetail(String itemId,String url){
        // With entrance productDetail, the detail screen shares as type product.
        context.startActivity(ExhibitionDetailActivity.createIntent(context,itemId,url,"productDetail"));
    }

    /**
     * <pre>
     *     htmltitle；htmlUrl
     * </pre>
     */
    @JavascriptInterface
    public void goCommonH5Page(String title,String htmlUrl,String shareType,String contentId){
        // shareType and contentId pass straight through. An empty shareType opens the page without
        // a share icon.
        context.startActivity(CommonH5PageActivity.createIntent(context,title ,htmlUrl,shareType,contentId));
    }
    
    /**
     * <pre>
     *     获取groupId(登陆的租户id)
     * </pre>
     */
    @JavascriptInterface
    public String getGroupId(){
        return PreferenceUtil.getString("groupId");
    }

    /**
     * <pre>
     *     获取companyId(对应String字段：CompanyId)
     * </pre>
     */
    @JavascriptInterface
    public String getCompanyId(){
        return PreferenceUtil.getString("CompanyId");
    }

    /**
     * <pre>
     *     获取tokenId(登陆后服务器返回值)
     * </pre>
     */
    @JavascriptInterface
    public String getTokenId(){
        return LoginManager.getSessionToken();
    }

    /**
     * <pre>
     *     获取urlPath(网络请求根地址)
     * </pre>
     */
    @JavascriptInterface
    public String getServerUrl(){
    	String userUrl=PreferenceUtil.getString("user_url");
        Log.e("userUrl", userUrl);
		// A slash is appended to the stored base, so a stored value host comes back as host/.
		return userUrl+"/";
    }

    /**
     * <pre>
     *     获取versionName(版本信息)
     * </pre>
     */
    @JavascriptInterface
    public String getVersion(){
    	// Stays null if the package manager cannot find this app's own package, so the script then
    	// receives null.
    	String versionName=null;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        return versionName;
    }

	public void clickonAndroid(final String order) {
		App.apii.checkForUpdateApp();
	}

	private Handler mHandler = new Handler();
}
