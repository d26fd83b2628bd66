package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * {
 PageCount: 1,
 inherit: 1,
 TotalCount: 2,
 DataLine: [
 {
 linNum: "1",
 id: "1",
 ctypeName: "1",
 remark: null,
 typeCode: "FANDIAN",
 defaultValue: 0,
 ckey: "1582621252515",
 fid: "215568",
 ctypeCode: "FANDIAN",
 typeName: "返点",
 cvalue: "1",
 lineNum: "1"
 },
 {
 linNum: "2",
 id: "2",
 ctypeName: "2",
 remark: null,
 typeCode: "FANDIAN",
 defaultValue: 0,
 ckey: "1582622730719",
 fid: "215568",
 ctypeCode: "FANDIAN",
 typeName: "返点",
 cvalue: "2",
 lineNum: "2"
 }
 ],
 openFunction: -1,
 PageIndex: 1,
 openFunctionMust: -1,
 ErrorCode: "",
 PageSize: -1
 }
 */
public class Response_getFDList extends BaseResponse_Talvonia implements Serializable{
    /**
     * The capitalised names match the JSON keys, so renaming these fields breaks parsing.
     */
    public int PageIndex;
    /**
     * -1 in the sample, so do not use it as a divisor or loop bound without checking.
     */
    public int PageSize;
    public int PageCount;
    public int TotalCount;
    /**
     * An empty string when there is no error, going by the sample.
     */
    public String ErrorCode;
    public int inherit;
    public int openFunction;
    public int openFunctionMust;
    /**
     * Null when the response has no DataLine key.
     */
    public List<Bean_DataLine_FDList> DataLine;
}
