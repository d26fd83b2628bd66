/*
 * Holds a page number and a total page count for paged results.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

public class BaseBeanItemsPage {

    public int number;
    public int totalPages; // 总页数
}
