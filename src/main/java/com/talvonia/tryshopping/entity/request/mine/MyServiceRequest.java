/*
 * Paged request tagged with ApiCode "Convenience/Concern/List" that adds a category string, ctype,
 * and a longitude and latitude pair.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Convenience/Concern/List")
public class MyServiceRequest extends PageRequest {

    private String ctype;/*"Shopping",		//购物
							"Food",			//美食
							"Residence",	//住宿
							"Recreation"	//娱乐*/
    private double longitude;
    private double latitude;

    /**
     * Longitude comes before latitude, and both are doubles, so passing them reversed compiles
     * without complaint.
     */
    public MyServiceRequest(String ctype, double longitude, double latitude) {
        this.ctype = ctype;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
