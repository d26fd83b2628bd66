/*
 * Shows a compass dial that is drawn once into square bitmaps whose side is the shorter screen
 * side, and then turned by the current angle on each frame. The constructors must fill the
 * direction labels, then the sizes, then the paints, before initBitmap runs, because building the
 * bitmaps reads all three. onDraw draws the fixed centre needle and the angle text, then rotates
 * the dial by -currentAngle. currentAngle is written either by updateAngleBySensor or by touch
 * drags in onTouchEvent, and the isTouchControl flag decides which of the two wins. A gesture sets
 * the flag when it starts and clears it when it ends.
 */
package hyl.xsdk.sdk.framework.view.custom.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.custom.XCustomView;

import java.util.HashMap;
import java.util.Map;

/**
 * 指南针控件(方向控件)
 */
public class XCustomView_Compass extends XCustomView {

    /**
     * 控件中心点坐标
     */
    float baseBitmapCenterX;
    /**
     * Half of the square side s, so the centre of every s×s bitmap; onTouchEvent also uses it as
     * the pivot for touch angles, which works because onMeasure makes the view exactly s×s.
     */
    float baseBitmapCenterY;

    /**
     * 指南针控件外边距
     */
    int margin_compassView;
    /**
     * 刻度尺的最大刻度dp
     */
    int kedu_Height_max;
    /**
     * 刻度尺的中等刻度dp
     */
    int kedu_Height_mid;
    /**
     * 刻度尺的最小刻度dp
     */
    int kedu_Height_min;
    /**
     * 刻度尺的最最小刻度dp
     */
    int kedu_Height_min_05;
    
    /**
     * 刻度尺画笔(圆外圈)
     */
    private Paint paint_kedu_circle_outer;
    /**
     * 刻度尺画笔(圆内圈)
     */
    private Paint paint_kedu_circle_inner;
    /**
     * 刻度尺画笔(最大主刻度)
     */
    private Paint paint_kedu_line_max;
    /**
     * 刻度尺画笔(中等主刻度)
     */
    private Paint paint_kedu_line_mid;
    /**
     * 刻度尺画笔(最小刻度)
     */
    private Paint paint_kedu_line_min;
    /**
     * 刻度尺画笔(最最小刻度)
     */
    private Paint paint_kedu_line_min_05;
    /**
     * 刻度方向文字画笔
     */
    private Paint paint_text_kedu_fangxiang;
    /**
     * 文字画笔
     */
    private Paint paint_text_currentAngle;
    /**
     * 方向文字映射表
     */
    private Map<Integer, String> map_dushu_fangxiang = new HashMap<>();

    /**
     * 中心左半弧及指针的画笔
     */
    private Paint paint_arc_centerData_and_point1;
    /**
     * 中心右半弧的画笔
     */
    private Paint paint_arc_centerData_and_point2;
    /**
     * 刻度Bitmap 外层(0-360)
     */
    Bitmap bitmap_kedu_360;
    /**
     * 指南针中心Bitmap
     */
    Bitmap bitmap_compassviewCenterData;
    /**
     * 上次触摸点
     */
    float oldX;
    /**
     * The last touch sample; ACTION_MOVE overwrites it, so each move is compared with the one
     * before it rather than with the first touch-down point.
     */
    float oldY;

    /**
     * 当前角度
     */
    private float currentAngle;
    /**
     * 是否主动控制角度
     */
    boolean isTouchControl;

    /**
     * 是否显示罗盘方位
     */
    private boolean isShowLuoPanFX;


    /**
     * 构造方法
     * @param context 上下文
     */
    public XCustomView_Compass(Context context) {
        // The order matters: initBitmap looks up the labels and reads the margins, tick heights
        // and paints, so all three must be set before it runs.
        super(context);
        initStringList();
        initSize();
        initPaint();
        initBitmap();
    }

    /**
     * 构造方法
     * @param context 上下文
     */
    public XCustomView_Compass(Context context, AttributeSet attrs) {
        // Same order as the single-argument constructor; the attrs are only passed to the
        // superclass.
        super(context, attrs);
        initStringList();
        initSize();
        initPaint();
        initBitmap();
    }

    /**
     * 初始化方向字符串对照表
     */
    private void initStringList()
    {
        //初始化角度对应String
        map_dushu_fangxiang.clear();
        // Keys step by 45; the label loop in initBitmap looks up keys 0 to 315 (i*45 for i below
        // 8), so each of those keys must be present.
        map_dushu_fangxiang.put(0,"正北0°");
        map_dushu_fangxiang.put(45,"正东北45°");
        map_dushu_fangxiang.put(90,"正东90°");
        map_dushu_fangxiang.put(135,"正东南135°");
        map_dushu_fangxiang.put(180,"正南180°");
        map_dushu_fangxiang.put(225,"正西南225°");
        map_dushu_fangxiang.put(270,"正西270°");
        map_dushu_fangxiang.put(315,"正西北315°");
        map_dushu_fangxiang.put(360,"正北360°");
    }

    /**
     * 初始化宽高
     */
    private void initSize()
    {
        // The ticks share their inner end at margin+max from the bitmap edge and reach outward by
        // their own length, so only the 20dp ticks reach the outer circle.
        margin_compassView=dp2px(20);

        kedu_Height_max=dp2px(20);
        kedu_Height_mid=dp2px(15);
        kedu_Height_min=dp2px(10);
        kedu_Height_min_05=dp2px(5);
    }

    /**
     * 初始化画笔
     */
    private void initPaint()
    {
        //外圈画笔
        paint_kedu_circle_outer=createPaint("#dbdbdb",1, Paint.Style.STROKE, Paint.Join.ROUND, Paint.Cap.ROUND);
        paint_kedu_circle_inner=createPaint("#333333",1, Paint.Style.STROKE, Paint.Join.ROUND, Paint.Cap.ROUND);

        //刻度画笔
        paint_kedu_line_max=createPaint("#ff0000",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);
        paint_kedu_line_mid=createPaint("#000000",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);
        paint_kedu_line_min=createPaint("#333333",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);
        paint_kedu_line_min_05=createPaint("#999999",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);

        //中心图形画笔
        paint_arc_centerData_and_point1=createPaint("#ff0000",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);
        paint_arc_centerData_and_point2=createPaint("#00ff00",1, Paint.Style.FILL, Paint.Join.ROUND, Paint.Cap.ROUND);

        //刻度文字画笔
        paint_text_kedu_fangxiang=createPaint_Text(dp2px(12),"#333333", Paint.Align.CENTER);
        paint_text_currentAngle=createPaint_Text(dp2px(12),"#666666", Paint.Align.LEFT);
    }

    /**
     * 初始化Bitmap
     */
    private void initBitmap()
    {
        //取屏幕宽高中的最小值
        int suoxiaoBiaoZhun=xDeviceScreenWidth>xDeviceScreenHeight? xDeviceScreenHeight : xDeviceScreenWidth;

        // s is min(width, height) of the screen; for example 1080×1920 gives s=1080 and a centre
        // of (540, 540).
        baseBitmapCenterX=suoxiaoBiaoZhun/2f;
        baseBitmapCenterY=suoxiaoBiaoZhun/2f;

        //1.单个刻度Bitmap(1度) 1为一个刻度
        Bitmap bitmap_kedu_1du=createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        // Each tick bitmap is a full transparent s×s square with ticks at the left, right, top and
        // bottom. Rotating it by i about the centre therefore marks i, i+90, i+180 and i+270 in
        // one draw, which is why the later loop only covers 0 to 90.
        Canvas canvas_kedu_1du=new Canvas(bitmap_kedu_1du);
        //绘制1度上的 左,右,上,下小刻度
        canvas_kedu_1du.drawLine(margin_compassView+kedu_Height_max-kedu_Height_min+0,baseBitmapCenterY,margin_compassView+kedu_Height_max-kedu_Height_min+0+kedu_Height_min,baseBitmapCenterY, paint_kedu_line_min);
        // The right tick mirrors the left one. With margin 20, max 20 and min 10 (dp), each tick
        // runs from 30 to 40dp in from its edge and ends on the inner circle.
        canvas_kedu_1du.drawLine(suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min),baseBitmapCenterY,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min)-kedu_Height_min,baseBitmapCenterY, paint_kedu_line_min);
        canvas_kedu_1du.drawLine(baseBitmapCenterX,kedu_Height_max-kedu_Height_min+margin_compassView,baseBitmapCenterX,margin_compassView+(kedu_Height_max-kedu_Height_min)+kedu_Height_min, paint_kedu_line_min);
        canvas_kedu_1du.drawLine(baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min),baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min)-kedu_Height_min, paint_kedu_line_min);

        //2.5度刻度Bitmap
        Bitmap bitmap_kedu_5du=createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        // Built like the 1° bitmap, but with the 15dp tick and the black paint.
        Canvas canvas_kedu_5du=new Canvas(bitmap_kedu_5du);
        //绘制5度上的 左,右,上,下中刻度
        canvas_kedu_5du.drawLine(margin_compassView+kedu_Height_max-kedu_Height_mid+0,baseBitmapCenterY,margin_compassView+kedu_Height_max-kedu_Height_mid+0+kedu_Height_mid,baseBitmapCenterY, paint_kedu_line_mid);
        canvas_kedu_5du.drawLine(suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_mid),baseBitmapCenterY,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_mid)-kedu_Height_mid,baseBitmapCenterY, paint_kedu_line_mid);
        canvas_kedu_5du.drawLine(baseBitmapCenterX,kedu_Height_max-kedu_Height_mid+margin_compassView,baseBitmapCenterX,margin_compassView+(kedu_Height_max-kedu_Height_mid)+kedu_Height_mid, paint_kedu_line_mid);
        canvas_kedu_5du.drawLine(baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_mid),baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_mid)-kedu_Height_mid, paint_kedu_line_mid);

        //3.0.5度刻度Bitmap
        Bitmap bitmap_kedu_05du=createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        // Built like the 1° bitmap, but with the 5dp tick and the grey paint.
        Canvas canvas_kedu_05du=new Canvas(bitmap_kedu_05du);
        //绘制0.5度上的 左,右,上,下小刻度
        canvas_kedu_05du.drawLine(margin_compassView+kedu_Height_max-kedu_Height_min_05+0,baseBitmapCenterY,margin_compassView+kedu_Height_max-kedu_Height_min_05+0+kedu_Height_min_05,baseBitmapCenterY, paint_kedu_line_min_05);
        canvas_kedu_05du.drawLine(suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min_05),baseBitmapCenterY,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min_05)-kedu_Height_min_05,baseBitmapCenterY, paint_kedu_line_min_05);
        canvas_kedu_05du.drawLine(baseBitmapCenterX,kedu_Height_max-kedu_Height_min_05+margin_compassView,baseBitmapCenterX,margin_compassView+(kedu_Height_max-kedu_Height_min_05)+kedu_Height_min_05, paint_kedu_line_min_05);
        canvas_kedu_05du.drawLine(baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min_05),baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-(kedu_Height_max-kedu_Height_min_05)-kedu_Height_min_05, paint_kedu_line_min_05);

        //4.0,90,180,270度刻度Bitmap
        Bitmap bitmap_0_90_180_270 =createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        Canvas canvas_kedu_4_Zhengfangxiang=new Canvas(bitmap_0_90_180_270);
        // The cardinal ticks span the whole band, from margin (outer circle) to margin+max (inner
        // circle), in red.
        canvas_kedu_4_Zhengfangxiang.drawLine(margin_compassView+0,baseBitmapCenterY,margin_compassView+0+kedu_Height_max,baseBitmapCenterY, paint_kedu_line_max);
        canvas_kedu_4_Zhengfangxiang.drawLine(suoxiaoBiaoZhun-margin_compassView,baseBitmapCenterY,suoxiaoBiaoZhun-margin_compassView-kedu_Height_max,baseBitmapCenterY, paint_kedu_line_max);
        canvas_kedu_4_Zhengfangxiang.drawLine(baseBitmapCenterX,margin_compassView,baseBitmapCenterX,margin_compassView+kedu_Height_max, paint_kedu_line_max);
        canvas_kedu_4_Zhengfangxiang.drawLine(baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView,baseBitmapCenterX,suoxiaoBiaoZhun-margin_compassView-kedu_Height_max, paint_kedu_line_max);

        //5.合成指南针显示的刻度
        bitmap_kedu_360=createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        Canvas canvas_kedu_360=new Canvas(bitmap_kedu_360);

        //绘制外圈圆
        float radius_outerCircle=(suoxiaoBiaoZhun-margin_compassView*2)/2f;
        // The outer radius is (s-2·margin)/2 and the inner one also subtracts 2·max, so the
        // circles meet the ticks' outer and inner ends. For example, s=1080px at density 3 gives
        // 480 and 420.
        canvas_kedu_360.drawCircle(baseBitmapCenterX,baseBitmapCenterY,radius_outerCircle, paint_kedu_circle_outer);
        //绘制内圈圆
        float radius_innerCircle=(suoxiaoBiaoZhun-margin_compassView*2-kedu_Height_max*2)/2f;
        canvas_kedu_360.drawCircle(baseBitmapCenterX,baseBitmapCenterY,radius_innerCircle, paint_kedu_circle_inner);

        //0,90,180,270度的刻度
        canvas_kedu_360.drawBitmap(bitmap_0_90_180_270,0,0,null);

        //每个刻度之间间隔
        float dushuJiange=0.5F;

        //0度-90度的刻度,每隔0.5度画一次
        for (float i=dushuJiange;i<90;i+=dushuJiange)
        {
            // i steps 0.5, 1.0, … 89.5. Because 0.5 is exact in binary floating point, repeated
            // adding stays exact and the % tests below compare exactly. Angle 0 is skipped because
            // the cardinal bitmap was already drawn unrotated.
            Matrix matrix=new Matrix();
            matrix.preRotate(i,baseBitmapCenterX,baseBitmapCenterY);
            //画0-90之间的刻度
            if (XNumberUtils.formatDoubleX(i).contains("."))//小数显示0.5度刻度
            {
                // The half-degree case is chosen by a '.' in the text from formatDoubleX, so whole
                // values such as 30.0 must format without one for the integer branches to be
                // reached.
                canvas_kedu_360.drawBitmap(bitmap_kedu_05du,matrix,null);
            }else//整数刻度
            {
                // Worked cases: i=45 draws the red ticks at 45, 135, 225 and 315; i=30 draws mid
                // ticks; i=31 draws small ticks; i=31.5 takes the half-degree branch above.
                if (i%45==0)//0,45,90,135,180,225,270,315,360特殊刻度方向
                {
                    canvas_kedu_360.drawBitmap(bitmap_0_90_180_270,matrix,null);
                }else if (i%5==0) {//5,10,15,20,25...
                    canvas_kedu_360.drawBitmap(bitmap_kedu_5du, matrix, null);
                }else{
                    canvas_kedu_360.drawBitmap(bitmap_kedu_1du,matrix,null);
                }
            }
        }

        //绘制刻度文字
        for (int i = 0; i < 8; i++) {
            // Label i is meant for direction i*45: i=0 is drawn at the top, and each later pass
            // first turns the canvas a further 45° clockwise about the centre, so the rotations
            // add up.
            int key = i*45;
            // 获取该方向的文字
            String mDirectionString = map_dushu_fangxiang.get(key);
            float dushuStringWidth=paint_text_kedu_fangxiang.measureText(mDirectionString)/2;// 得到文字的宽度
            if(i==0)
            {
                // The baseline sits 3dp above the outer circle, and the CENTER align puts the text
                // on the vertical centre line.
                canvas_kedu_360.drawText(mDirectionString, baseBitmapCenterX, margin_compassView-dp2px(3), paint_text_kedu_fangxiang); // 画出方向
                // Saved before any rotation, so the restore after the loop undoes all seven 45°
                // turns at once.
                canvas_kedu_360.save();
            }else{
                canvas_kedu_360.rotate(45,baseBitmapCenterX,baseBitmapCenterY);
                canvas_kedu_360.drawText(mDirectionString, baseBitmapCenterX, margin_compassView-dp2px(3), paint_text_kedu_fangxiang); // 画出方向
            }
        }
        // Without this restore, the triangle below would be drawn in the 315° frame instead of at
        // the top.
        canvas_kedu_360.restore();//画布旋转角度恢复

        //绘制 指南针 上方的 小三角形 图标
        Path path1 = new Path();
        // A 10dp-wide triangle at the very top of the dial bitmap. It turns with the dial, so it
        // stays over the 0° label.
        path1.moveTo(baseBitmapCenterX, 0);// 此点为多边形的起点
        path1.lineTo(baseBitmapCenterX +dp2px(5), dp2px(5));
        path1.lineTo(baseBitmapCenterX -dp2px(5), dp2px(5));
        path1.close(); // 使这些点构成封闭的多边形
        canvas_kedu_360.drawPath(path1, paint_text_kedu_fangxiang);

        //指南针中间的图形
        bitmap_compassviewCenterData =createBitmap(suoxiaoBiaoZhun ,suoxiaoBiaoZhun);
        // This bitmap is never rotated in onDraw, so the needle stays pointing up while the dial
        // turns under it.
        Canvas canvas_compassviewCenterData=new Canvas(bitmap_compassviewCenterData);

        //左半弧及指向上方的线
        RectF rect = new RectF();
        int length_arc=dp2px(5);
        rect.set(baseBitmapCenterX-length_arc,baseBitmapCenterY-length_arc,baseBitmapCenterX+length_arc,baseBitmapCenterY+length_arc);//设置矩形(左,上,右,下)
        // Android arc angles run clockwise from 3 o'clock, so 110+160 covers the left side up to
        // 270 (the top). The right arc, 290 to 450, leaves 20° gaps at the top and bottom.
        canvas_compassviewCenterData.drawArc(rect,110,160,false, paint_arc_centerData_and_point1);
        // The needle runs from the outer circle down to the top of the 5dp ring, at the point
        // where the left arc ends.
        canvas_compassviewCenterData.drawLine(baseBitmapCenterX,margin_compassView,baseBitmapCenterX,baseBitmapCenterY-length_arc, paint_arc_centerData_and_point1);
        //右半弧
        canvas_compassviewCenterData.drawArc(rect,290,160,false, paint_arc_centerData_and_point2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the parent's specs and forces the view to exactly s×s, which keeps touch
        // coordinates and bitmap coordinates the same.
        int width = bitmap_kedu_360.getWidth();
        int height = bitmap_kedu_360.getHeight();

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre bitmap and the two text lines are drawn first; the rotated dial is drawn
        // last, on top of them.
        super.onDraw(canvas);

        //1.绘制指南针上的中间数据显示
        canvas.drawBitmap(bitmap_compassviewCenterData, 0,0,null);

        //绘制指南针名称
        canvas.drawText(XSensorUtils.xGetNameOfOrientation(currentAngle), dp2px(5), dp2px(12), paint_text_currentAngle);
        //绘制指南针角度
        canvas.drawText(XNumberUtils.formatDoubleX(currentAngle)+ "°", dp2px(5), dp2px(12)*2, paint_text_currentAngle);

        //3.绘制指南针刻度(旋转)
        Matrix matrix=new Matrix();
        // Turning by the negative heading brings the matching label to the top. For example, 90
        // turns the dial 90° anticlockwise, so "正东90°" sits under the needle.
        matrix.preRotate(-currentAngle, bitmap_kedu_360.getWidth() / 2, bitmap_kedu_360.getHeight() / 2);
        canvas.drawBitmap(bitmap_kedu_360,matrix,null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //记录手指点
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Set as soon as the finger lands, so sensor readings stop affecting the angle for
                // the whole gesture.
                isTouchControl=true;
                oldX = x;
                oldY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The y difference is flipped, so atan2 gives the usual anticlockwise-positive
                // angle in (-180, 180] around the dial centre.
                isTouchControl=true;
                // 旧的点，求出角度
                float oldDegress = (float) Math.toDegrees(Math.atan2(baseBitmapCenterY - oldY,
                        oldX - baseBitmapCenterX));
                // 新的点，求出角度
                float newDegress = (float) Math.toDegrees(Math.atan2(baseBitmapCenterY - y, x
                        - baseBitmapCenterX));
                L.sdk("---oldDegress="+oldDegress+",newDegress="+newDegress);
                // A clockwise drag lowers the angle. For example, moving from right of centre (0)
                // to below it (-90) gives 0-(-90)=90>0. A zero difference falls to the else
                // branch.
                if (oldDegress-newDegress>0)//顺时针移动
                {
                    // Each move event changes the angle by exactly 0.5°, however far the finger
                    // moved. Lowering currentAngle raises -currentAngle in onDraw, so the dial
                    // turns clockwise with the finger.
                    currentAngle-=0.5;//0.5度的刻度
                    currentAngle=XSensorUtils.xMakeAngleTo0_360(currentAngle);//调整0-360度
                    // isTouchControl was set just above, so this call is never skipped; it snaps
                    // the angle to the 0.5° grid and redraws.
                    updateAngleByTouchControl(currentAngle);
                }else{
                    // The anticlockwise (or zero-difference) step, the mirror of the branch above.
                    currentAngle+=0.5;//0.5度的刻度
                    currentAngle=XSensorUtils.xMakeAngleTo0_360(currentAngle);//调整0-360度
                    updateAngleByTouchControl(currentAngle);
                }
                // Storing the point makes the next move compare against this sample rather than
                // against the touch-down point.
                oldX = x;
                oldY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Releasing or cancelling the gesture hands control back to the sensor.
                isTouchControl=false;
                break;
            }
        }
        // Returning true for every event keeps this view receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    /**
     * 设置角度(传感器)
     * @param angle 角度
     */
    public void updateAngleBySensor(double angle)
    {
        // While a gesture is active, readings are dropped, not queued, so after release the dial
        // only moves with the next reading.
        if (isTouchControl)
        {
            return;
        }
        // The helper gets both the new reading and the current angle, so the result depends on the
        // value already shown, not on the reading alone.
        currentAngle=XSensorUtils.xMakeAngleTo05AndLowPassForOrientation(angle,currentAngle);//角度平滑

        // Only schedules a redraw; onDraw later reads currentAngle.
        invalidate();//重绘
    }

    /**
     * 设置角度(触摸)
     * @param angleByTouch 角度
     */
    public void updateAngleByTouchControl(float angleByTouch)
    {
        // Outside a gesture the flag is false, so a call to this public method from elsewhere has
        // no effect.
        if (!isTouchControl)
        {
            return;
        }
        // Snaps the value to the same 0.5° steps as the dial's finest ticks before redrawing.
        currentAngle=XSensorUtils.xMakeAngleTo05ForOrientation(angleByTouch);//角度取0.5度刻度
        invalidate();//重绘
    }
}
