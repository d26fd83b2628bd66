package hyl.xsdk.sdk.api.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class XStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * str 是否整体匹配正则 regex
     */
    public static boolean check(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 是否为合法金额: 数字, 最多一个小数点
     */
    public static boolean checkMoneyValid(String money) {
        return money != null && Pattern.matches("^-?\\d+(\\.\\d*)?$", money);
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] stringToBytesGBK(String str) {
        if (str == null) {
            return new byte[0];
        }
        return str.getBytes(Charset.forName("GBK"));
    }

    /**
     * 缩进格式化 json 文本, 用于日志输出
     */
    public static String replaceJsonFormat(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"' && !escaped) {
                inString = !inString;
            }
            escaped = inString && c == '\\' && !escaped;
            if (inString) {
                sb.append(c);
                continue;
            }
            switch (c) {
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    appendIndent(sb, indent);
                    break;
                default:
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }

    /**
     * 把每个标签放进 layoutId 布局(其中的第一个 TextView 显示标签文字)绘成图片, 排在 content 之前
     *
     * @param start 标签插入 content 的位置
     */
    public static SpannableString getSpannableStringForView(Context context, List<String> tags, int layoutId, String content, int start) {
        if (content == null) {
            content = "";
        }
        if (tags == null || tags.isEmpty()) {
            return new SpannableString(content);
        }
        start = Math.max(0, Math.min(start, content.length()));
        StringBuilder prefix = new StringBuilder();
        for (String tag : tags) {
            prefix.append(tag).append(' ');
        }
        SpannableString ss = new SpannableString(content.substring(0, start) + prefix + content.substring(start));
        int pos = start;
        for (String tag : tags) {
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            TextView tv = findTextView(view);
            if (tv != null) {
                tv.setText(tag);
            }
            Bitmap bitmap = viewToBitmap(view);
            if (bitmap != null && !TextUtils.isEmpty(tag)) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                ss.setSpan(new ImageSpan(drawable), pos, pos + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            pos += tag.length() + 1;
        }
        return ss;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    private static Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
