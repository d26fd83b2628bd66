/*
 * One plan cached for offline use: a check result's name and code, with its question codes and
 * result text held as strings.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

public class Bean_OffLine_Plans {
    public String checkResultName;
    public String checkResultCode;
    public String qCodeListStr;
    public String checkResultStr;
}
