/*
 * Result of confirming a check, carrying only the inherited result code and text.
 */
package com.talvonia.tryshopping.entity.response.check;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class CheckConfirmResponse extends BaseResponse {
}
