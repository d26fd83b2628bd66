/*
 * Abstract callback for one typed response: subclasses must implement onSucceed and onFailed,
 * while the start, completion and cancel hooks do nothing by default.
 */
package hyl.xsdk.sdk.api.operation.base;

import hyl.xsdk.sdk.api.operation.base.model.http.XResponse;

public abstract class XResponseCallBack <V2 extends XResponse>{

    public void onStart() {
    }

    public abstract void onSucceed(V2 responseVo);

    public abstract void onFailed(int code, String msg);

    public void onCompleted() {
    }

    public void onCancel() {
    }

}
