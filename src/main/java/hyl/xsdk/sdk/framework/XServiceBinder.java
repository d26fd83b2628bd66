/*
 * Empty Binder base whose methods subclasses define for XService clients.
 */
package hyl.xsdk.sdk.framework;

import android.os.Binder;

public abstract class XServiceBinder extends Binder {
//编写自己的方法
}
