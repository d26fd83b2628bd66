package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * {
 "code": 1,
 "message": "操作成功",
 "messageDetail": "操作成功!",
 "data":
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
 },
 {
 lineNum: 2,
 id: "6cdbfd2a93602b6bf47e70b41c0aa352",
 value: 0.98,
 isDefault: -1,
 groupId: 10000,
 companyId: 10000,
 createId: 1,
 createName: "system",
 createDate: "2016-07-06 10:32:52",
 modifyId: null,
 modifyName: "system",
 modifyDate: "2016-07-06 10:32:52"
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
 }
 */
public class Response_hblList extends BaseResponse_Talvonia implements Serializable{
    /**
     * Wraps openFunction flags and the paged multiplier rows. Null when the "data" key is absent.
     */
    public Bean_Data_hblList data;
}
