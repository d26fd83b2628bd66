/*
 * Adds no fields, so it carries only what BaseResponse defines.
 */
package com.talvonia.tryshopping.entity.response.activity;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddActivityResponse extends BaseResponse {
}
