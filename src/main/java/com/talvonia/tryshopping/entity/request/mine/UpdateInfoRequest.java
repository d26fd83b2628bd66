/*
 * Request tagged with ApiCode "Common/UpdateUser" that carries a head image string with its width
 * and height, a user name and a sex value.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/UpdateUser")
public class UpdateInfoRequest extends BaseRequest {

    private String headImage;    //头像
    private int himgWidth; // 头像宽
    private int himgHeigh;  //头像高
    private String userName; //店主姓名
    private String sex;  //性别

    /**
     * Width comes before height, and both are ints, so swapping them compiles; zero or negative
     * sizes are accepted because nothing is checked.
     */
    public UpdateInfoRequest(String headImage, int himgWidth, int himgHeigh, String userName, String sex) {
        this.headImage = headImage;
        this.himgWidth = himgWidth;
        this.himgHeigh = himgHeigh;
        this.userName = userName;
        this.sex = sex;
    }
}
