package hyl.xsdk.sdk.framework.view.activity;

/**
 * Description: 透明主题的Activity，来代替Dialog或PopWindow
 */
public abstract class XActivity_transparent_insteadOf_Dialog_PopWindow extends XActivity {
}
