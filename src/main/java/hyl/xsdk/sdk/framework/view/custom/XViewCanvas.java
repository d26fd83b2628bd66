/*
 * Demonstrates Canvas drawing by filling the view with a background color and stroking a fixed set
 * of shapes with a red round-capped paint. These shapes are a point, a line, a circle, an oval, a
 * rectangle, a rounded rectangle, a triangle and a pentagon. Both constructors build the same two
 * paints. The second paint is set up with a repeating four-color gradient and a gray shadow.
 */
package hyl.xsdk.sdk.framework.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义view
 */
public class XViewCanvas extends View {

    /**
     * Red 20px round-joined, round-capped stroke paint that onDraw uses for every shape.
     */
    private Paint paint1 = new Paint();
    private Paint paint2;
    private Context context;


    public XViewCanvas(Context context) {
        super(context);
        // 设置颜色（红色）
        paint1.setColor(Color.parseColor("#ff0000"));
        // 消除锯齿
        paint1.setAntiAlias(true);
        // 指定该画笔为描边类型
        paint1.setStyle(Paint.Style.STROKE);
        // 设置画笔描边宽度
        paint1.setStrokeWidth(20.0f);
        // 拐角
        paint1.setStrokeJoin(Paint.Join.ROUND);
        // 线条末端的形状，主要影响的是Paint.Style.STROKE类型
        paint1.setStrokeCap(Paint.Cap.ROUND);
        // 让画笔为内填充，填充线性渐变
        Shader mShader = new LinearGradient(0, 0, 40, 60,
                new int[]{
                        Color.RED, Color.GREEN,
                        Color.BLUE, Color.YELLOW
                },
                null, Shader.TileMode.REPEAT);
        //创建填充用的画笔
        paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);//填充
        paint2.setColor(Color.parseColor("#009900"));
        // 自定义线性渐变
        paint2.setShader(mShader);
        // 设置阴影
        int sHadowColor = Color.GRAY;
        // Shadow with blur radius 45, offset 10px right and 10px down, in gray.
        paint2.setShadowLayer(45, 10, 10, sHadowColor);
        this.context = context;
    }

    public XViewCanvas(Context context, AttributeSet attrs) {
        // Constructor used when the view is inflated from XML; the paints are set up exactly as in
        // the single-argument constructor.
        super(context, attrs);
        // 设置颜色（红色）
        paint1.setColor(Color.parseColor("#ff0000"));
        // 消除锯齿
        paint1.setAntiAlias(true);
        // 指定该画笔为描边类型
        paint1.setStyle(Paint.Style.STROKE);
        // 设置画笔描边宽度
        paint1.setStrokeWidth(20.0f);
        // 拐角
        paint1.setStrokeJoin(Paint.Join.ROUND);
        // 线条末端的形状，主要影响的是Paint.Style.STROKE类型
        paint1.setStrokeCap(Paint.Cap.ROUND);

        // 让画笔为内填充，填充线性渐变
        Shader mShader = new LinearGradient(0, 0, 40, 60,
                new int[]{
                        Color.RED, Color.GREEN,
                        Color.BLUE, Color.YELLOW
                },
                null, Shader.TileMode.REPEAT);
        //创建填充用的画笔
        paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);//填充
        paint2.setColor(Color.parseColor("#009900"));
        // 自定义线性渐变
        paint2.setShader(mShader);

        // 设置阴影
        int sHadowColor = Color.GRAY;
        paint2.setShadowLayer(45, 10, 10, sHadowColor);

        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All coordinates below are fixed pixels, not scaled to the view size, so shapes beyond
        // the view bounds are clipped.
        super.onDraw(canvas);
        // 背景
        canvas.drawColor(Color.parseColor("#ff9966"));
        // 点，指定该点坐标，x、y为float类型
        canvas.drawPoint(100, 100, paint1);

        // 线，指定起点、终点坐标，四个参数均为float类型
        canvas.drawLine(50, 0, 100, 100, paint1);

        // 圆形，指定圆心坐标、半径
        canvas.drawCircle(200, 200, 100, paint1);

        // 椭圆形，指定一个矩形，该椭圆形正好内嵌矩形，矩形以左上右下两点坐标表示，四个参数均为float类型
        RectF oval = new RectF();
        // Bounding box from (300,500) to (500,600), so the oval is 200px wide and 100px tall.
        oval.set(300, 500, 500, 600);
        canvas.drawOval(oval, paint1);

        // 矩形，指定起点、终点坐标
        Rect rect = new Rect();
        rect.set(50, 500, 150, 600);
        canvas.drawRect(rect, paint1);

        // 圆角矩形，指定外接矩形范围、x和y方向的圆角半径
        RectF rectF = new RectF();
        rectF.set(400, 50, 550, 100);
        // The x corner radius is 50 and the y radius is 5, so the corners are flattened horizontal
        // curves.
        canvas.drawRoundRect(rectF, 50, 5, paint1);

        // 路径
        Path path1 = new Path();
        // 指定起点位置
        path1.moveTo(90, 340);
        // 指定每一个点的位置
        path1.lineTo(150, 340);
        path1.lineTo(120, 290);
        // close() joins (120,290) back to (90,340), completing the triangle outline.
        path1.close();// 使这些点构成封闭的多边形
        // 根据路径绘图
        canvas.drawPath(path1, paint1);

        // 路径
        Path path2 = new Path();
        // 指定起点位置
        path2.moveTo(106, 360);
        // 指定每一个点的位置
        path2.lineTo(134, 360);
        path2.lineTo(150, 392);
        path2.lineTo(120, 420);
        path2.lineTo(90, 392);
        // Closes the five-point outline from (90,392) back to (106,360).
        path2.close();// 使这些点构成封闭的多边形
        // 根据路径绘图
        canvas.drawPath(path2, paint1);

    }
}
