/*
 * Wraps a shared title bar layout and lets a screen show or hide its pieces and set their images,
 * texts and colours. One constructor finds the views through an Activity, the other through a
 * Fragment's root view. Both look up the same ids and make the owner the click listener for every
 * icon and text. The setters only change the visibility, content or colour of views found there,
 * so construction must succeed before any of them is called.
 */
package com.talvonia.tryshopping.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.R;

public class MyTitleBar {

    /**
     * view is the Fragment root passed in; layout_titlebar is the whole bar and is used only for
     * its background colour.
     */
    private View view, layout_titlebar;
    private ImageView iv_bottom_line;
    private ImageView actionbar_left_iv;
    private TextView actionbar_left_tv;
    private ImageView actionbar_center_iv;
    private TextView actionbar_center_tv;
    private ImageView actionbar_right_iv;
    private TextView actionbar_right_tv;


    private TextView actionbar_right_tv_a;
    private TextView actionbar_right_tv_b;
    private TextView actionbar_right_tv_c;

    private ImageView actionbar_right_iv_a;
    private ImageView actionbar_right_iv_b;
    private ImageView actionbar_right_iv_c;

    /**
     * Set only by the Activity constructor; the Fragment path leaves it null and works through
     * view instead.
     */
    private Context context;


    /**
     * context must be an Activity that implements View.OnClickListener and whose content already
     * holds the title bar, otherwise the casts or the listener calls below fail.
     */
    public MyTitleBar(Context context) { // 只约束 Activity
        this.context = context;
        setActionbarViews_for_Activity();
    }

    /**
     * fragment must implement View.OnClickListener, and view must be its inflated root containing
     * the title bar, so this can only run after that view exists.
     */
    public MyTitleBar(Fragment fragment, View view) { // 只约束 Fragment
        this.view = view;
        setActionbarViews_for_Fragment(fragment, view);
    }

    private void setActionbarViews_for_Activity() {

        // Every lookup goes through the Activity; an id missing from its layout gives null, and
        // the setOnClickListener calls further down then throw.
        layout_titlebar = ((Activity) context).findViewById(R.id.layout_titlebar);

        iv_bottom_line = (ImageView) ((Activity) context).findViewById(R.id.iv_bottom_line);
        actionbar_left_iv = (ImageView) ((Activity) context).findViewById(R.id.actionbar_left_iv);
        actionbar_left_tv = (TextView) ((Activity) context).findViewById(R.id.actionbar_left_tv);
        actionbar_center_iv = (ImageView) ((Activity) context).findViewById(R.id.actionbar_center_iv);
        actionbar_center_tv = (TextView) ((Activity) context).findViewById(R.id.actionbar_center_tv);
        actionbar_right_iv = (ImageView) ((Activity) context).findViewById(R.id.actionbar_right_iv);
        actionbar_right_tv = (TextView) ((Activity) context).findViewById(R.id.actionbar_right_tv);

        actionbar_right_tv_a = (TextView) ((Activity) context).findViewById(R.id.actionbar_right_tv_a);
        actionbar_right_tv_b = (TextView) ((Activity) context).findViewById(R.id.actionbar_right_tv_b);
        actionbar_right_tv_c = (TextView) ((Activity) context).findViewById(R.id.actionbar_right_tv_c);
        actionbar_right_iv_a = (ImageView) ((Activity) context).findViewById(R.id.actionbar_right_iv_a);
        actionbar_right_iv_b = (ImageView) ((Activity) context).findViewById(R.id.actionbar_right_iv_b);
        actionbar_right_iv_c = (ImageView) ((Activity) context).findViewById(R.id.actionbar_right_iv_c);

        // All twelve clickable views share the Activity as their listener; the bottom line and the
        // bar background get no listener.
        actionbar_left_iv.setOnClickListener((View.OnClickListener) context);
        actionbar_left_tv.setOnClickListener((View.OnClickListener) context);
        actionbar_center_iv.setOnClickListener((View.OnClickListener) context);
        actionbar_center_tv.setOnClickListener((View.OnClickListener) context);
        actionbar_right_iv.setOnClickListener((View.OnClickListener) context);
        actionbar_right_tv.setOnClickListener((View.OnClickListener) context);

        actionbar_right_tv_a.setOnClickListener((View.OnClickListener) context);
        actionbar_right_tv_b.setOnClickListener((View.OnClickListener) context);
        actionbar_right_tv_c.setOnClickListener((View.OnClickListener) context);
        actionbar_right_iv_a.setOnClickListener((View.OnClickListener) context);
        actionbar_right_iv_b.setOnClickListener((View.OnClickListener) context);
        actionbar_right_iv_c.setOnClickListener((View.OnClickListener) context);

    }

    private void setActionbarViews_for_Fragment(Fragment fragment, View view) {

        // Same lookups as the Activity path, but limited to the Fragment's root view, so views
        // elsewhere in the hosting Activity are not found.
        layout_titlebar = view.findViewById(R.id.layout_titlebar);

        iv_bottom_line = (ImageView) view.findViewById(R.id.iv_bottom_line);
        actionbar_left_iv = (ImageView) view.findViewById(R.id.actionbar_left_iv);
        actionbar_left_tv = (TextView) view.findViewById(R.id.actionbar_left_tv);
        actionbar_center_iv = (ImageView) view.findViewById(R.id.actionbar_center_iv);
        actionbar_center_tv = (TextView) view.findViewById(R.id.actionbar_center_tv);
        actionbar_right_iv = (ImageView) view.findViewById(R.id.actionbar_right_iv);
        actionbar_right_tv = (TextView) view.findViewById(R.id.actionbar_right_tv);

        actionbar_right_tv_a = (TextView) view.findViewById(R.id.actionbar_right_tv_a);
        actionbar_right_tv_b = (TextView) view.findViewById(R.id.actionbar_right_tv_b);
        actionbar_right_tv_c = (TextView) view.findViewById(R.id.actionbar_right_tv_c);
        actionbar_right_iv_a = (ImageView) view.findViewById(R.id.actionbar_right_iv_a);
        actionbar_right_iv_b = (ImageView) view.findViewById(R.id.actionbar_right_iv_b);
        actionbar_right_iv_c = (ImageView) view.findViewById(R.id.actionbar_right_iv_c);

        // Clicks are delivered to the Fragment, not to its Activity.
        actionbar_left_iv.setOnClickListener((View.OnClickListener) fragment);
        actionbar_left_tv.setOnClickListener((View.OnClickListener) fragment);
        actionbar_center_iv.setOnClickListener((View.OnClickListener) fragment);
        actionbar_center_tv.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_iv.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_tv.setOnClickListener((View.OnClickListener) fragment);

        actionbar_right_tv_a.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_tv_b.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_tv_c.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_iv_a.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_iv_b.setOnClickListener((View.OnClickListener) fragment);
        actionbar_right_iv_c.setOnClickListener((View.OnClickListener) fragment);
    }


    /**
     * @param isShowIV         是否显示ImageView
     * @param isShowTV         是否显示TextView
     * @param R_drawable       图片资源
     * @param tv_String        文本
     * @param R_string         文本资源id
     */
    public void setActionbarLeft(boolean isShowIV, boolean isShowTV, int R_drawable, String tv_String, int R_string) {
        // 设置 左边
        if (isShowIV) {
            // The image is set from R_drawable only when shown; when hidden, R_drawable is
            // ignored, so any value such as 0 can be passed.
            actionbar_left_iv.setVisibility(View.VISIBLE);
            actionbar_left_iv.setImageResource(R_drawable);
        } else {
            actionbar_left_iv.setVisibility(View.GONE);
        }
        if (isShowTV) {
            actionbar_left_tv.setVisibility(View.VISIBLE);
            // A non-null string wins over the resource id: setActionbarLeft(true, true, 0, null,
            // R.string.x) shows that resource, while passing "Back" as tv_String ignores R_string.
            if (tv_String == null) {
                actionbar_left_tv.setText(R_string);
            } else {
                actionbar_left_tv.setText(tv_String);
            }
        } else {
            actionbar_left_tv.setVisibility(View.GONE);
        }
    }

    /**
     * The centre pair follows the same rules as setActionbarLeft: a hidden part ignores its
     * resource argument, and a null string falls back to R_string_tv.
     */
    public void setActionbarCenter(boolean isShowIV, boolean isShowTV, int R_drawable_iv, String string_tv, int R_string_tv) {
        // 设置 中间
        if (isShowIV) {
            actionbar_center_iv.setVisibility(View.VISIBLE);
            actionbar_center_iv.setImageResource(R_drawable_iv);
        } else {
            actionbar_center_iv.setVisibility(View.GONE);
        }
        if (isShowTV) {
            actionbar_center_tv.setVisibility(View.VISIBLE);
            if (string_tv == null) {
                actionbar_center_tv.setText(R_string_tv);
            } else {
                actionbar_center_tv.setText(string_tv);
            }
        } else {
            actionbar_center_tv.setVisibility(View.GONE);
        }
    }

    /**
     * This is the right-side counterpart with the same rules. It touches only the single right
     * image and text, not the three extra slots.
     */
    public void setActionbarRight(boolean isShowIV, boolean isShowTV, int R_drawable, String tv_String, int R_string) {
        // 设置右边
        if (isShowIV) {
            actionbar_right_iv.setVisibility(View.VISIBLE);
            actionbar_right_iv.setImageResource(R_drawable);
        } else {
            actionbar_right_iv.setVisibility(View.GONE);
        }
        if (isShowTV) {
            actionbar_right_tv.setVisibility(View.VISIBLE);
            if (tv_String == null) {
                actionbar_right_tv.setText(R_string);
            } else {
                actionbar_right_tv.setText(tv_String);
            }
        } else {
            actionbar_right_tv.setVisibility(View.GONE);
        }
    }

    public void setCenterTextColor(String color){
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for text it cannot parse.
        actionbar_center_tv.setTextColor(Color.parseColor(color));
    }

    /**
     * Unlike the centre setter, this takes a packed ARGB int such as Color.RED, not a string or a
     * colour resource id.
     */
    public void setRightTextColor(int color){
        actionbar_right_tv.setTextColor(color);
    }

    /**
     * Each extra text is shown only when its argument is non-null; null hides it with GONE so the
     * others close up, while an empty string still shows the view.
     */
    public void setActionbarRightTexts(String string_a,String string_b,String string_c){
        if (string_a != null){
            actionbar_right_tv_a.setVisibility(View.VISIBLE);
            actionbar_right_tv_a.setText(string_a);
        }else{
            actionbar_right_tv_a.setVisibility(View.GONE);
        }
        if (string_b != null){
            actionbar_right_tv_b.setVisibility(View.VISIBLE);
            actionbar_right_tv_b.setText(string_b);
        }else{
            actionbar_right_tv_b.setVisibility(View.GONE);
        }
        if (string_c != null){
            actionbar_right_tv_c.setVisibility(View.VISIBLE);
            actionbar_right_tv_c.setText(string_c);
        }else{
            actionbar_right_tv_c.setVisibility(View.GONE);
        }

    }

    public void setActionbarRightImages(int R_drawable_a, int R_drawable_b, int R_drawable_c){
        // -1 hides a slot, so (R.drawable.x, -1, -1) shows only the first extra image and removes
        // the other two from the layout.
        if (R_drawable_a != -1){
            actionbar_right_iv_a.setVisibility(View.VISIBLE);
            actionbar_right_iv_a.setImageResource(R_drawable_a);
        }else{
            actionbar_right_iv_a.setVisibility(View.GONE);
        }
        if (R_drawable_b != -1){
            actionbar_right_iv_b.setVisibility(View.VISIBLE);
            actionbar_right_iv_b.setImageResource(R_drawable_b);
        }else{
            actionbar_right_iv_b.setVisibility(View.GONE);
        }
        if (R_drawable_c != -1){
            actionbar_right_iv_c.setVisibility(View.VISIBLE);
            actionbar_right_iv_c.setImageResource(R_drawable_c);
        }else{
            actionbar_right_iv_c.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏背景色
     * @param color
     */
    public void setBackgroundtitlebar(String color) {
        // Takes the same string forms as setCenterTextColor, for example "#FFFFFF"; a value it
        // cannot parse throws.
        layout_titlebar.setBackgroundColor(Color.parseColor(color));
    }

    public void hideBottomLine(){
        // INVISIBLE keeps the line's space in the layout, so the bar's height does not change.
        iv_bottom_line.setVisibility(View.INVISIBLE);
    }

}
