package hyl.xsdk.sdk.api.operation.base.model;

/**
 * 配置颜色
 */
public class XColorsConfig {
    /**
     * 主背景色
     */
    public String contentBackgroundColor;
    /**
     * 字颜色
     */
    public String contentTextColor1, contentTextColor2;
    /**
     * 顶部栏颜色
     */
    public String topBarBackgroundColor;
    /**
     * 顶部栏字颜色
     */
    public String topBarTextColor1, topBarTextColor2;
    /**
     * 手机顶部状态栏颜色
     */
    public String statusbarBackgroundColor;
    /**
     * 二级顶部栏颜色
     */
    public String subTopBarBackgroundColor;
}
