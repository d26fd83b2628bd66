/*
 * Holds one GATT service UUID and its characteristics' UUIDs, parsed from service-discovery JSON.
 */
package hyl.xsdk.sdk.api.android.bluetooth.demo;

import java.io.Serializable;
import java.util.List;

public class XBean_bluetooth_gattService implements Serializable {
    public String gattUuid;
    public List<String> characteristicsServiceUuids;//该gattService下各特征值的UUID


}
