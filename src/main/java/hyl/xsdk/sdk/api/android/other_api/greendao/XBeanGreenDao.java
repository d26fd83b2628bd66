/*
 * Plain record of public fields: an id pair, text fields such as name, explain, example and
 * reference, two int fields, and five spare custom strings.
 */
package hyl.xsdk.sdk.api.android.other_api.greendao;

public class XBeanGreenDao {
    /**
     * 表实体类
     */
    public long _Id;
    public String _uuid;

    public String name;
    public int count;
    public int isX;
    public String pingyin;
    public String explain;
    public String date;
    public String isCollect;

    public String example;//例句
    public String reference;//相关词语

    public String custom1;//自定义1
    public String custom2;//自定义2
    public String custom3;//自定义3
    public String custom4;//自定义4
    public String custom5;//自定义5
}
