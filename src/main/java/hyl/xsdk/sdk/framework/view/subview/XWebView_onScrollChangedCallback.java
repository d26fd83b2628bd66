/*
 * Extends WebView so that each scroll change is reported to an optional callback. The callback
 * first gets the raw new and old positions, then exactly one of three states: at the bottom, at
 * the top, or in between. The bottom test compares the scaled content height with the scroll
 * offset plus the view height. reload() also zeroes two public offset counters.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView_onScrollChangedCallback extends WebView {
	
	
	public XWebView_onScrollChangedCallback(Context context) {
		super(context);
	}
	public XWebView_onScrollChangedCallback(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	public XWebView_onScrollChangedCallback(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
		//需要的时候重写一下
		@Override
	    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
	        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	    }
		@Override
		protected void onScrollChanged(int scrollX, int scrollY, int oldl, int oldt) {
	        // Calling super first keeps WebView's own scroll handling intact before any reporting.
	        super.onScrollChanged(scrollX, scrollY, oldl, oldt);
	        
	        int scrollxx = getScrollX();
	        int scrollyy = getScrollY();
	        int webviewHeight = getHeight();
	        
	        int htmlHeight = getContentHeight();
	        // getContentHeight is not in view pixels, so it is multiplied by the scale before
	        // comparing; e.g. 1000 x 2.0 = 2000.
	        float realHtmlHeight=htmlHeight*getScale();
	        
	        if(webViewScrollChangedCallback!=null){
	        	webViewScrollChangedCallback.onWebViewScrollchanged(scrollX,scrollY, oldl, oldt);
	        	
	        	// Bottom is tested first, with a 1 px tolerance: 2000 - 1200 - 800 = 0 counts as
	        	// bottom. A page shorter than the view also passes this test at scrollY 0, so it
	        	// reports bottom rather than top.
	        	if((realHtmlHeight-scrollyy)-webviewHeight<=1) {
	        		webViewScrollChangedCallback.onWebViewScrollToBottom();
                
	        	}else if(getScrollY()==0){
                
	        		webViewScrollChangedCallback.onWebViewScrollToTop();
	        	}else{
                
	        		// Passes the current getScrollX/getScrollY values, while
	        		// onWebViewScrollchanged above got the values handed to this method.
	        		webViewScrollChangedCallback.onWebViewScrollXY(scrollxx, scrollyy);
	        	}
	        }
	    }

		private WebViewScrollChangedCallback webViewScrollChangedCallback;
		
		public WebViewScrollChangedCallback getWebViewScrollChangedCallback() {
			return webViewScrollChangedCallback;
		}
		public void setWebViewScrollChangedCallback(WebViewScrollChangedCallback callback) {
			this.webViewScrollChangedCallback = callback;
		}

	    //计算XY滚动的偏移量
	    public int totalXOffset;
	    public int totalYOffset;

		@Override
	    public void reload() {
	    	// Both counters are zeroed before the page is asked to reload.
	    	totalXOffset=0;
	    	totalYOffset=0;
			super.reload();
		}
	    
	    

		/**
		 * Called from onScrollChanged only while a callback is set. onWebViewScrollchanged fires
		 * on every change, followed by exactly one of the other three methods.
		 */
		public interface WebViewScrollChangedCallback{
			void onWebViewScrollXY(int x, int y);

			void onWebViewScrollToBottom();
			void onWebViewScrollToTop();
			void onWebViewScrollchanged(int x, int y, int oldX, int oldY);

		}
		
}
