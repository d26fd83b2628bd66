/*
 * Holds one code/content pair from an option list plus a user-selection flag. Equality and hashing
 * look only at code, so content and isUserSelect do not affect set or map lookups.
 */
package hyl.xreabam_operation_api.base.entity.common_list_type;

import java.io.Serializable;

public class Bean_CommonListType implements Serializable {
    public String code;
    public String content;
    public boolean isUserSelect;

    // Two items are equal when their codes are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bean_CommonListType that = (Bean_CommonListType) o;

        return code != null ? code.equals(that.code) : that.code == null;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which keeps this consistent with equals treating two null codes
        // as equal.
        return code != null ? code.hashCode() : 0;
    }
}
