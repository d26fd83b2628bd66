/*
 * Holds one orientation reading as three named angles, optionally with the raw value[0..2] it came
 * from. The three-argument constructor leaves value0 to value2 at 0.0, so a zero there does not
 * mean a measured zero.
 */
package hyl.xsdk.sdk.api.android.sensor;

public class Bean_orientation{

    public Bean_orientation(double azimuth, double pitch, double roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }

    public Bean_orientation(double azimuth, double pitch, double roll, double value0, double value1, double value2) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
    }

    public double azimuth; // 方位角
    public double pitch;   // 倾斜角
    public double roll;    // 翻滚角

    public double value0;  //原 value[0]
    public double value1;  //原 value[1]
    public double value2;  //原 value[2]
}
