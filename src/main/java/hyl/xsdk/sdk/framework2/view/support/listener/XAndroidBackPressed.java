/*
 * Callback contract for a back press. YActivityViewOnClickListener implements it to finish its
 * activity.
 */
package hyl.xsdk.sdk.framework2.view.support.listener;

public interface XAndroidBackPressed {

    public void onBackPressed();
}
