/*
 * Sets the title bar text and reads the member id from the extra under key "0". It passes that id
 * and the label "已失效" to a new MemberQuanYiKaFragment. It then places that fragment into
 * R.id.layout_fragment and shows it.
 */
package com.talvonia.tryshopping.ui.member;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

public class InvalidQuanYiKaActivity extends XBaseActivity {
    @Override
    public int getContentView() {
        return R.layout.a_act_invalid_quanyika;
    }

    @Override
    public void setView() {
        String title = "失效卡";
        setXTitleBar_CenterText(title);
        String memberId = getIntent().getStringExtra("0");
        MemberQuanYiKaFragment frag = new MemberQuanYiKaFragment();
        api.setDataToFragment(frag, "已失效", memberId);
        api.setFragment(InvalidQuanYiKaActivity.this, R.id.layout_fragment, false, frag);
        api.showFragment(InvalidQuanYiKaActivity.this, false, frag, null);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns an empty array, so no view ids are listed for click handling.
        return new int[0];
    }
}
