/*
 * Result of the warehouse-in step of a transfer, with only the inherited result code and text.
 */
package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AllotOrderWhsInResponse extends BaseResponse {
}
