// Stand-in for Tencent TUIKit's ICustomMessageViewGroup (where a custom message's view is put).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
