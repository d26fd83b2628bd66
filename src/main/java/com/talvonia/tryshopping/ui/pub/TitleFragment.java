package com.talvonia.tryshopping.ui.pub;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.base.ConfigTitle;

/**
 * 标题栏中间显示页面标题的 Fragment
 */
public class TitleFragment extends BaseFragment implements ConfigTitle {

    private CharSequence title;
    private TextView tvTitle;

    public static TitleFragment newInstance() {
        return new TitleFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_empty;
    }

    @Override
    public void xInitView(View view) {
        tvTitle = new TextView(view.getContext());
        TextViewCompat.setTextAppearance(tvTitle, R.style.TitleText);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setText(title);
        ((ViewGroup) view).addView(tvTitle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
