/*
 * Wraps the Android SensorManager behind static helpers that share one lazily fetched manager, and
 * supplies a shared listener that turns sensor readings into event-bus posts. The listener smooths
 * magnetic, gravity and accelerometer samples with a 0.9/0.1 low-pass filter into static arrays,
 * then derives azimuth, pitch and roll in degrees from rotation matrices. The magnetic branch
 * reads the gravity array and the accelerometer branch reads the magnetic array, so the paired
 * sensors must both be registered to the same listener, as registerOrientationSensor does. The
 * lower helpers snap, blend, wrap and name compass angles, and one method drives the vibrator.
 */
package hyl.xsdk.sdk.api.android.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

import java.util.List;

/**
 * 传感器工具类：请在合适的地方(如在Activity的onDestroy方法中)<br>
 * 调用
 * <blockquote>
 * <pre>
 *  XSensorUtils.unregisterListener(Context,SensorEventListener);
 * </pre></blockquote><p>
 * 关闭传感器.
 * <p>
 *     <em>调用示例</em>
 * <blockquote>
 * <pre>
 *   public class MainActivity extends Activity {
 *
 *     @Override
 *     protected void onCreate(Bundle savedInstanceState) {
 *         super.onCreate(savedInstanceState);
 *         XSensorUtils.registerOrientationSensor(this,XSensorUtils.xOrientationSensorEventListener);
 *     }
 *
 *     @Override
 *     public void onDestroy() {
 *         super.onDestroy();
 *         XSensorUtils.unregisterOrientationSensor(this,XSensorUtils.xOrientationSensorEventListener);
 *     }
 * }
 * </pre></blockquote>
 */
public class XSensorUtils {

    /**
     * Filled on the first call to any of the three register/unregister/list methods, using that
     * caller's context; later contexts are ignored.
     */
    private static SensorManager sensorManager; //传感器管理器
    //使用EventBus
    private static float[] MAGNETIC_FIELD_Values = new float[3]; //磁场;非手机坐标系特征值数组;用于计算方向
    /**
     * Written only by the accelerometer branch, which pairs it with MAGNETIC_FIELD_Values to build
     * its own orientation.
     */
    private static float[] ACCELEROMETER_Values = new float[3]; //加速度;非手机坐标系特征值数组;用于计算方向
    private static float[] GYROSCOPE_Values = new float[3]; //陀螺仪;非手机坐标系特征值数组;
    /**
     * Written only by the gravity branch and read by the magnetic branch as the gravity vector; it
     * stays all zeros until the first gravity event arrives.
     */
    private static float[] GRAVITY_Values = new float[3]; //重力;手机坐标系特征数组;用于计算方向
    /**
     * Written only by the TYPE_ORIENTATION branch, whose values are already in degrees.
     */
    private static double[] ORIENTATION_Values = new double[3]; //方向角,倾斜角,翻转角;直接读的手机坐标系特征值数组
    //
    private static float[] Orientation_ACCELEROMETER_r = new float[9]; //加速度;非手机坐标系特征值数组;用于计算方向
    /**
     * Radians output of getOrientation for the accelerometer branch: azimuth, pitch, roll.
     */
    private static float[] Orientation_ACCELEROMETER_Values = new float[3];
    private static float[] Orientation_GRAVITY_r = new float[9]; //重力;手机坐标系特征数组;用于计算方向
    private static float[] Orientation_GRAVITY_Values = new float[3];
    /**
     * 3x3 rotation matrix stored as nine floats, filled by getRotationMatrix in the magnetic
     * branch.
     */
    private static float[] Orientation_MAGNETIC_FIELD_r = new float[9]; //磁场;非手机坐标系特征值数组;用于计算方向
    private static float[] Orientation_MAGNETIC_FIELD_Values = new float[3];
    /**
     * Smoothing weight: filtered = 0.9 * previous + 0.1 * sample, e.g. previous 40 and sample 50
     * give 41.
     */
    static final float alpha_09=0.9f;
    /**
     * Running filter state per axis; a component 0 of exactly 0 is taken to mean the filter has
     * not been seeded yet.
     */
    private static float temp_MAGNETIC_FIELD_Value_0=0, temp_MAGNETIC_FIELD_Value_1=0, temp_MAGNETIC_FIELD_Value_2=0;
    private static float temp_GRAVITY_Value_0=0, temp_GRAVITY_Value_1=0, temp_GRAVITY_Value_2=0;
    private static float temp_ACCELEROMETER_Value_0=0, temp_ACCELEROMETER_Value_1=0, temp_ACCELEROMETER_Value_2=0;
    /**
     * Set false while the magnetic branch computes and back to true at its end; that branch runs
     * only when the flag is true.
     */
    private static boolean isJScomplete=true;

    /**
     * 获得所有的传感器。如果当前设备连一个传感器也没有，那么集合为空。
     *
     * @param context
     * @return 全部传感器。
     */
    public static List<Sensor> getAllSensors(Context context) {
        // Lazily obtains the manager, then asks for every sensor type at once.
        if (sensorManager==null) sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager.getSensorList(Sensor.TYPE_ALL);
    }

    /**
     * 注册监听器。
     *
     * @param context
     * @param listener 传感器监听器
     * @param sensor_type 具体的传感器种类
     * @param samplingPeriod 传感器采样值的时间间隔，如SENSOR_DELAY_NORMAL、SENSOR_DELAY_UI、SENSOR_DELAY_GAME、SENSOR_DELAY_FASTEST。
     */
    public static void registerListener(Context context, SensorEventListener listener, int sensor_type, int samplingPeriod) {
        if (sensorManager==null) sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Picks the device's default sensor of the requested type.
        Sensor sensor = sensorManager.getDefaultSensor(sensor_type);                //得到特定的传感器
        sensorManager.registerListener(listener, sensor, samplingPeriod);       //注册其监听器
    }

    /**
     * 反注册监听器（就是关闭传感器）。
     *
     * @param context
     * @param listener
     */
    public static void unregisterListener(Context context, SensorEventListener listener) {
        if (sensorManager==null) sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Detaches this listener from every sensor it was registered for, not just one type.
        sensorManager.unregisterListener(listener);
    }

    ///////////////////////////////需要提取包装的地方///////////////////////////////
    /**
     * 注册 方向传感器 监听器。
     *
     * @param context
     * @param sensorEventListener
     */
    public static void registerOrientationSensor(Context context, SensorEventListener sensorEventListener) {
        // The same listener gets both magnetic and gravity events; its magnetic branch needs the
        // gravity values stored by the gravity branch.
        XSensorUtils.registerListener(context, sensorEventListener, Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_DELAY_NORMAL);
        XSensorUtils.registerListener(context, sensorEventListener, Sensor.TYPE_GRAVITY, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 反注册 方向传感器 监听器。
     *
     * @param context
     * @param sensorEventListener
     */
    public static void unregisterOrientationSensor(Context context, SensorEventListener sensorEventListener) {
        // A single call suffices because unregisterListener removes the listener from both
        // sensors.
        XSensorUtils.unregisterListener(context, sensorEventListener);
    }

    /**
     * 方向传感器监听器
     */
    static public SensorEventListener xOrientationSensorEventListener = new SensorEventListener() {
        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        // Dispatches on the sensor type; each branch filters, logs, stores into the static arrays
        // and posts its own tagged event.
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Magnetic branch: smooths the field, then builds orientation from it together with
            // the latest smoothed gravity.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
                // Work runs only when the flag is true; it is cleared here and restored after the
                // post.
                if (isJScomplete){
                    isJScomplete=false;
                    L.sensor("a地磁传感器,地磁[0]="+event.values[0]+
                            ",地磁[1]="+event.values[1]+",地磁[2]="+event.values[2]);
                    // Seeds the filter with the first raw sample so the output does not ramp up
                    // from zero; only component 0 is tested.
                    if (temp_MAGNETIC_FIELD_Value_0==0) {
                        temp_MAGNETIC_FIELD_Value_0=event.values[0];
                        temp_MAGNETIC_FIELD_Value_1=event.values[1];
                        temp_MAGNETIC_FIELD_Value_2=event.values[2];
                    }
                    // Example: filtered 20.0 and sample 30.0 give 20.0*0.9 + 30.0*0.1 = 21.0.
                    temp_MAGNETIC_FIELD_Value_0=temp_MAGNETIC_FIELD_Value_0*alpha_09+event.values[0]*(1-alpha_09);
                    temp_MAGNETIC_FIELD_Value_1=temp_MAGNETIC_FIELD_Value_1*alpha_09+event.values[1]*(1-alpha_09);
                    temp_MAGNETIC_FIELD_Value_2=temp_MAGNETIC_FIELD_Value_2*alpha_09+event.values[2]*(1-alpha_09);
                    MAGNETIC_FIELD_Values[0] = temp_MAGNETIC_FIELD_Value_0;
                    MAGNETIC_FIELD_Values[1] = temp_MAGNETIC_FIELD_Value_1;
                    MAGNETIC_FIELD_Values[2] = temp_MAGNETIC_FIELD_Value_2;
                    L.sensor("b地磁传感器,地磁[0]="+MAGNETIC_FIELD_Values[0]+
                            ",地磁[1]="+MAGNETIC_FIELD_Values[1]+",地磁[2]="+MAGNETIC_FIELD_Values[2]);

                    // Rotation matrix from the smoothed gravity and magnetic vectors; the
                    // inclination matrix is not needed, so null is passed.
                    SensorManager.getRotationMatrix(Orientation_MAGNETIC_FIELD_r, null, GRAVITY_Values, MAGNETIC_FIELD_Values);
                    // Fills azimuth, pitch and roll in radians, which are converted to degrees
                    // below.
                    SensorManager.getOrientation(Orientation_MAGNETIC_FIELD_r, Orientation_MAGNETIC_FIELD_Values);
                    double azimuth = Math.toDegrees(Orientation_MAGNETIC_FIELD_Values[0]);
                    // Maps the signed azimuth onto 0..360, e.g. -30 becomes 330.
                    if (azimuth < 0) azimuth += 360;
                    azimuth = XNumberUtils.doubleByBigDecimal(1, azimuth);//保留一位小数
                    // Pitch is left signed; only azimuth and roll are shifted by 360.
                    double pitch = Math.toDegrees(Orientation_MAGNETIC_FIELD_Values[1]);
                    pitch = XNumberUtils.doubleByBigDecimal(1, pitch);//保留一位小数
                    double roll = Math.toDegrees(Orientation_MAGNETIC_FIELD_Values[2]);
                    // Same wrap as azimuth, e.g. roll -90 becomes 270.
                    if (roll < 0) roll += 360;
                    roll = XNumberUtils.doubleByBigDecimal(1, roll);//保留一位小数
					L.sensor("方向传感器-地磁,方向角="+azimuth+",俯仰角="+pitch+",翻转角="+roll);
					// Subscribers tell the events apart by the tag string; the bean carries the
					// three angles plus the smoothed magnetic vector.
					XEventBusUtils.postEvent(new XEvent_EventBus("XSensor_ORIENTATION_TYPE_MAGNETIC_FIELD",
                            new Bean_orientation(azimuth,pitch,roll,MAGNETIC_FIELD_Values[0], MAGNETIC_FIELD_Values[1], MAGNETIC_FIELD_Values[2])));
                    isJScomplete=true;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY){
				// Gravity branch: same seeding and 0.9/0.1 filter, no orientation computed here,
				// and no flag involved.
				L.sensor("a重力传感器,重力[0]="+event.values[0]+
						",重力[1]="+event.values[1]+",重力[2]="+event.values[2]);
                if (temp_GRAVITY_Value_0==0) {
                    temp_GRAVITY_Value_0=event.values[0];
                    temp_GRAVITY_Value_1=event.values[1];
                    temp_GRAVITY_Value_2=event.values[2];
                }
                temp_GRAVITY_Value_0=temp_GRAVITY_Value_0*alpha_09+event.values[0]*(1-alpha_09);
                temp_GRAVITY_Value_1=temp_GRAVITY_Value_1*alpha_09+event.values[1]*(1-alpha_09);
                temp_GRAVITY_Value_2=temp_GRAVITY_Value_2*alpha_09+event.values[2]*(1-alpha_09);
                GRAVITY_Values[0] = temp_GRAVITY_Value_0;
                GRAVITY_Values[1] = temp_GRAVITY_Value_1;
                GRAVITY_Values[2] = temp_GRAVITY_Value_2;
				L.sensor("b重力传感器,重力[0]="+GRAVITY_Values[0]+
						",重力[1]="+GRAVITY_Values[1]+",重力[2]="+GRAVITY_Values[2]);
                // Posts the smoothed gravity; the stored array is what the next magnetic event
                // uses.
                XEventBusUtils.postEvent(new XEvent_EventBus("XSensor_TYPE_GRAVITY",
                        new Bean_SensorValue(GRAVITY_Values[0],GRAVITY_Values[1],GRAVITY_Values[2])));
            } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
				// Accelerometer branch; registerOrientationSensor does not subscribe this type, so
				// it runs only if a caller registers the accelerometer separately.
				L.sensor("a加速度传感器,加速度[0]="+event.values[0]+
						",加速度[1]="+event.values[1]+",加速度[2]="+event.values[2]);
                if (temp_ACCELEROMETER_Value_0==0) {
                    temp_ACCELEROMETER_Value_0=event.values[0];
                    temp_ACCELEROMETER_Value_1=event.values[1];
                    temp_ACCELEROMETER_Value_2=event.values[2];
                }
                temp_ACCELEROMETER_Value_0=temp_ACCELEROMETER_Value_0*alpha_09+event.values[0]*(1-alpha_09);
                temp_ACCELEROMETER_Value_1=temp_ACCELEROMETER_Value_1*alpha_09+event.values[1]*(1-alpha_09);
                temp_ACCELEROMETER_Value_2=temp_ACCELEROMETER_Value_2*alpha_09+event.values[2]*(1-alpha_09);
                ACCELEROMETER_Values[0] = temp_ACCELEROMETER_Value_0;
                ACCELEROMETER_Values[1] = temp_ACCELEROMETER_Value_1;
                ACCELEROMETER_Values[2] = temp_ACCELEROMETER_Value_2;
				L.sensor("b加速度传感器,加速度[0]="+ACCELEROMETER_Values[0]+
						",加速度[1]="+ACCELEROMETER_Values[1]+",加速度[2]="+ACCELEROMETER_Values[2]);
                XEventBusUtils.postEvent(new XEvent_EventBus("XSensor_TYPE_ACCELEROMETER",
                        new Bean_SensorValue(ACCELEROMETER_Values[0],ACCELEROMETER_Values[1],ACCELEROMETER_Values[2])));

				// Uses the smoothed accelerometer as the gravity input and the last smoothed
				// magnetic vector, which stays all zeros unless magnetic events are also
				// delivered.
				SensorManager.getRotationMatrix(Orientation_ACCELEROMETER_r, null, ACCELEROMETER_Values, MAGNETIC_FIELD_Values);
				SensorManager.getOrientation(Orientation_ACCELEROMETER_r, Orientation_ACCELEROMETER_Values);
				double azimuth = Math.toDegrees(Orientation_ACCELEROMETER_Values[0]);
				if (azimuth < 0) azimuth += 360;
				azimuth = XNumberUtils.doubleByBigDecimal(1, azimuth);//保留一位小数
				double pitch = Math.toDegrees(Orientation_ACCELEROMETER_Values[1]);
				pitch = XNumberUtils.doubleByBigDecimal(1, pitch);//保留一位小数
				double roll = Math.toDegrees(Orientation_ACCELEROMETER_Values[2]);
				if (roll < 0) roll += 360;
				roll = XNumberUtils.doubleByBigDecimal(1, roll);//保留一位小数
				L.sensor("方向传感器-加速度,方向角="+azimuth+",俯仰角="+pitch+",翻转角="+roll);
				XEventBusUtils.postEvent(new XEvent_EventBus("XSensor_ORIENTATION_TYPE_ACCELEROMETER",
                        new Bean_orientation(azimuth,pitch,roll,ACCELEROMETER_Values[0],ACCELEROMETER_Values[1],ACCELEROMETER_Values[2])));
            } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // TYPE_ORIENTATION already reports degrees, so the values are only rounded, with
                // no matrix step.
                ORIENTATION_Values[0] = XNumberUtils.doubleByBigDecimal(1, event.values[0]);//保留一位小数
                ORIENTATION_Values[1] = XNumberUtils.doubleByBigDecimal(1, event.values[1]);//保留一位小数
                // In this branch index 1 is the value shifted into 0..360, whereas the other
                // branches shift index 2.
                if (ORIENTATION_Values[1]<0) ORIENTATION_Values[1]+=360;
                ORIENTATION_Values[2] = XNumberUtils.doubleByBigDecimal(1, event.values[2]);//保留一位小数
				L.sensor("方向传感器TYPE_ORIENTATION,方向角="+ORIENTATION_Values[0]+
						",俯仰角="+ORIENTATION_Values[1]+",翻转角="+ORIENTATION_Values[2]);
                // Posts only the three angles, with no raw vector.
                XEventBusUtils.postEvent(new XEvent_EventBus("XSensor_ORIENTATION_TYPE_ORIENTATION",
                        new Bean_orientation(ORIENTATION_Values[0], ORIENTATION_Values[1], ORIENTATION_Values[2])));
            }
        }
    };

    ///////////////////////////////需要优化的地方///////////////////////////////
    public static float xMakeAngleTo05AndLowPassForOrientation(double sensorAngle,float currentAngle) {
        // Snaps the new reading to the nearest half degree before blending.
        float newAngle1 = xMakeAngleTo05ForOrientation(sensorAngle);
        // Crossing north: moves the current angle to the same side of 0/360 as the reading.
        // Example: current 10, reading 350 gives 0.6*360 + 0.4*350 = 356; without it the blend
        // gives 6 + 140 = 146.
        if (currentAngle<45 && sensorAngle>315) currentAngle=360;
        else if (currentAngle>315 && sensorAngle<45) currentAngle=0;
        // Keeps 60% of the current heading and takes 40% from the new reading.
        double newAngle2 =XNumberUtils.mul(0.6,currentAngle)+XNumberUtils.mul(0.4,newAngle1);
        // The blend is snapped to half degrees again; a result of 360 is returned as is, not
        // wrapped to 0.
        return xMakeAngleTo05ForOrientation(newAngle2);
    }

    /**
     * Rounds to one decimal, then snaps by the fractional digits: below 0.3 drops to the whole
     * number, below 0.8 becomes .5, otherwise rounds up. Example: 12.26 becomes 12.3, whose 0.3
     * gives 12.5; 12.84 becomes 12.8 and gives 13.
     */
    public static float xMakeAngleTo05ForOrientation(double sensorAngle) {
        float tempAngle_1 = XNumberUtils.floatByBigDecimal(1, sensorAngle);//保留一位小数
        // The angle is handled as text so the digits after the decimal point can be split off.
        String tempAngle_2 = XNumberUtils.formatDoubleX(tempAngle_1);
        if (tempAngle_2.contains(".")) {
            int p = tempAngle_2.indexOf(".");
            String tempAngle_3 = tempAngle_2.substring(0,p);
            // Prefixing "0" turns ".3" into "0.3" so it parses as the fraction alone.
            String tempAngle_4 = "0"+tempAngle_2.substring(p,tempAngle_2.length());
            float tempAngle_5=Float.parseFloat(tempAngle_4);
            // Returns the integer part string parsed back to float.
            if (tempAngle_5<0.3) return Float.parseFloat(tempAngle_3);
            else if (tempAngle_5<0.8) return Float.parseFloat(tempAngle_3+".5");
            else return Float.parseFloat(tempAngle_3)+1;
        } else return tempAngle_1;
    }

    /**
     * Maps an angle to a Chinese compass name: the exact multiples of 45 get the "正" names, and
     * other values fall into bands about 15 degrees wide around each direction, e.g. 30 gives 偏东北方
     * and 50 gives 东北方.
     */
    public static String xGetNameOfOrientation(float angle) {
        // Wraps first, so -90 is named like 270.
        float tempAngle = xMakeAngleTo0_360(angle);
        // The exact checks come before the bands so that, e.g., exactly 45 is named 正东北 rather
        // than by its band.
        if (tempAngle==0) return "正北";
        else if (tempAngle==45) return "正东北";
        else if (tempAngle==90) return "正东";
        else if (tempAngle==135) return "正东南";
        else if (tempAngle==180) return "正南";
        else if (tempAngle==225) return "正西南";
        else if (tempAngle==270) return "正西";
        else if (tempAngle==315) return "正西北";
        else if (tempAngle==360) return "正北";
        else if (tempAngle<=7.5) return "北方";
        else if (tempAngle<=22.5) return "偏北方";
        else if (tempAngle<37.5) return "偏东北方";
        else if (tempAngle<=52.5) return "东北方";
        else if (tempAngle<=67.5) return "偏东北方";
        else if (tempAngle<82.5) return "偏东方";
        else if (tempAngle<=97.5) return "东方";
        else if (tempAngle<=112.5) return "偏东方";
        else if (tempAngle<127.5) return "偏东南方";
        else if (tempAngle<=142.5) return "东南方";
        else if (tempAngle<=157.5) return "偏东南方";
        else if (tempAngle<172.5) return "偏南方";
        else if (tempAngle<=187.5) return "南方";
        else if (tempAngle<=202.5) return "偏南方";
        else if (tempAngle<217.5) return "偏西南方";
        else if (tempAngle<=232.5) return "西南方";
        else if (tempAngle<=247.5) return "偏西南方";
        else if (tempAngle<262.5) return "偏西方";
        else if (tempAngle<=277.5) return "西方";
        else if (tempAngle<292.5) return "偏西方";
        else if (tempAngle<307.5) return "偏西北方";
        else if (tempAngle<=322.5) return "西北方";
        else if (tempAngle<=337.5) return "偏西北方";
        else if (tempAngle<352.5) return "偏北方";
        else if (tempAngle<360) return "北方";
        else return "";
    }

    /**
     * Shifts by 360 until the angle lies in 0..360 inclusive; 0 and 360 are both kept unchanged.
     * Example: -400 becomes -40 and then 320; 725 becomes 365 and then 5.
     */
    public static float xMakeAngleTo0_360(float angle) {
        float temp=angle;
        if (temp<0){
            temp+=360;
            // Recurses only while the value is still out of range, one 360 step per call.
            if (temp<0) return xMakeAngleTo0_360(temp);
        } else if (temp>360){
            temp-=360;
            if (temp>360) return xMakeAngleTo0_360(temp);
        }
        return temp;
    }

    // 调用振动器
    public static void xVibrator(Context context,long milliseconds){
        // Duration is in milliseconds and is passed to whichever API level applies.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O); older devices use the long-duration vibrate
        // overload.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
