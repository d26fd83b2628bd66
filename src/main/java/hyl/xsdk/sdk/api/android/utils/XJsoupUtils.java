/*
 * Parses HTML with jsoup either to extract the page title or body text with all whitespace
 * removed, or to add an img{max-width:100%;} rule to the style in the document's head. The two
 * methods are independent. getText catches any exception and returns null, while setImgFixMaxWidth
 * has no try block.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.text.TextUtils;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 用Jsoup解析HTML：采集标题或正文文本，给img标签加上最大宽度样式
 */
public class XJsoupUtils {
    /**
     * @param htmlStr       htmlStr不为空，只采集他.否则,htmlFile或htmlURL至少要有一个不为空,
     *                      均为空就不做采集动做
     * @param htmlFile      html文件
     * @param htmlURL       网址url
     * @param isGetBodyText true=采集正文内容，false=采集标题
     * @return 网址标题或正文(去除所有空白字符)，出错时返回null
     */
    public static String getText(String htmlStr, File htmlFile, String htmlURL,
                                 boolean isGetBodyText) {
        String result = null;
        org.jsoup.nodes.Document doc = null;
        String s1 = "";
        try {
            // Sources are tried in the order string, file, URL, and only the first non-empty one
            // is used. With none, doc stays null, and the NullPointerException below is caught and
            // gives null.
            if (!TextUtils.isEmpty(htmlStr)) {
                doc = org.jsoup.Jsoup.parse(htmlStr);
            } else if (htmlFile != null) {
                doc = Jsoup.parse(htmlFile, "UTF-8");

            } else if (!TextUtils.isEmpty(htmlURL)) {
                // Performs a blocking HTTP GET of the page.
                doc = Jsoup.connect(htmlURL).get();
            }
            if (isGetBodyText) {
                s1 = doc.body().text();
            } else {
                // <title>XXX</title>
                s1 = doc.title();
            }
            // All whitespace goes, including between words, so "Hello World" becomes "HelloWorld".
            result = s1.replaceAll("\\s+", "");
        } catch (Exception e) {
            L.sdk(e);
        }
        return result;
    }

    /**
     * 将HTML文档中的img标签加上样式 img{max-width:100%;}，让其宽度最大为100%
     */
    public static String setImgFixMaxWidth(String htmlStr) {

        Document tmpDoc = Jsoup.parse(htmlStr);

        Document doc = Jsoup.parse(tmpDoc.html());
        Element head = doc.selectFirst("head");
        if (head == null) {
            Element headNode = new Element("head");
            doc.appendChild(headNode);
            head = doc.selectFirst("head");
        }
        // 修改样式
        String imgStyle = "img{max-width:100%;}";
        // Only the first style element inside head is examined.
        Element style = head.selectFirst("style");
        if (style == null) {
            Element styleNode = new Element("style");
            styleNode.append(imgStyle);
            head.appendChild(styleNode);
        } else {
            String oldStyle = style.html();
            // 原样式整体是img{...}时替换，否则追加
            String regex = "img\\{[\\s\\S]*\\}";
            // The rule replaces the old text only if the entire style text is one img{...} block;
            // "body{margin:0}" instead gets the rule appended after it.
            if (oldStyle.matches(regex)) {
                String newStyle = oldStyle.replaceAll(regex, imgStyle);
                style.html(newStyle);
            } else {
                style.append(imgStyle);
            }
        }
        return doc.html();
    }
}
