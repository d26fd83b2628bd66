/*
 * A receiving bank account that can be chosen in a list, with a default flag and a local selection
 * flag. Equality and hash use only bankAccount, receivableAccount and bankName, so list lookups
 * match accounts by those three and ignore the flags.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import java.io.Serializable;

// 打款信息,
public class Bean_DataLine_shouKuanZhangHu implements Serializable {


    public String bankName;
    public String receivableAccount;// 收款账户
    public String bankAccount;// 收款账户ID
    public int isDefault;
    public boolean isSelect;

    /**
     * Two accounts are equal when all three account strings match, with null equal only to null;
     * the class must match exactly, so a subclass never equals this class. isDefault and isSelect
     * are ignored, so toggling selection does not change equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_DataLine_shouKuanZhangHu that = (Bean_DataLine_shouKuanZhangHu) o;

        if (bankAccount != null ? !bankAccount.equals(that.bankAccount) : that.bankAccount != null)
            return false;
        if (receivableAccount != null ? !receivableAccount.equals(that.receivableAccount) : that.receivableAccount != null)
            return false;
        return bankName != null ? bankName.equals(that.bankName) : that.bankName == null;

    }

    /**
     * Uses the same three fields as equals, with null counted as 0, so equal objects get equal
     * hashes. For example, bankAccount "a" with the other two null gives 97*31*31 = 93217.
     * Changing one of these fields on an object already in a HashSet leaves it under its old hash
     * bucket.
     */
    @Override
    public int hashCode() {
        int result = bankAccount != null ? bankAccount.hashCode() : 0;
        result = 31 * result + (receivableAccount != null ? receivableAccount.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        return result;
    }
}
