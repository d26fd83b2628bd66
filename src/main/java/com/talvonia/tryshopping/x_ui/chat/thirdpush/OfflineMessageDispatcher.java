package com.talvonia.tryshopping.x_ui.chat.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * Reads the chat an offline push points at from the "ext" extra of the intent the push opened:
 * a JSON {"entity": {...OfflineMessageBean...}}. Returns null when the intent carries none.
 */
public class OfflineMessageDispatcher {

    private static class OfflineMessageContainerBean {
        OfflineMessageBean entity;
    }

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        String ext = bundle.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean bean = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            return bean == null ? null : bean.entity;
        } catch (Exception e) {
            return null;
        }
    }
}
