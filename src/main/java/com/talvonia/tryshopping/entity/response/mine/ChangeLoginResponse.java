/*
 * Extends BaseResponse with a tokenId string, two separate lists of FunConfigsBean entries (funs
 * and funConfigs) and a list of MenuBean entries, all read through getters. Only funConfigs has a
 * setter, so callers can replace that list after the response exists, while funs, tokenId and
 * menus are assigned nowhere in this class. The nested static FunConfigsBean is a mutable holder
 * with a getter and a setter for each field, and because it is static it can be created without an
 * outer instance.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.MenuBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ChangeLoginResponse extends BaseResponse {

    /**
     * 功能配置
     */
    private List<FunConfigsBean> funs;
    private String tokenId;//令牌
    private List<FunConfigsBean> funConfigs;
    private List<MenuBean> menus;

    public List<FunConfigsBean> getFuns() {
        return funs;
    }

    public String getTokenId() {
        return tokenId;
    }

    public List<FunConfigsBean> getFunConfigs() {
        return funConfigs;
    }

    public List<MenuBean> getMenus() {
        return menus;
    }

    /**
     * Stores the given reference as is, without copying it.
     */
    public void setFunConfigs(List<FunConfigsBean> funConfigs) {
        this.funConfigs = funConfigs;
    }


    public static class FunConfigsBean {
        /**
         * isDisplay and display are separate int fields with their own accessors, and nothing here
         * links their values.
         */
        private int isDisplay;
        private String funName;
        private String industryName;
        private String industryCode;
        private String funCode;
        private int display;

        public int getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getFunName() {
            return funName;
        }

        public void setFunName(String funName) {
            this.funName = funName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public String getFunCode() {
            return funCode;
        }

        public void setFunCode(String funCode) {
            this.funCode = funCode;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }
    }
}
