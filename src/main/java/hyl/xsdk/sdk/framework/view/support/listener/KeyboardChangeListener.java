/*
 * Detects the soft keyboard showing or hiding by comparing the window's visible height on every
 * global layout of a watched view. A drop of more than 200 reports a show, a rise of more than 200
 * reports a hide, each with the height difference. The constructors register the observer; destroy
 * removes it.
 */
package hyl.xsdk.sdk.framework.view.support.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "ListenerHandler";
    private View mContentView; //一般为根布局，也可以选择其他自定义层级的父布局
    private int mOriginHeight; //原始高度
    private int mPreHeight;
    private KeyBoardListener keyBoardListen;
    /**
     * Last accepted visible height in pixels; 0 means no baseline has been recorded yet.
     */
    private int rootViewVisibleHeight;

    public void setKeyBoardListener(KeyBoardListener keyBoardListen) {
        this.keyBoardListen = keyBoardListen;
    }



    public KeyboardChangeListener(Activity context) {
        // A null context leaves mContentView null, so nothing is observed and destroy does
        // nothing.
        if (context == null){
            return;
        }
        mContentView = context.getWindow().getDecorView(); //window的decorview设置
        if (mContentView != null) {
            addContentTreeObserver(); //设置mContentView的treeObserver
        }
    }

    public KeyboardChangeListener(Fragment context, View view) {
        if (context == null){
            return;
        }
        mContentView = view;
        if (mContentView != null) {
            addContentTreeObserver(); //设置mContentView的treeObserver
        }
    }

    private View findContentView(Activity context) {
        return context.findViewById(android.R.id.content);
    }

    private void addContentTreeObserver() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
 // 当前页面的布局改变后, 获取到当前页面的可视部分
        mContentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height(); //获取当前页面的可视部分的高度
        // The first layout only records the baseline and reports nothing.
        if(rootViewVisibleHeight==0){
            rootViewVisibleHeight=visibleHeight;
            return;
        }
        if(rootViewVisibleHeight == visibleHeight){
            rootViewVisibleHeight=visibleHeight;
            return;
        }
// 根据当前可视高度与上次记录的可视高度之差(超过200)来判断软键盘是显示还是隐藏
        if (rootViewVisibleHeight - visibleHeight > 200) {
            if (keyBoardListen != null) {
                keyBoardListen.onKeyboardChange(true, rootViewVisibleHeight - visibleHeight);
            }
            rootViewVisibleHeight=visibleHeight;
        } else if(visibleHeight - rootViewVisibleHeight > 200){
            if (keyBoardListen != null) {
                keyBoardListen.onKeyboardChange(false, visibleHeight - rootViewVisibleHeight);
            }
            rootViewVisibleHeight=visibleHeight;
        }


    }

    /**
     * isShow is true when the visible height shrank; keyboardHeight is the pixel difference that
     * triggered the call.
     */
    public interface KeyBoardListener{
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    /**
     * Call when the watched view is torn down, so the view tree stops calling this object.
     */
    public void destroy() {
        if(mContentView!=null){
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }


}
