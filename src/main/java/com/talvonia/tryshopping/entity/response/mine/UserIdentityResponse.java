/*
 * Wraps one private list of UserIdentityBean entries, named DataLine, with a getter and a setter.
 * The list stays null until it is assigned.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.UserIdentityBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * “我的”里：餐厅身份切换列表 接口数据，保存数据响应对象类
 */
public class UserIdentityResponse extends BaseResponse {



    private List<UserIdentityBean> DataLine;


    public List<UserIdentityBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<UserIdentityBean> dataLine) {
        DataLine = dataLine;
    }
}
