/*
 * Binds MessageBean rows to sys_msg_item_layout with a read-state icon, title, content, date and a
 * "more" view. The content is cut to two lines unless the message's mid is in the showMore set
 * shared with the caller. Clicks on the "more" view go to the caller's listener, which reads the
 * row position from its tag. Because the line count is known only after layout, whether "more"
 * shows is decided in a posted check.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MessageBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.base.ViewUtils;
import com.talvonia.tryshopping.util.TimeFormat;

import java.util.Set;

public class SysMsgAdapter extends SingleTypeAdapter<MessageBean> {
    private View.OnClickListener listener;

    /**
     * The caller's set is stored as given, so ids the caller adds expand those rows on their next
     * bind.
     */
    private Set<String> showMore;

    public SysMsgAdapter(Activity activity, View.OnClickListener listener, Set<String> showMore) {
        super(activity, R.layout.sys_msg_item_layout);
        this.listener = listener;
        this.showMore = showMore;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.iv_dot,
                R.id.tv_title,
                R.id.tv_content,
                R.id.tv_date,
                R.id.tv_more,
        };
    }

    @Override
    protected View initialize(View view) {
        View v = super.initialize(view);
        // The listener is attached once per inflated row; the position it needs is refreshed as a
        // tag on every bind.
        view(4).setOnClickListener(listener);
        return v;
    }

    @Override
    protected void update(int position, MessageBean item) {
        // "Y" in any letter case gives tishi_normal; any other value, null included, gives
        // tishi_hight.
        imageView(0)
                .setImageResource(
                        "Y".equalsIgnoreCase(item.getReadStatus())
                                ? R.mipmap.tishi_normal
                                : R.mipmap.tishi_hight
                );
        setText(1, item.getMtitle());
        TextView tvContent = setText(2, item.getMcontent());

        boolean isShowMore = showMore.contains(item.getMid());
        if (isShowMore) {
            // Expanded messages have no line limit, so all their text shows.
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            tvContent.setMaxLines(2);
        }
        setText(3, TimeFormat.fixTime(item.getReceiveTime(), TimeFormat.FORMAT_1));

        final TextView tvMore = (TextView) view(4);
        if (isShowMore) {
            // An expanded row has nothing more to reveal, so "more" is hidden right away.
            ViewUtils.setGone(tvMore, true);
        } else {
            // line count is only known after layout, so check it once the view is laid out
            final String mid = item.getMid();
            // The mid is stored on the TextView so the posted check can tell whether the row still
            // shows this message.
            tvContent.setTag(mid);
            tvContent.post(() -> {
                // Skip if the row has since been bound to another message or expanded.
                if (mid == null ? tvContent.getTag() != null : !mid.equals(tvContent.getTag())) {
                    return;
                }
                if (showMore.contains(mid)) {
                    return;
                }
                // "more" is shown only when the laid-out content reports more than two lines.
                ViewUtils.setGone(tvMore, !hasMore(tvContent));
            });
        }
        // The row position is stored on the "more" view so the shared listener can tell which item
        // was clicked.
        tvMore.setTag(position);
    }

    private boolean hasMore(TextView tv) {
        Layout l = tv.getLayout();
        // getLayout() is null before the first layout pass; that case counts as no more text, so
        // "more" stays hidden.
        return l != null && l.getLineCount() > 2;
    }
}
