/*
 * Base View with helpers for custom drawing: it records screen size at construction and view size
 * and center on each draw, and offers factories for paints, bitmaps and unit conversion. The
 * screen size comes from display metrics, replaced by the real size through reflection when a
 * global gesture-navigation setting is on. Two text routines draw a string on a canvas either one
 * character per row or wrapped into fixed-length lines. Both use the first character's bounds as
 * the size of every character and return the total height they drew.
 */
package hyl.xsdk.sdk.framework.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import hyl.xsdk.sdk.api.android.utils.L;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class XCustomView extends View {

    /**
     * Field initializers run after the View constructor has stored the context, so getContext()
     * inside getDeviceScreenSizeX works here. The method is called once for each of the two
     * fields.
     */
    public int xDeviceScreenWidth = getDeviceScreenSizeX()[0];//设备屏幕尺寸
    public int xDeviceScreenHeight = getDeviceScreenSizeX()[1];

    public Context xContext;//上下文
    /**
     * Width, height and center stay zero until the first onDraw fills them, so reading them before
     * the view is drawn gives 0.
     */
    public int xViewWidth;//view的宽、高
    public int xViewHeight;
    public float xViewCenterX;//view的中心X、Y
    public float xViewCenterY;

    public XCustomView(Context context) {
        super(context);
        L.sdk("---设备屏幕尺寸,xDeviceScreenWidth=" + xDeviceScreenWidth + ",xDeviceScreenHeight=" + xDeviceScreenHeight);
        xContext = context;
    }

    public XCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        L.sdk("---设备屏幕尺寸,xDeviceScreenWidth=" + xDeviceScreenWidth + ",xDeviceScreenHeight=" + xDeviceScreenHeight);
        xContext = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        L.sdk("---onSizeChanged");
    }

    /**
     * 记录view的宽、高及中心点
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        xViewWidth = getWidth();
        xViewHeight = getHeight();
        xViewCenterX = xViewWidth / 2f;
        xViewCenterY = xViewHeight / 2f;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * 加载一个xml的view
     */
    public View getView(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    /**
     * view 2 bitmap
     * 测量、布局后通过绘制缓存获取view的图片
     */
    public Bitmap view2Bitmap(View view) {
        // UNSPECIFIED with size 0 lets the view measure at its own desired size. The layout call
        // then places it at the origin with that size, so the drawing cache has content.
        int width_measure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height_measure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width_measure, height_measure);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();//启动生成缓冲
        return view.getDrawingCache();//获取缓冲的view的图片
    }

    public Paint createPaint(String strColor, int strokeWidth_px, Paint.Style Style_, Paint.Join Paint_Join_, Paint.Cap Paint_Cap_) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 消除锯齿*******
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // strColor must be a valid color such as "#RRGGBB".
        paint.setColor(Color.parseColor(strColor));//画笔颜色
        paint.setStyle(Style_);//STROKE描边，FILL填充
        paint.setStrokeWidth(strokeWidth_px);//描边宽度
        paint.setStrokeJoin(Paint_Join_); //拐角
        paint.setStrokeCap(Paint_Cap_); //线条末端的形状，主要影响的是Paint.Style.STROKE类型
        return paint;
    }

    public Paint createPaint_Text(float textSize_px, String strColor, Paint.Align Paint_Align) {
        Paint paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.parseColor(strColor));
        paint_text.setTextAlign(Paint_Align);
        paint_text.setTextSize(textSize_px);
        return paint_text;
    }

    public Paint createPaint_shadeColor_LinearGradient(float x0, float y0, float x1, float y1, String startColor, String endColor, Shader.TileMode Shader_TileMode_) {
        Paint paint = new Paint();
        // Gradient coordinates are in canvas pixels, and the paint has no anti-aliasing flag,
        // unlike the other two factories.
        LinearGradient lg = new LinearGradient(x0, y0, x1, y1, Color.parseColor(startColor), Color.parseColor(endColor), Shader_TileMode_);
        paint.setShader(lg);
        return paint;
    }

    /**
     * dp => px
     */
    public int dp2px(float dpVal) {
        // The float result is truncated by the cast: at density 1.5, 3dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getContext().getResources().getDisplayMetrics());
    }

    /**
     * px => dp
     */
    public float px2dp(float pxVal) {
        // No rounding is applied: 45px at density 1.5 returns 30.0.
        float density = getContext().getResources().getDisplayMetrics().density;
        return pxVal / density;
    }


    /**
     * 创建一个Bitmap
     */
    public Bitmap createBitmap(int width, int height) {
        // ARGB_8888 keeps an alpha channel at four bytes per pixel.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//支持透明图
    }

    /**
     * 加载图片bitmap资源文件
     */
    public Bitmap getBitmap(int mipmapId) {
        return BitmapFactory.decodeResource(getContext().getResources(), mipmapId);
    }

    /**
     * 判断设备是否支持全面屏滑动/手势操作
     */
    public boolean isEnableFullScreenTouch() {
        boolean result = false;
        // Settings.Global exists only from API 17, so older devices always report false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Any nonzero value of the global setting counts as gesture navigation enabled. A
            // missing setting reads as the default 0.
            int size = Settings.Global.getInt(getContext().getContentResolver(), "force_fsg_nav_bar", 0);
            if (size != 0) {
                result = true;//全面屏
            }
        }
        return result;
    }

    /**
     * 获取设备屏幕物理宽、高
     */
    public int[] getDeviceScreenSizeX() {
        int[] size = new int[2];
        WindowManager w = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        int width = metrics.widthPixels;
        // widthPixels and heightPixels from getMetrics leave out system decoration areas such as a
        // navigation bar.
        int heightMinusStates = metrics.heightPixels;
        // 开启全面屏手势时，通过反射调用getRealSize获取包含底部导航在内的真实分辨率
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int size2 = Settings.Global.getInt(getContext().getContentResolver(), "force_fsg_nav_bar", 0);
            if (size2 != 0) {
                try {
                    Point point = new Point();
                    // getRealSize is looked up by reflection. If the lookup or the call fails, the
                    // exception is logged and the metrics values above are kept.
                    Method method = Display.class.getMethod("getRealSize", Point.class);
                    method.invoke(d, point);
                    width = point.x;
                    heightMinusStates = point.y;
                } catch (Exception e) {
                    L.sdk(e);
                }
            }
        }
        size[0] = width;
        size[1] = heightMinusStates;
        return size;
    }

    /**
     * 竖向绘制文字
     */
    public int drawTextVertical(String txt, float fistText_baseLine_X, float fistText_baseLine_Y, Canvas canvas, Paint paint) {
        int textHight = 0;
        if (TextUtils.isEmpty(txt)) {
            return textHight;
        }
        Rect rect = new Rect();
        // Only the first character is measured, and its bounds height is used as the row step for
        // every character.
        paint.getTextBounds(txt, 0, 1, rect);
        int t_w = rect.width();
        int t_h = rect.height();
        float text_baseLine_Y = fistText_baseLine_Y;//基准线，设置第一个文字的y起始位置
        // Example: for "abc" with a first-glyph height of 20, the baselines are y, y+20 and y+40,
        // and the method returns 60.
        for (int i = 0; i < txt.length(); i++) {//长度遍历
            textHight = textHight + t_h;
            String zi = String.valueOf(txt.charAt(i));//从指定字符串中获取指定位置的字符。
            canvas.drawText(zi, fistText_baseLine_X, text_baseLine_Y, paint);
            text_baseLine_Y += t_h;//基准线偏移一个字高度,下一行写
        }
        return textHight;
    }

    /**
     * 绘制多行文字
     */
    public int drawTextAutoNewLine(String txt, float fistText_baseLine_X, float fistText_baseLine_Y, Canvas canvas, Paint paint, float textMaxWidth) {
        int textTotalHight = 0;
        // The negated comparison also rejects a NaN width, because NaN > 0 is false.
        if (TextUtils.isEmpty(txt) || !(textMaxWidth > 0)) {
            return textTotalHight;
        }
        int countOfZiForOneLine;
        List<String> list_txt_lines = new ArrayList<>();
        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, 1, rect);//以第一个字的尺寸为准
        int t_w = rect.width();
        int t_h = rect.height();
        // Example: a width of 95 and a first-character width of 10 give 9.5, so 9 characters per
        // line. A 20-character string then splits into lines of 9, 9 and 2, and the method returns
        // 3 * t_h. If the first glyph has zero width, the division gives Infinity, which casts to
        // Integer.MAX_VALUE, so the whole text becomes one line.
        float ratio = textMaxWidth / t_w;
        countOfZiForOneLine = (int) ratio;//取小数点前面的整数部分,9.5 => 9
        // Reached when the maximum width is narrower than one character; nothing is drawn and 0 is
        // returned.
        if (countOfZiForOneLine <= 0) {
            return textTotalHight;
        }
        String moreLinesText = txt;
        setTextToMoreLines(moreLinesText, countOfZiForOneLine, list_txt_lines);//string to listString
        float text_baseLine_Y = fistText_baseLine_Y;//基准线，设置第一个文字的y起始位置
        for (int i = 0; i < list_txt_lines.size(); i++) {//长度遍历
            textTotalHight = textTotalHight + t_h;
            String itemStr = list_txt_lines.get(i);
            canvas.drawText(itemStr, fistText_baseLine_X, text_baseLine_Y, paint);
            text_baseLine_Y += t_h;//基准线偏移一个字高度,下一行写
        }
        return textTotalHight;
    }

    /**
     * Recurses once per line, cutting the first countOfZiForOneLine characters each time until the
     * remainder fits. Lines are appended to the caller's list in order, and the same list is
     * returned. An empty string adds nothing.
     */
    private List<String> setTextToMoreLines(String txt, int countOfZiForOneLine, List<String> lines) {
        if (txt.length() != 0) {//如果文字没拿完，继续
            if (txt.length() > countOfZiForOneLine) {//文字比一行长
                String line_txt = txt.substring(0, countOfZiForOneLine);
                lines.add(line_txt);
                setTextToMoreLines(txt.substring(countOfZiForOneLine, txt.length()), countOfZiForOneLine, lines);
            } else {
                String line_txt = txt.substring(0, txt.length());
                lines.add(line_txt);
            }
        }
        return lines;
    }


}
