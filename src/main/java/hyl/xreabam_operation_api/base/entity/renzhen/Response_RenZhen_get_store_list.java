package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * The JSON key is DataLine with a capital D, so this field name must not be renamed.
 */
public class Response_RenZhen_get_store_list extends BaseResponse_Talvonia {
   /**
    * Per the sample, companyName and groupName may be swapped relative to their field comments.
    */
   public List<Bean_Get_Store_List_Item> DataLine;
//    list	表示对象列表,Array,以下为其中一个对象
    /**
     * 返回(成功)
     * {
     *     "ecode": 0,
     *     "desc": "",
     *     "timestamp": "1458797719741",
     *     "DataLine": [
     *         {
     *             "brandLogo": "表示品牌logo,string",
     *             "companyName": "表示公司名称,string",
     *             "scId": "商城ID,String",
     *             "groupName": "表示品牌名称,string",
     *         }
     *     ]
     * }
     */
}
