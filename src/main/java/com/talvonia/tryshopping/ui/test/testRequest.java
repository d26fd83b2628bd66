/*
 * Marks a paged order-list request with its API path, which AnnotationUtils reads by reflection.
 */
package com.talvonia.tryshopping.ui.test;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/List")
public class testRequest extends PageRequest {

}
