package hyl.xsdk.sdk.api.android.sensor;

/**
 * 传感器三个轴的值
 */
public class Bean_SensorValue {
    public float value0;
    public float value1;
    public float value2;

    public Bean_SensorValue(float value0, float value1, float value2) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
    }
}
