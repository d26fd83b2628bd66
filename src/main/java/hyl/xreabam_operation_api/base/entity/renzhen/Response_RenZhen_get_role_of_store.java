package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_RenZhen_get_role_of_store extends BaseResponse_Talvonia {
    /**
     * Field name must stay capitalised as DataLine to match the JSON key in the response.
     */
    public List<Bean_Get_Role_of_Store> DataLine;
//    list	表示对象列表,Array,以下为其中一个对象
    /**
     * 返回示例(成功)
     * {
     *     "ecode": 0,
     *     "desc": "",
     *     "timestamp": "1458797719741",
     *     "DataLine": [
     *         {
     *             "imageUrl": "表示用户图像,String",
     *             "userType": "表示角色id,String",
     *             "userTypeName": "表示角色名称,String"
     *         }
     *     ]
     * }
     */
  }
