/*
 * Code and name pair, listed in Response_jiance_type.oMonitorT.
 */
package hyl.xreabam_operation_api.daily_work.entity.jiance;

public class JianCeType {

    public String Code;
    public String Name;
}
