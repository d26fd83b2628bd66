/*
 * Serializable response with a list of Bean_UserAddressListItem in DataLine, one separate item in
 * addressMap, and an int isEditAddress flag.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.base.entity.login.Bean_UserAddressListItem;

import java.io.Serializable;
import java.util.List;

public class Response_user_address_list extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_UserAddressListItem> DataLine;
    /**
     * A single Bean_UserAddressListItem, not a map.
     */
    public Bean_UserAddressListItem addressMap;

    public int isEditAddress;//是否可以编辑，如编辑其他地址需要填写详细地址 （0默认，不可编辑，1,可以编辑） 自提地址是用的，
}
