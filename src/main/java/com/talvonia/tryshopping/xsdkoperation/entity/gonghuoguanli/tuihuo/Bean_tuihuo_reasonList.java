package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import java.util.List;

//退货 原因
public class Bean_tuihuo_reasonList {

    /**
     * content : [{"reason":"质量问题","ID":"a8bedf07-8494-4b6d-9b17-f37fec4560d7"},{"reason":"错发","ID":"d91f3c56-6198-4f12-a418-9a1c61891124"},{"reason":"或疑为假冒商品","ID":"9104eb19-0461-464f-895a-4bc3e24e75df"},{"reason":"包装或商品描述不符","ID":"6ab2b16b-e6c5-4143-8446-285a5c6b9e21"},{"reason":"商品已损坏","ID":"a1693c33-3b2c-4ca7-b8b2-9f03b6d4b1d3"},{"reason":"未按约定时间发货","ID":"acc164e3-739d-4f8a-bc64-e9ef9860c29e"},{"reason":"无理由退货","ID":"455933e2-2f39-4ad7-8824-4c5e3c8482cc"},{"reason":"其他原因","ID":"7b204ce3-801e-4eab-9ddf-93349349ecbf"}]
     */

    public List<Bean_tuihuo_reason> content;
}
