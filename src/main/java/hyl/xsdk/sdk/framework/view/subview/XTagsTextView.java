/*
 * Shows content text together with tag labels, as a SpannableString that XStringUtils builds from
 * the tag list, a tag layout resource id and the content.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;

import java.util.List;

public class XTagsTextView extends AppCompatTextView {
    public XTagsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public XTagsTextView(Context context) {
        super(context);
    }

    /**
     * 给自己设置文字和带格式的标签，适用于在列表中显示。
     * @param tags 标签集合，其他为空
     * @param layout_interview_xxx 标签布局
     * @param content 内容文字
     */
    public void setTextAndTags(List<String> tags, int layout_interview_xxx, String content) {
        // setText replaces the whole text on each call, so a recycled list row needs no clearing
        // first.
        SpannableString ss = XStringUtils.getSpannableStringForView(getContext(), tags, layout_interview_xxx, content, 0);
        setText(ss);
    }
}
