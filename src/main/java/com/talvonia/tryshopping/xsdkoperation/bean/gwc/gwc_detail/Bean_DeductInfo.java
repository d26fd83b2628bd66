package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 * "deductInfo": {
 * "status": "0",  抵现金额状态(0:不显示 1:抵现数量可修改 2:抵现数量不可修改)
 * "availableDeductAmount": 5.07,  可使用抵现金额(存在小数点丢失)
 * "hasDeductAmount": 0,
 * "integralCardinalNumber": 100,  积分的基本数值(假定使用1积分可抵扣0.01元，则此值填为100)
 * "amountCardinalNumber": 100,  金额的基本数值(假定使用100元可抵扣1积分则此值填为100)
 * "hasDeductIntegral": 0,  是否使用积分抵现(如：取得开启积分抵现,为-1  已开启积分抵现则为1)
 * "integral": 0  使用积分数量
 */

public class Bean_DeductInfo implements Serializable {
    /**
     * A string flag. "0" means hidden, "1" means the amount is editable and "2" means it is fixed.
     */
    public String status;
    /**
     * A double, so rounding errors can show up. Round it before display or comparison.
     */
    public double availableDeductAmount;
    public int hasDeductAmount;
    /**
     * The points per unit of money. 100 means 1 point takes off 0.01.
     */
    public double integralCardinalNumber;
    /**
     * The money per point. 100 means spending 100 earns 1 point.
     */
    public double amountCardinalNumber;
    /**
     * -1 when points deduction is switched on but not used, and 1 when it is in use.
     */
    public int hasDeductIntegral;
    public double integral;//使用积分数量
}
