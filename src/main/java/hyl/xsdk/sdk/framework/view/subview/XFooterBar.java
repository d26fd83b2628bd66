/*
 * Drives a footer bar of eight slots. Each slot is a container view holding a label TextView and a
 * count badge TextView, and all of them are looked up by fixed resource ids in the Activity or
 * under a given root view. initDateToFootBar lays out the bar from arrays of icons and texts and
 * stores those arguments as defaults. Both selectOneToChangeUi overloads replay those defaults to
 * reset every slot, then override one slot's icon, text or visibility, so initDateToFootBar has to
 * run first. setCountShow toggles a slot's badge on its own, and setOnClickListener gives one
 * listener to all eight containers.
 */
package hyl.xsdk.sdk.framework.view.subview;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;

public class XFooterBar {
    /**
     * Used to turn drawable resource ids into Drawables whenever an icon is applied; both
     * constructors set it.
     */
    public Activity activity;

    public View layout_xfooterbar_1;
    public View layout_xfooterbar_2;
    public View layout_xfooterbar_3;
    public View layout_xfooterbar_4;
    public View layout_xfooterbar_5;
    public View layout_xfooterbar_6;
    public View layout_xfooterbar_7;
    public View layout_xfooterbar_8;
    /**
     * The eight containers in slot order, index 0 being slot 1. An element is null when the
     * searched hierarchy lacks that id, because findViewById returns null then.
     */
    public View[] views;

    public TextView tv_xfooterbar_1;
    public TextView tv_xfooterbar_2;
    public TextView tv_xfooterbar_3;
    public TextView tv_xfooterbar_4;
    public TextView tv_xfooterbar_5;
    public TextView tv_xfooterbar_6;
    public TextView tv_xfooterbar_7;
    public TextView tv_xfooterbar_8;
    /**
     * Label views parallel to views: textviews[i] sits in views[i] and carries both the icon and
     * the text.
     */
    public TextView[] textviews;


    public TextView tv_xfooterbar_count1;
    public TextView tv_xfooterbar_count2;
    public TextView tv_xfooterbar_count3;
    public TextView tv_xfooterbar_count4;
    public TextView tv_xfooterbar_count5;
    public TextView tv_xfooterbar_count6;
    public TextView tv_xfooterbar_count7;
    public TextView tv_xfooterbar_count8;
    /**
     * Badge views, also parallel to views; only setCountShow shows, hides or restyles them.
     */
    public TextView[] textviews_count;

    /**
     * Arguments of the last initDateToFootBar call. Both selectOneToChangeUi overloads pass these
     * back to it to restore every slot before changing one.
     */
    public int[] defaultDrawables;
    public int defaultDrawablePosition;
    public int defaultDrawablePadding;
    public String[] defaultTexts;
    public String defaultTextColor;
    public float defaultTextSize_sp;

    /**
     * Looks up the slots in the Activity's content hierarchy, so the footer layout must already be
     * set as or inside the Activity's content.
     */
    public XFooterBar(Activity activity) {
        this.activity = activity;
        initViews_for_Activity(activity);
    }

    /**
     * Looks up the slots under rootView instead; the Activity is still kept for resource access.
     */
    public XFooterBar(Activity activity, View rootView) {
        this.activity = activity;
        initViews_for_RootView(rootView);
    }

    /**
     * Each of the three groups is found id by id and then packed into its array in slot order, so
     * position i in all three arrays refers to the same slot.
     */
    private void initViews_for_Activity(Activity activity) {
        tv_xfooterbar_1 = (TextView)activity.findViewById(R.id.tv_xfooterbar_1);
        tv_xfooterbar_2 = (TextView)activity.findViewById(R.id.tv_xfooterbar_2);
        tv_xfooterbar_3 = (TextView)activity.findViewById(R.id.tv_xfooterbar_3);
        tv_xfooterbar_4 = (TextView)activity.findViewById(R.id.tv_xfooterbar_4);
        tv_xfooterbar_5 = (TextView)activity.findViewById(R.id.tv_xfooterbar_5);
        tv_xfooterbar_6 = (TextView)activity.findViewById(R.id.tv_xfooterbar_6);
        tv_xfooterbar_7 = (TextView)activity.findViewById(R.id.tv_xfooterbar_7);
        tv_xfooterbar_8 = (TextView)activity.findViewById(R.id.tv_xfooterbar_8);
        textviews = new TextView[]{tv_xfooterbar_1, tv_xfooterbar_2, tv_xfooterbar_3, tv_xfooterbar_4, tv_xfooterbar_5, tv_xfooterbar_6, tv_xfooterbar_7, tv_xfooterbar_8};

        tv_xfooterbar_count1 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count1);
        tv_xfooterbar_count2 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count2);
        tv_xfooterbar_count3 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count3);
        tv_xfooterbar_count4 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count4);
        tv_xfooterbar_count5 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count5);
        tv_xfooterbar_count6 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count6);
        tv_xfooterbar_count7 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count7);
        tv_xfooterbar_count8 = (TextView)activity.findViewById(R.id.tv_xfooterbar_count8);
        textviews_count = new TextView[]{tv_xfooterbar_count1, tv_xfooterbar_count2, tv_xfooterbar_count3, tv_xfooterbar_count4, tv_xfooterbar_count5, tv_xfooterbar_count6, tv_xfooterbar_count7, tv_xfooterbar_count8};

        layout_xfooterbar_1 = activity.findViewById(R.id.layout_xfooterbar_1);
        layout_xfooterbar_2 = activity.findViewById(R.id.layout_xfooterbar_2);
        layout_xfooterbar_3 = activity.findViewById(R.id.layout_xfooterbar_3);
        layout_xfooterbar_4 = activity.findViewById(R.id.layout_xfooterbar_4);
        layout_xfooterbar_5 = activity.findViewById(R.id.layout_xfooterbar_5);
        layout_xfooterbar_6 = activity.findViewById(R.id.layout_xfooterbar_6);
        layout_xfooterbar_7 = activity.findViewById(R.id.layout_xfooterbar_7);
        layout_xfooterbar_8 = activity.findViewById(R.id.layout_xfooterbar_8);
        views = new View[]{layout_xfooterbar_1, layout_xfooterbar_2, layout_xfooterbar_3, layout_xfooterbar_4, layout_xfooterbar_5, layout_xfooterbar_6, layout_xfooterbar_7, layout_xfooterbar_8};
    }

    /**
     * Same lookups as initViews_for_Activity, but scoped to rootView's subtree.
     */
    private void initViews_for_RootView(View rootView) {
        tv_xfooterbar_1 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_1);
        tv_xfooterbar_2 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_2);
        tv_xfooterbar_3 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_3);
        tv_xfooterbar_4 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_4);
        tv_xfooterbar_5 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_5);
        tv_xfooterbar_6 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_6);
        tv_xfooterbar_7 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_7);
        tv_xfooterbar_8 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_8);
        textviews = new TextView[]{tv_xfooterbar_1, tv_xfooterbar_2, tv_xfooterbar_3, tv_xfooterbar_4, tv_xfooterbar_5, tv_xfooterbar_6, tv_xfooterbar_7, tv_xfooterbar_8};

        tv_xfooterbar_count1 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count1);
        tv_xfooterbar_count2 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count2);
        tv_xfooterbar_count3 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count3);
        tv_xfooterbar_count4 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count4);
        tv_xfooterbar_count5 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count5);
        tv_xfooterbar_count6 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count6);
        tv_xfooterbar_count7 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count7);
        tv_xfooterbar_count8 = (TextView)rootView.findViewById(R.id.tv_xfooterbar_count8);
        textviews_count = new TextView[]{tv_xfooterbar_count1, tv_xfooterbar_count2, tv_xfooterbar_count3, tv_xfooterbar_count4, tv_xfooterbar_count5, tv_xfooterbar_count6, tv_xfooterbar_count7, tv_xfooterbar_count8};

        layout_xfooterbar_1 = rootView.findViewById(R.id.layout_xfooterbar_1);
        layout_xfooterbar_2 = rootView.findViewById(R.id.layout_xfooterbar_2);
        layout_xfooterbar_3 = rootView.findViewById(R.id.layout_xfooterbar_3);
        layout_xfooterbar_4 = rootView.findViewById(R.id.layout_xfooterbar_4);
        layout_xfooterbar_5 = rootView.findViewById(R.id.layout_xfooterbar_5);
        layout_xfooterbar_6 = rootView.findViewById(R.id.layout_xfooterbar_6);
        layout_xfooterbar_7 = rootView.findViewById(R.id.layout_xfooterbar_7);
        layout_xfooterbar_8 = rootView.findViewById(R.id.layout_xfooterbar_8);
        views = new View[]{layout_xfooterbar_1, layout_xfooterbar_2, layout_xfooterbar_3, layout_xfooterbar_4, layout_xfooterbar_5, layout_xfooterbar_6, layout_xfooterbar_7, layout_xfooterbar_8};
    }

    /**
     * The one listener serves all slots, so it must tell them apart itself, for example by
     * comparing the clicked View with views[i] or by its id.
     */
    public void setOnClickListener(View.OnClickListener listener){
        if(views != null){
            for (int i=0; i<views.length; i++) {
                views[i].setOnClickListener(listener);
            }
        }
    }


    /**
     * 初始化底边的数据.
     * @param R_drawables 图片id
     * @param drawablePosition 图片位置 0=左, 1=上, 2=右, 3=下
     * @param drawablePadding 图片和文本的间隔
     * @param texts 文本
     * @param textColor 文本颜色
     * @param textSize_sp 文本大小
     */
    public void initDateToFootBar(int[] R_drawables, int drawablePosition, int drawablePadding, String[] texts, String textColor, float textSize_sp){
        // Stored before any view work so that later selectOneToChangeUi calls can replay exactly
        // this setup.
        this.defaultDrawables = R_drawables;
        this.defaultDrawablePosition = drawablePosition;
        this.defaultDrawablePadding = drawablePadding;
        this.defaultTexts = texts;
        this.defaultTextColor = textColor;
        this.defaultTextSize_sp = textSize_sp;

        // Every slot is hidden first, and only slots that receive an icon or a text below become
        // visible. Passing arrays of length 3 shows slots 1 to 3 and leaves 4 to 8 gone.
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
        if(R_drawables != null){
            int length = R_drawables.length;
            for (int i=0; i<length; i++) {
                views[i].setVisibility(View.VISIBLE);

                // Position 0 puts the icon left of the text, TOP, RIGHT and BOTTOM use the other
                // sides, and any other value falls back to top. Intrinsic bounds size the drawable
                // by its own dimensions, and the nulls clear the other three sides.
                if(drawablePosition == 0){
                    textviews[i].setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R_drawables[i]), null, null, null);
                }else if(drawablePosition == TOP){
                    textviews[i].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawables[i]), null, null);
                }else if(drawablePosition == RIGHT){
                    textviews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R_drawables[i]), null);
                }else if(drawablePosition == BOTTOM){
                    textviews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, activity.getResources().getDrawable(R_drawables[i]));
                }else{//默认就放到上面
                    textviews[i].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawables[i]), null, null);
                }
                textviews[i].setCompoundDrawablePadding(drawablePadding);
            }
        }
        // The text pass runs separately from the icon pass, so a slot is visible if it has either
        // one; the two arrays need not have the same length.
        if(texts != null){
            int length = texts.length;
            for (int i=0; i<length; i++) {
                views[i].setVisibility(View.VISIBLE);
                textviews[i].setText(texts[i]);
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for strings it does not recognise.
                textviews[i].setTextColor(Color.parseColor(textColor));
                // -1 keeps each TextView's current size; any other value, including 0, is applied
                // in sp.
                if(textSize_sp != -1){
                    textviews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize_sp);
                }
            }
        }
    }

    /**
     * 根据下标vindex改变UI, 如果R_drawable<=0则恢复初始化状态.
     * @param vindex 0开始,对应左边到右边的下标
     * @param R_drawable 图片id
     * @param text 文本
     * @param textColor 文本颜色
     */
    public void selectOneToChangeUi(int vindex, int R_drawable, String text, String textColor){
        // Only the upper bound is checked here; an index of 8 or more is logged and nothing
        // changes.
        if(vindex < 8){
            // Resetting every slot to the stored defaults clears any earlier selection, so after
            // the call only vindex differs from the defaults. Before any initDateToFootBar call
            // the stored arrays are null, and this step just hides all slots.
            initDateToFootBar(defaultDrawables, defaultDrawablePosition, defaultDrawablePadding, defaultTexts, defaultTextColor, defaultTextSize_sp);
            // A non-positive R_drawable keeps the default icon just restored, which is how a slot
            // returns to its initial state. The icon side follows the stored position, not a new
            // argument.
            if(R_drawable > 0){
                if(defaultDrawablePosition == 0){
                    textviews[vindex].setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R_drawable), null, null, null);
                }else if(defaultDrawablePosition == TOP){
                    textviews[vindex].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawable), null, null);
                }else if(defaultDrawablePosition == RIGHT){
                    textviews[vindex].setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R_drawable), null);
                }else if(defaultDrawablePosition == BOTTOM){
                    textviews[vindex].setCompoundDrawablesWithIntrinsicBounds(null, null, null, activity.getResources().getDrawable(R_drawable));
                }else{//默认就放到上面
                    textviews[vindex].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawable), null, null);
                }
                textviews[vindex].setCompoundDrawablePadding(defaultDrawablePadding);
            }
            // A null text leaves the restored default text and colour, and a null textColor keeps
            // the default colour with the new text. Size is reapplied only when the stored size is
            // positive, while initDateToFootBar skips only -1.
            if(text != null){
                textviews[vindex].setText(text);
                if(textColor != null)
                    textviews[vindex].setTextColor(Color.parseColor(textColor));
                if(defaultTextSize_sp > 0)
                    textviews[vindex].setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize_sp);
            }
        }else{
            L.sdk("footerbar下标越界.");
        }
    }

    /**
     * 根据下表index改变UI, 参数<0则恢复初始化状态.
     * @param index 0开始,对应左边到右边的下标
     * @param isShow 是否显示
     * @param R_drawable 图片id
     * @param drawablePosition 图片位置 0=左, 1=上, 2=右, 3=下
     * @param drawablePadding 图片和文本的间隔
     * @param text 文本
     * @param textColor 文本颜色
     * @param textSize_sp 文本大小
     */
    public void selectOneToChangeUi(int index, boolean isShow, int R_drawable, int drawablePosition, int drawablePadding, String text, String textColor, float textSize_sp){
        // Same upper-bound check as the shorter overload; 8 or more is logged and ignored.
        if(index < 8){
            initDateToFootBar(defaultDrawables, defaultDrawablePosition, defaultDrawablePadding, defaultTexts, defaultTextColor, defaultTextSize_sp);

            // Visibility is set after the reset, so isShow overrides whatever the defaults decided
            // for this slot.
            if(isShow){
                views[index].setVisibility(View.VISIBLE);
            }else{
                views[index].setVisibility(View.GONE);
            }
            // Unlike the shorter overload, position and padding come from the arguments for this
            // slot only. The stored defaults stay unchanged, so the next select call restores
            // them.
            if(R_drawable > 0){
                if(drawablePosition == 0){
                    textviews[index].setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R_drawable), null, null, null);
                }else if(drawablePosition == TOP){
                    textviews[index].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawable), null, null);
                }else if(drawablePosition == RIGHT){
                    textviews[index].setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R_drawable), null);
                }else if(drawablePosition == BOTTOM){
                    textviews[index].setCompoundDrawablesWithIntrinsicBounds(null, null, null, activity.getResources().getDrawable(R_drawable));
                }else{//默认就放到上面
                    textviews[index].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R_drawable), null, null);
                }
                textviews[index].setCompoundDrawablePadding(drawablePadding);
            }
            if(text != null){
                textviews[index].setText(text);
                if(textColor != null)
                    textviews[index].setTextColor(Color.parseColor(textColor));
                // Only a positive size is applied, so -1 or 0 keeps the size restored from the
                // defaults.
                if(textSize_sp > 0)
                    textviews[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize_sp);
            }
        }else{
            L.sdk("footerbar下标越界.");
        }
    }

    /**
     * 显示或者隐藏文字上方的统计数字.
     * @param index 0开始,对应左边到右边的下标
     * @param isShow 是否显示
     * @param text 显示的文字,为空则显示默认文字
     * @param textColor 显示的文字颜色,为空则显示默认值
     * @param textSize_sp 显示的文字大小,为-1则显示默认值
     * @param R_drawable_background 背景,为-1则不换背景
     */
    public void setCountShow(int index, boolean isShow, String text, String textColor, float textSize_sp, int R_drawable_background){
        // initDateToFootBar and the select methods never touch badges, so a shown badge stays
        // until it is hidden here. index must lie in 0..7, because it indexes the eight-element
        // badge array directly.
        if(isShow){
            textviews_count[index].setVisibility(View.VISIBLE);
            // An empty or null text keeps the badge's current text; for example, setCountShow(0,
            // true, null, null, -1, -1) shows the first badge as it last was.
            if(!TextUtils.isEmpty(text))
                textviews_count[index].setText(text);
            if(!TextUtils.isEmpty(textColor))
                textviews_count[index].setTextColor(Color.parseColor(textColor));
            // Only a positive resource id replaces the background; -1 or 0 keeps the current one.
            if(R_drawable_background > 0)
                textviews_count[index].setBackgroundResource(R_drawable_background);
            if(textSize_sp > 0)
                textviews_count[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize_sp);
        }else{
            // Hiding leaves the text, colour and background in place, so showing again with empty
            // arguments brings back the last badge.
            textviews_count[index].setVisibility(View.GONE);
        }
    }

    /** 标识图标在左边 */
    public static final int LEFT = 0;
    /** 标识图标在上方 */
    public static final int TOP = 1;
    /** 标识图标在右边 */
    public static final int RIGHT = 2;
    /** 标识图标在下方 */
    public static final int BOTTOM = 3;

}
