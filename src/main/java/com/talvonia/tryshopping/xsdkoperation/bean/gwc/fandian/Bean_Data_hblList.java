package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

/**
 {
 inherit: 1,
 openFunction: 1,
 openFunctionMust: -1,
 commonDatas: {
 content: [
 {
 lineNum: 1,
 id: "24999203460eded43ec7598007af0fa63",
 value: 1,
 isDefault: 1,
 groupId: 10000,
 companyId: 10000,
 createId: 1,
 createName: "system",
 createDate: "2016-07-06 10:29:24",
 modifyId: null,
 modifyName: "system",
 modifyDate: "2016-08-02 14:36:25"
 }
 ],
 pageIndex: 1,
 pageSize: 100,
 first: true,
 last: true,
 pageCount: 1,
 totalCount: 1
 }
 }
 */
public class Bean_Data_hblList {
    /**
     * Null when the data object has no commonDatas key.
     */
    public Bean_CommonDatas_hblList commonDatas;
    public int inherit;
    /**
     * 1 means the function is open and -1 means it is not.
     */
    public int openFunction;
    /**
     * -1 in the samples, on the same 1/-1 scale as openFunction.
     */
    public int openFunctionMust;
}
