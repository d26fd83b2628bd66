/*
 * Wraps an inflated title bar layout: it keeps references to the bar's child views and offers
 * methods that show, hide, fill and color them. Either constructor finds every child once by
 * resource id and stores it in a public field. The children are found in the activity's content or
 * under a given root view. All later methods act on those stored references. The left, center and
 * right slots each pair an icon with a text, and the right side also has three extra text slots
 * and three extra icon slots. Colors come either as strings parsed by Color.parseColor or as color
 * resource ids resolved through the stored context.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hyl.xsdk.R;

public class XTitleBar{

    /**
     * Used to resolve color resources in the int overloads. With the first constructor it must be
     * an Activity, because the lookup casts it.
     */
    public Context context;

    /**
     * Child view references, filled once by one of the two lookup methods and reused by every
     * setter.
     */
    public	ImageView actionbar_left_iv, actionbar_right_iv, actionbar_center_iv;
    public	TextView actionbar_right_tv_a, actionbar_right_tv_b, actionbar_right_tv_c;
    public	ImageView actionbar_right_iv_a, actionbar_right_iv_b, actionbar_right_iv_c;
    /**
     * Root of the title bar; height, background and whole-bar visibility are applied to this view.
     */
    public View x_layout_titlebar;
    /**
     * Thin line under the bar; its color and visibility are set separately from the bar's
     * background.
     */
    public ImageView iv_bottom_line;

    /** 初始化方式一：定义于activity的layout布局文件*/
    public XTitleBar(Context activity){
        // The cast in the lookup throws ClassCastException unless this context is an Activity. The
        // activity's content must already hold the title bar ids when this runs, so construct
        // after setContentView.
        this.context=activity;
        setActionbarViews_for_Activity();

    }

    /** 初始化方式二：直接传入  x_actionbar_view*/
    public XTitleBar(View x_actionbar_view){
        // Takes the context from the view, so the color-resource overloads work without an
        // Activity being passed in.
        this.context=x_actionbar_view.getContext();
        setActionbarViews_for_XtitleBarView(x_actionbar_view);

    }

    public TextView actionbar_left_tv;
    public TextView actionbar_right_tv;
    public TextView actionbar_center_tv;
    /** 从activity中查找标题栏的各个子控件 */
    private void setActionbarViews_for_Activity(){
        // Uses the same ids as the view-based lookup below; when a slot is added, both methods
        // must be kept in step.
        x_layout_titlebar=((Activity)this.context).findViewById(R.id.x_layout_titlebar);
        iv_bottom_line=((Activity)this.context).findViewById(R.id.x_iv_bottom_line);
        actionbar_left_iv = ((Activity)this.context).findViewById(R.id.x_titlebar_left_iv);
        actionbar_left_tv = ((Activity)this.context).findViewById(R.id.x_titlebar_left_tv);
        actionbar_center_iv = ((Activity)this.context).findViewById(R.id.x_titlebar_center_iv);
        actionbar_center_tv = ((Activity)this.context).findViewById(R.id.x_titlebar_center_tv);
        actionbar_right_iv = ((Activity)this.context).findViewById(R.id.x_titlebar_right_iv);
        actionbar_right_tv = ((Activity)this.context).findViewById(R.id.x_titlebar_right_tv);


        actionbar_right_tv_a = ((Activity)this.context).findViewById(R.id.x_titlebar_right_tv_a);
        actionbar_right_tv_b = ((Activity)this.context).findViewById(R.id.x_titlebar_right_tv_b);
        actionbar_right_tv_c = ((Activity)this.context).findViewById(R.id.x_titlebar_right_tv_c);

        actionbar_right_iv_a = ((Activity)this.context).findViewById(R.id.x_titlebar_right_iv_a);
        actionbar_right_iv_b = ((Activity)this.context).findViewById(R.id.x_titlebar_right_iv_b);
        actionbar_right_iv_c = ((Activity)this.context).findViewById(R.id.x_titlebar_right_iv_c);
    }

    /**
     * One listener is shared by all twelve clickable children, so it has to tell them apart by
     * view id. A null listener changes nothing and leaves any earlier listeners in place.
     */
    public void setOnClickListener(View.OnClickListener listener){
        if(listener!=null){
            actionbar_left_iv.setOnClickListener(listener);
            actionbar_left_tv.setOnClickListener(listener);
            actionbar_center_iv.setOnClickListener(listener);
            actionbar_center_tv.setOnClickListener(listener);

            actionbar_right_iv.setOnClickListener(listener);
            actionbar_right_tv.setOnClickListener(listener);

            actionbar_right_tv_a.setOnClickListener(listener);
            actionbar_right_tv_b.setOnClickListener(listener);
            actionbar_right_tv_c.setOnClickListener(listener);

            actionbar_right_iv_a.setOnClickListener(listener);
            actionbar_right_iv_b.setOnClickListener(listener);
            actionbar_right_iv_c.setOnClickListener(listener);
        }
    }

    private void setActionbarViews_for_XtitleBarView(View actionBar_view) {
        // Searches only beneath the given view, so title bar ids placed outside it are not found.
        x_layout_titlebar=actionBar_view.findViewById(R.id.x_layout_titlebar);
        iv_bottom_line=actionBar_view.findViewById(R.id.x_iv_bottom_line);
        actionbar_left_iv = actionBar_view.findViewById(R.id.x_titlebar_left_iv);
        actionbar_left_tv = actionBar_view.findViewById(R.id.x_titlebar_left_tv);
        actionbar_center_iv = actionBar_view.findViewById(R.id.x_titlebar_center_iv);
        actionbar_center_tv = actionBar_view.findViewById(R.id.x_titlebar_center_tv);
        actionbar_right_iv = actionBar_view.findViewById(R.id.x_titlebar_right_iv);
        actionbar_right_tv = actionBar_view.findViewById(R.id.x_titlebar_right_tv);


        actionbar_right_tv_a = actionBar_view.findViewById(R.id.x_titlebar_right_tv_a);
        actionbar_right_tv_b = actionBar_view.findViewById(R.id.x_titlebar_right_tv_b);
        actionbar_right_tv_c = actionBar_view.findViewById(R.id.x_titlebar_right_tv_c);

        actionbar_right_iv_a = actionBar_view.findViewById(R.id.x_titlebar_right_iv_a);
        actionbar_right_iv_b =actionBar_view.findViewById(R.id.x_titlebar_right_iv_b);
        actionbar_right_iv_c = actionBar_view.findViewById(R.id.x_titlebar_right_iv_c);

    }

    /** 设置Actionbar左侧布局
     *
     * @param R_drawable <p>ImageView图标
     * @param R_string <p>TextView文字
     * */
    public void setActionbarLeft(boolean isShowIV, boolean isShowTV, int R_drawable, String tv_String, int R_string){
        // Each flag controls one child on its own. False makes the child GONE so it takes no
        // space, and the matching content argument is then never read.
        if(isShowIV){
            actionbar_left_iv.setVisibility(View.VISIBLE);
            actionbar_left_iv.setImageResource(R_drawable);
        }else{
            actionbar_left_iv.setVisibility(View.GONE);
        }
        if(isShowTV){
            actionbar_left_tv.setVisibility(View.VISIBLE);
            // A non-null string wins over the string resource id. Passing null falls back to
            // R_string, e.g. (null, R.string.x) shows the resource text.
            if(tv_String==null)actionbar_left_tv.setText(R_string);
            else actionbar_left_tv.setText(tv_String);
        }else{
            actionbar_left_tv.setVisibility(View.GONE);
        }

    }

    /** 设置Actionbar中间布局
     *
     * @param R_drawable_iv <p>ImageView图标
     * @param R_string_tv <p>TextView文字
     * */
    public void setActionbarCenter(boolean isShowIV,boolean isShowTV, int R_drawable_iv, String string_tv, int R_string_tv){
        // Same rules as the left side: the flags choose visibility, and string_tv, when not null,
        // takes precedence over R_string_tv.
        if(isShowIV){
            actionbar_center_iv.setVisibility(View.VISIBLE);
            actionbar_center_iv.setImageResource(R_drawable_iv);
        }else{
            actionbar_center_iv.setVisibility(View.GONE);

        }
        if(isShowTV){
            actionbar_center_tv.setVisibility(View.VISIBLE);
            if(string_tv==null)actionbar_center_tv.setText(R_string_tv);
            else actionbar_center_tv.setText(string_tv);
        }else{
            actionbar_center_tv.setVisibility(View.GONE);

        }


    }

    /** 设置Actionbar右侧布局
     *
     * @param R_drawable <p>ImageView图标
     * @param R_string <p>TextView文字
     * */
    public void setActionbarRight(boolean isShowIV,boolean isShowTV, int R_drawable, String tv_String, int R_string){
        // Same rules as the left side for the main right icon and text. The extra right slots a, b
        // and c are set by their own methods.
        if(isShowIV){
            actionbar_right_iv.setVisibility(View.VISIBLE);
            actionbar_right_iv.setImageResource(R_drawable);
        }else{
            actionbar_right_iv.setVisibility(View.GONE);

        }
        if(isShowTV){
            actionbar_right_tv.setVisibility(View.VISIBLE);
            if(tv_String==null)
                actionbar_right_tv.setText(R_string);
            else
                actionbar_right_tv.setText(tv_String);
        }else{
            actionbar_right_tv.setVisibility(View.GONE);

        }
    }

    /**
     * @param color 参考:#2c3e50
     */
    public void setCenterTextColor(String color){
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        actionbar_center_tv.setTextColor(Color.parseColor(color));
    }
    public void setCenterTextColor(int R_color){
        // R_color is a color resource id resolved through the stored context, not a packed ARGB
        // value.
        actionbar_center_tv.setTextColor(context.getResources().getColor(R_color));
    }
    public void setLeftTextColor(String color){
        actionbar_left_tv.setTextColor(Color.parseColor(color));
    }
    public void setLeftTextColor(int R_color){
        actionbar_left_tv.setTextColor(context.getResources().getColor(R_color));
    }
    public void setRightTextColor(String color){
        actionbar_right_tv.setTextColor(Color.parseColor(color));
    }
    public void setRightTextColor(int R_color){
        actionbar_right_tv.setTextColor(context.getResources().getColor(R_color));
    }
    public void setRightTextBackground(int res){
        actionbar_right_tv.setBackgroundResource(res);
    }
    /**设置右侧的文本和背景
     * @param R_drawable_background 背景
     * */
    public void setRightText(String text, int R_drawable_background){
        // With the icon hidden and a non-null text, neither -1 argument is read, so only the text
        // is shown.
        setActionbarRight(false, true, -1, text, -1);
        setRightTextBackground(R_drawable_background);
        // The new params replace any rules the layout gave this view, pinning it to the right edge
        // and centering it vertically. The margin and padding values are raw pixels, so their
        // visual size changes with screen density.
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 20, 0);
        actionbar_right_tv.setPaddingRelative(30, 15, 30, 15);//SDK17及以上
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        actionbar_right_tv.setLayoutParams(lp);

    }

    /**
     * Each argument controls one slot: null hides it with GONE, and any other string shows it with
     * that text.
     */
    public void setActionbarRightTexts(String string_a, String string_b, String string_c){
        if(string_a!=null){
            actionbar_right_tv_a.setVisibility(View.VISIBLE);
            actionbar_right_tv_a.setText(string_a);
        }else{
            actionbar_right_tv_a.setVisibility(View.GONE);
        }
        if(string_b!=null){
            actionbar_right_tv_b.setVisibility(View.VISIBLE);
            actionbar_right_tv_b.setText(string_b);
        }else{
            actionbar_right_tv_b.setVisibility(View.GONE);
        }
        if(string_c!=null){
            actionbar_right_tv_c.setVisibility(View.VISIBLE);
            actionbar_right_tv_c.setText(string_c);
        }else{
            actionbar_right_tv_c.setVisibility(View.GONE);
        }
    }

    public void setActionbarRightImages(int R_drawable_a, int R_drawable_b, int R_drawable_c){
        // -1 marks an empty slot and hides it with GONE; any other value is loaded as a drawable
        // resource. For example, (R.drawable.a, -1, -1) shows only the first icon.
        if(R_drawable_a!=-1){
            actionbar_right_iv_a.setVisibility(View.VISIBLE);
            actionbar_right_iv_a.setImageResource(R_drawable_a);
        }else{
            actionbar_right_iv_a.setVisibility(View.GONE);
        }
        if(R_drawable_b!=-1){
            actionbar_right_iv_b.setVisibility(View.VISIBLE);
            actionbar_right_iv_b.setImageResource(R_drawable_b);
        }else{
            actionbar_right_iv_b.setVisibility(View.GONE);
        }
        if(R_drawable_c!=-1){
            actionbar_right_iv_c.setVisibility(View.VISIBLE);
            actionbar_right_iv_c.setImageResource(R_drawable_c);
        }else{
            actionbar_right_iv_c.setVisibility(View.GONE);
        }
    }


    public void  setXTitleBarHeight(int heihgt_px) {
        // Replaces the bar's layout params with full width and the given pixel height, which
        // discards any rules set on it in the layout.
        x_layout_titlebar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,heihgt_px));

    }

    public void  setBackgroundTitleBarColor(String color) {
        // Sets a flat color; the drawable variant below uses a background resource instead.
        x_layout_titlebar.setBackgroundColor(Color.parseColor(color));
    }
    public void  setBackgroundTitleBarColor(int R_color) {
        x_layout_titlebar.setBackgroundColor(context.getResources().getColor(R_color));
    }
    /**背景修改方式1，drawable*/
    public void  setBackgroundTitleBarDrawable(int R_drawable) {
        x_layout_titlebar.setBackgroundResource(R_drawable);
    }

    public void  setBottomLineColor(String color) {
        iv_bottom_line.setBackgroundColor(Color.parseColor(color));
    }
    public void  setBottomLineColor(int R_color) {
        iv_bottom_line.setBackgroundColor(context.getResources().getColor(R_color));
    }

    public void hideBottomLine(){
        // INVISIBLE keeps the line's space in the layout, unlike hide(), which uses GONE.
        iv_bottom_line.setVisibility(View.INVISIBLE);
    }

    public void hide(){
        // GONE takes the whole bar out of the layout, so content below it moves up; show() brings
        // it back.
        x_layout_titlebar.setVisibility(View.GONE);
    }

    /**隐藏左边*/
    public void hideLeft(){
        // Both flags are false, so the -1 ids and the null text are never read.
        setActionbarLeft(false, false, -1, null, -1);
    }

    /**隐藏右边*/
    public void hideRight(){
        setActionbarRight(false, false, -1, null, -1);
    }

    public void show(){
        x_layout_titlebar.setVisibility(View.VISIBLE);
    }

}
