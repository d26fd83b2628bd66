/*
 * Declares no fields of its own, only the Business/Pay/GetCardPayWay route tag on top of whatever
 * BaseRequest holds.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/GetCardPayWay")
public class IBoxBoolRequest extends BaseRequest {
}
