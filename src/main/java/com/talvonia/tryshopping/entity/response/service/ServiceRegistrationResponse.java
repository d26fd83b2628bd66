/*
 * Adds no members, so it exposes just what BaseResponse defines.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ServiceRegistrationResponse extends BaseResponse {
}
