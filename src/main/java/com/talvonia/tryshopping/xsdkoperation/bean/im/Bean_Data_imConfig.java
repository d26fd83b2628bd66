/*
 * Pairs the customer-service IM account settings with an integer type code.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.im;

public class Bean_Data_imConfig {

    public Bean_ImCustomerService_imConfig imCustomerService;
    public int type;/**2:im qq 其他:im易信*/


}
