/*
 * Request naming one document by DocEntry, alongside the base token fields.
 */
package hyl.xreabam_operation_api.daily_work.entity.list;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_baogong_detail extends BaseRequest_TokenId_Talvonia {

    public String DocEntry;
}
