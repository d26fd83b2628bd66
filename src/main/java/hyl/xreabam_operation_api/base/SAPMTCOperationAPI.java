/*
 * Abstract base operation API that sends each inherited init call on to an abstract initialize
 * method for subclasses and returns null as its request header map; it defines no requests itself.
 */
package hyl.xreabam_operation_api.base;

import android.content.Context;

import hyl.xsdk.sdk.api.operation.base.XOperationAPI;

import java.util.Map;

public abstract class SAPMTCOperationAPI extends XOperationAPI {

    public SAPMTCOperationAPI(Context context, TalvoniaConfig talvoniaConfig) {
        super(context, talvoniaConfig);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        initialize();
    }

    /**
     * 初始化
     */
    public abstract void initialize();

    /**
     * 获得请求头信息
     */
    @Override
    public Map<String, String> getRequestHeader() {
        return null;
    }

}
