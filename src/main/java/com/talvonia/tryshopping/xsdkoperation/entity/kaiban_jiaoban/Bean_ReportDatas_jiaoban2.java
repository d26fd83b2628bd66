/*
 * Leaf row of that report tree; unlike its parent type it has no children.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;

public class Bean_ReportDatas_jiaoban2 implements Serializable {
    public String title;
    public double value;
}
