/*
 * Base activity that receives WeChat SDK callbacks for sharing and mini-program launches. initView
 * and onNewIntent both pass the activity to XWeiXinUtils.handleIntent as the IWXAPIEventHandler,
 * so responses arrive in onReq and onResp. onResp reports type 2 and type 19 responses through the
 * same share callbacks: ERR_OK means success and any other code means failure. Subclasses supply
 * initialize and the two callbacks.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;

public abstract class XWXEntryActivity extends XActivity implements IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        L.sdk("微信分享onPayFinish, errCode =" + resp.errCode);
        // Responses of any other type are ignored.
        if (resp.getType() == 2) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyShareSucceed();
            } else {
                notifyShareFailed(resp.errCode, resp.errStr);
            }
        }else if(resp.getType() == 19){
            //小程序跳转成功
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            // The cast above relies on type 19 being the mini-program launch response; extMsg is
            // only logged, and errCode alone decides the outcome.
            String extraData = launchMiniProResp.extMsg;
            String msg = "onResp   ---   errStr："+resp.errStr+" --- errCode： "+resp.errCode+" --- transaction： "+resp.transaction
                    +" --- openId："+resp.openId+" --- extMsg："+launchMiniProResp.extMsg;
            L.sdk("微信小程序分享结果:"+extraData+",msg="+msg);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyShareSucceed();
            } else {
                notifyShareFailed(resp.errCode, resp.errStr);
            }
        }
    }

    @Override
    public void initView() {
        initialize();
        // initialize runs before the intent is handled, so subclass setup is finished before any
        // callback it could trigger.
        XWeiXinUtils.handleIntent(this, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent as the activity's current one, because handleIntent receives the
        // activity and no intent argument.
        setIntent(intent);
        XWeiXinUtils.handleIntent(this, this);
    }

    public abstract void initialize();

    public abstract void notifyShareSucceed();

    /**
     * Receives the SDK error code and its error text unchanged.
     */
    public abstract void notifyShareFailed(int errorCode,String msg);
}
