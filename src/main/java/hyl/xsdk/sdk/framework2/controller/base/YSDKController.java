/*
 * Shared holder for the Y controllers: one field each for an activity, a fragment and a service.
 * Each subclass constructor shown sets only the one it receives, and the other two stay null.
 */
package hyl.xsdk.sdk.framework2.controller.base;

import hyl.xsdk.sdk.framework.controller.base.XIRelease;
import hyl.xsdk.sdk.framework.service.XService;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

/**
 * 作为UI和DAO/Service/Lister的桥梁, 只是做逻辑和业务模块分离作用.
 *
 */
public abstract class YSDKController<A extends XActivity, F extends XFragment, S extends XService> implements XIRelease {
    public A activity;
    public F fragment;
    public S service;
}
