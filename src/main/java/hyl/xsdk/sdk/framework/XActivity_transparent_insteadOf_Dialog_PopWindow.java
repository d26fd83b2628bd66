package hyl.xsdk.sdk.framework;

/**  旨在替代 Dialog、PopupWindow 弹出布局,无特殊需求的可直接使用Dialog、PopupWindow,但是有时替换为Activity更恰当。
 */
public abstract class XActivity_transparent_insteadOf_Dialog_PopWindow extends XActivity {
}
