package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业缴费列表（第一页） --业务通信
 */
@ApiCode("Estate/Fee/List")
public class PropertyFreeRequest extends PageRequest {
}
