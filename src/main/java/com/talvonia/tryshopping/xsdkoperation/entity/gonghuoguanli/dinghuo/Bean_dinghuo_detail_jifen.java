/*
 * Three doubles, deductAmount, totalOverbookAmount and deductIntegral, each defaulting to 0.0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuo_detail_jifen implements Serializable {

    public double deductAmount;
    public double totalOverbookAmount;
    public double deductIntegral;
}
