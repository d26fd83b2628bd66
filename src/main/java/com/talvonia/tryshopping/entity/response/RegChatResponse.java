/*
 * Holds the result of registering for chat: a token plus the user's ID, name and logo URL, all
 * inside a nested Info. getChatInfo returns null if nothing was set.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class RegChatResponse extends BaseResponse {
    private Info chatInfo;

    public Info getChatInfo() {
        return chatInfo;
    }

    /**
     * Info is a non-static inner class, so each instance belongs to one enclosing response. No
     * setters exist, so it is read-only here.
     */
    public class Info {
        private String chatToken;
        private String chatUserID;
        private String chatUserName;
        private String chatUserLogoUrl;

        public String getChatToken() {
            return chatToken;
        }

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
