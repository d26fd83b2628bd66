/*
 * One line sent when a return is confirmed, giving the order item, quantity and unit, broken down
 * into components, barcodes and batches.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_Lines_tuihuo {

    public String orderItemId;
    public double quantity;
    public String unit;


    /**
     * Each component carries its own barcodes and its batches as Bean_BatchList_tuihuo entries.
     */
    public List<Bean_BomItems_tuihuo> bomItems;
    public List<String> barCodes;  //  条码  串号 的列表,
    /**
     * This list uses BeanPdaPici, while component entries use Bean_BatchList_tuihuo, so a line and
     * its components fill different batch types.
     */
    public List<BeanPdaPici> batchList;  //  批次的信息, 批次编号, 批次生产日期, 批次出库数量, 批次剩余数量
}
