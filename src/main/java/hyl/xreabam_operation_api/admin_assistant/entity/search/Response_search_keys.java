/*
 * Keyword list response; DataLine holds one Bean_search_key per keyword and is null until
 * assigned.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 *  返回结果 关键字列表
 */
public class Response_search_keys extends BaseResponse_Talvonia implements Serializable {

    public List<Bean_search_key> DataLine;
}
