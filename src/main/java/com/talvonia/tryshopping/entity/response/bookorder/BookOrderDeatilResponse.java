package com.talvonia.tryshopping.entity.response.bookorder;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class BookOrderDeatilResponse extends BaseResponse {
}
