/*
 * Wraps a chat user's ID, name and logo URL in a nested Info object. getChatInfo returns null when
 * no info was set, so check it before reading Info's fields.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class GetChatUserInfoResponse extends BaseResponse {
    private Info chatInfo;

    public Info getChatInfo() {
        return chatInfo;
    }

    /**
     * Info is a non-static inner class, so every Info instance belongs to an enclosing response
     * object.
     */
    public class Info {
        private String chatUserID;
        private String chatUserName;
        private String chatUserLogoUrl;

        public String getChatUserID() {
            return chatUserID;
        }

        public String getChatUserName() {
            return chatUserName;
        }

        public String getChatUserLogoUrl() {
            return chatUserLogoUrl;
        }
    }
}
