/*
 * Response whose oMonitorT field holds a list of JianCeType code and name pairs.
 */
package hyl.xreabam_operation_api.daily_work.entity.jiance;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_jiance_type extends BaseResponse_Talvonia {

    public List<JianCeType> oMonitorT;

}
