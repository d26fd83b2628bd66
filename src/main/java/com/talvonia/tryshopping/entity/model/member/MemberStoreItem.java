package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class MemberStoreItem implements Serializable {

    public int gtype;
    public String amount;
    public String createDate;
    public String status;
    public Staff staff;

    public static class Staff implements Serializable {
        public String staffName;
    }

    public int getGtype() {
        return gtype;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }
}
