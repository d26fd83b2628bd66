/*
 * Serializable order-type node carrying a ParentID link, its own TypeID, TypeCode and TypeName,
 * and an fCode. Equality and hashing use the four type fields together and leave fCode out, so two
 * nodes that differ only in fCode match.
 */
package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class PlaceOrderTypeSub implements Serializable {

    public String ParentID;
    public String TypeID;
    public String TypeCode;
    public String TypeName;
    public String fCode;

    public String getfCode() {
        return fCode;
    }

    public void setfCode(String fCode) {
        this.fCode = fCode;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * Each of the four fields is compared in turn, with two nulls treated as equal. The first
     * mismatch returns false, and a different runtime class never matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PlaceOrderTypeSub that = (PlaceOrderTypeSub) o;

        if (ParentID != null ? !ParentID.equals(that.ParentID) : that.ParentID != null)
            return false;
        if (TypeID != null ? !TypeID.equals(that.TypeID) : that.TypeID != null)
            return false;
        if (TypeCode != null ? !TypeCode.equals(that.TypeCode) : that.TypeCode != null)
            return false;
        return TypeName != null ? TypeName.equals(that.TypeName) : that.TypeName == null;

    }

    /**
     * A 31-multiplier fold over the same four fields that equals uses, with null counting as 0.
     * For example, field hashes h1 to h4 give ((h1*31+h2)*31+h3)*31+h4, and overflow wraps
     * silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = ParentID != null ? ParentID.hashCode() : 0;
        result = 31 * result + (TypeID != null ? TypeID.hashCode() : 0);
        result = 31 * result + (TypeCode != null ? TypeCode.hashCode() : 0);
        result = 31 * result + (TypeName != null ? TypeName.hashCode() : 0);
        return result;
    }
}
