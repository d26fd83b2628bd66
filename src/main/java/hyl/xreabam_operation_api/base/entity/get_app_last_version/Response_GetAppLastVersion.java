/*
 * Latest-version record, serializable, with a numeric Version, version name, file name and
 * creation time; IsForce and IsActive arrive as int flags.
 */
package hyl.xreabam_operation_api.base.entity.get_app_last_version;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_GetAppLastVersion extends BaseResponse_Talvonia implements Serializable {
    public String id;
    public long Version;
    public String VersionName;
    public int IsForce;
    public String FileName;
    public String CreateTime;
    public int IsActive;
}
