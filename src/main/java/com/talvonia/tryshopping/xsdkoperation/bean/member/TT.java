/*
 * An empty public class with no fields and no methods, only the default constructor.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member;

public class TT {
}
