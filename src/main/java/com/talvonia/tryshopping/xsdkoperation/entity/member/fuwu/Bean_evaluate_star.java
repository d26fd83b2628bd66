/*
 * One element of Response_evaluate_list.data, pairing an int star value with text.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

public class Bean_evaluate_star {

    public int star;//	评价星
    public String comment;//	评价内容

}
