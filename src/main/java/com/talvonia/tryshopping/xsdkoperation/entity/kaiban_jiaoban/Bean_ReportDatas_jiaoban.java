/*
 * One report row with a title and value, plus a list of Bean_ReportDatas_jiaoban2 children, giving
 * a two-level tree.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import java.io.Serializable;
import java.util.List;

public class Bean_ReportDatas_jiaoban implements Serializable {
    public String title;
    public double value;
    public List<Bean_ReportDatas_jiaoban2> children;
}
