package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 公告列表(第一页） --业务通信
 */
@ApiCode("Estate/Notice/List")
public class PropertyNoticeRequest extends PageRequest {
}
