/*
 * Base activity that receives WeChat SDK callbacks and turns payment responses into success or
 * failure hooks for subclasses. Both initView and onNewIntent pass this activity to
 * XWeiXinUtils.handleIntent as the event handler. Only payment-type responses reach the subclass
 * hooks.
 */
package hyl.xsdk.sdk.framework;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XWXPayEntryActivity extends XActivity implements IWXAPIEventHandler
{
	@Override
	public void initView()
	{
		this.initialize();
		XWeiXinUtils.handleIntent( XWXPayEntryActivity.this, this );
	}
	
	@Override
	public void onNewIntent(Intent data)
	{
		super.onNewIntent( data );
		// setIntent replaces what getIntent returns, so the handler call below sees the newly
		// delivered intent rather than the launch intent.
		setIntent( data );
		XWeiXinUtils.handleIntent( this, this );
	}
	
	@Override
	public void onReq(BaseReq baseReq)
	{
	}

	@Override
	public void onResp(BaseResp resp)
	{
		L.sdk( "微信支付onPayFinish, errCode =" + resp.errCode );
		
		//5: 微信支付的回调类型
		if ( resp.getType() == 5 )
		{
			if ( resp.errCode == 0 )
				notifyPaySucceed();
			else
				notifyPayfailed( resp.errCode, resp.errStr );
		}
	}
	
	
	public abstract void notifyPaySucceed();
	public abstract void notifyPayfailed( int i , String str ) ;
	public abstract void initialize();
}
