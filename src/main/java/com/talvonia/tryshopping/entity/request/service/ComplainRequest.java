package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业投诉建议列表(第一页） --业务通信
 */
@ApiCode("Estate/Demand/Proposal/List")
public class ComplainRequest extends PageRequest {
}
