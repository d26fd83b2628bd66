/*
 * Holds one scanned device row: name, address and signal strength, plus UUID lists filled later by
 * either scan mode, and a flag that marks the connected row. Equality ignores everything except
 * name and address.
 */
package hyl.xsdk.sdk.api.android.bluetooth.demo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class XBean_bluetooth_device implements Serializable {
    public String name;
    public String address;
    public int rssi;
    public List<XBean_bluetooth_gattService> gattServiceUuids;
    public List<String> socketScanUuids;
    public boolean isUserConnecting;

    public XBean_bluetooth_device(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public XBean_bluetooth_device(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    /**
     * RSSI, UUID lists and the flag are ignored, so the same device seen at -60 and at -70 is
     * equal, and contains() treats it as already listed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        XBean_bluetooth_device that = (XBean_bluetooth_device) o;
        return Objects.equals(name, that.name) && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address);
    }
}
