package hyl.xsdk.sdk.framework.service;

import android.os.Binder;

/**
 * onBind()、onUnbind()、onReBind()
 * onBind() 用于根据需求需要来实现一些通信的需求，用于activity与service进行通信
 */
public abstract class XServiceBinder extends Binder {
}
