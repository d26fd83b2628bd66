package hyl.xsdk.sdk.api.android.other_api.upyun;

/**
 * 表单上传成功后返回的 json
 */
public class Bean_upload_success_result {
    public int code;
    public String message;
    /**
     * 文件在空间中的路径, 如 "/uploads/20240101/xxx.jpg"
     */
    public String url;
    public long time;
    public long file_size;
    public String mimetype;
    public String sign;
}
