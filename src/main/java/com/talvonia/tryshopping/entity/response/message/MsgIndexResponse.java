/*
 * Extends BaseResponse rather than PageResponse and holds a read-only DataLine list of MsgBean
 * items that this class never assigns.
 */
package com.talvonia.tryshopping.entity.response.message;

import com.talvonia.tryshopping.entity.model.MsgBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/*
 * 描述：消息中心
 *
 */
public class MsgIndexResponse  extends BaseResponse {

    private List<MsgBean> DataLine;

    public List<MsgBean> getDataLine() {
        return DataLine;
    }
}
