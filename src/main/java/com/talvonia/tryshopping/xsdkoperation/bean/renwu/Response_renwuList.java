/*
 * Paged response for the renwu list whose one declared field, DataLine, holds the rows as TaskBean
 * objects. None of the paging keys in the sample comment (pageIndex, pageSize, totalCount,
 * pageCount, first, last) is declared in this class. They have to come from
 * BaseResponse_Page_Talvonia or stay unmapped.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import com.talvonia.tryshopping.entity.model.TaskBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * The list field keeps the capitalized name DataLine, matching the key in the sample, so
 * name-based JSON mapping depends on that exact spelling. Each sample row carries id, statusName,
 * endTime, taskCode, personCount and taskName keys. In the sample, 14 rows at a page size of 20
 * fit on one page, which is why pageCount is 1 and first and last are both true.
 */
public class Response_renwuList extends BaseResponse_Page_Talvonia implements Serializable {

    /**
     * DataLine : [{"id":"15c478a8aa994864afe507ba0cb68b4b","statusName":"已完成","endTime":"2018-10-14 14:35:00","taskCode":"fds","personCount":2727,"taskName":"打开fd是"},{"id":"028f128f1a6b4f0a5ce868d3b61958ba","statusName":"已完成","endTime":"2018-10-11 17:21:00","taskCode":"001","personCount":1,"taskName":"开会"},{"id":"c5e8778e9f944b8497df7c76c0b23d0f","statusName":"进行中","endTime":"2018-10-11 19:13:00","taskCode":"fds","personCount":2,"taskName":"发顺丰"},{"id":"54f43fdaf2e34b809e1d83d4b4379d18","statusName":"进行中","endTime":"2018-10-11 17:17:00","taskCode":"002","personCount":1,"taskName":"测试1010"},{"id":"3fcf90fbfb584f3f8408c857a03678e0","statusName":"进行中","endTime":"2018-10-11 17:07:00","taskCode":"001","personCount":1,"taskName":"测试"},{"id":"b5b2a8b0a99047678588297c6b7459b2","statusName":"已完成","endTime":"2018-10-10 17:15:00","taskCode":"001","personCount":1,"taskName":"测试"},{"id":"a1cab1e6297049af872767bf9bc23d28","statusName":"已完成","endTime":"2018-10-10 17:00:00","taskCode":"001","personCount":1,"taskName":"sdafd"},{"id":"48df02be93b64f5f96bef792819161f7","statusName":"进行中","endTime":"2018-10-11 19:13:00","taskCode":"fds","personCount":2,"taskName":"发顺丰"},{"id":"23df3f61e2a44c6183ca35c01a01db21","statusName":"进行中","endTime":"2018-10-11 17:25:00","taskCode":"001","personCount":1,"taskName":"14108"},{"id":"50f72e8eabba4927953e409a10428840","statusName":"已完成","endTime":"2018-10-11 14:05:00","taskCode":"1111","personCount":1,"taskName":"天天天天"},{"id":"6e655df746a993e6a6974b5100fc9cbf","statusName":"已完成","endTime":"2018-10-10 17:21:00","taskCode":"10","personCount":1,"taskName":"没有了没有了没有了没有了"},{"id":"8e4bef0574b9889ca8074df65317f7df","statusName":"进行中","endTime":"2018-10-09 15:09:00","taskCode":"333","personCount":3,"taskName":"ceshi"},{"id":"0ac38d5839bb427698826678ef5e63cf","statusName":"已完成","endTime":"2018-10-19 14:57:00","taskCode":"cs","personCount":1,"taskName":"test"}]
     * pageIndex : 1
     * pageSize : 20
     * totalCount : 14
     * pageCount : 1
     * first : true
     * last : true
     */
    public List<TaskBean> DataLine;
}
