package hyl.xreabam_operation_api.base;

import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterDataLine;
import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterSearchCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 临时保存的用于修改之后传递的变量
 */
public class TalvoniaTempData {

    /**
     * app版本是否有更新最新版本：true：更新了；false：没更新
     */
    public static boolean tag_isHasNewVersion;

    /**
     * item中的title
     */
    public static String advanceFilter_itemTitle;
    /**
     * item处于父类的几级位置
     */
    public static int advanceFilter_itemPosition;
    /**
     * 高级筛选-显示的list数据
     */
    public static List<AdvanceFilterDataLine> advanceFilter_list = new ArrayList<AdvanceFilterDataLine>();
    /**
     * 高级筛选-保存的筛选条件的数据
     */
    public static List<AdvanceFilterSearchCondition> advanceFilter_searchBeans = new ArrayList<AdvanceFilterSearchCondition>();
    /**
     * 临时保存的开始时间
     */
    public static String advanceFilter_start_data_time;
    /**
     * 临时保存的结束时间
     */
    public static String advanceFilter_end_data_time;

}
