package hyl.xsdk.sdk.api.android.utils;

/**
 * 正则工具
 */
public class XRegexUtils {

    /**
     * 去掉 html 标签, 保留文字
     */
    public static String delHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ");
        return text.trim();
    }
}
