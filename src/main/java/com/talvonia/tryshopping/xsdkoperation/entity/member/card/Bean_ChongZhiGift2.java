/*
 * Carries one chosen gift: which spec of which item, how many, and optional lists of unique
 * barcodes and batches tied to that choice.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

/**
 * 选择赠品时使用的 Bean
 */
public class Bean_ChongZhiGift2 {

    public String specId;

    public String itemId;

    public int quantity;

    public List<Bean_Items_detail_uniqueCode> barcodeList;

    public List<BeanPdaPici> batchList;

}
