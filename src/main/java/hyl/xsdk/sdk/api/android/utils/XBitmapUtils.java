package hyl.xsdk.sdk.api.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class XBitmapUtils {

    public static byte[] toByteFromBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);
        return bos.toByteArray();
    }

    /**
     * 按宽高采样解码(不超过 width x height 太多), 使用 config 色彩格式
     */
    public static Bitmap compressBitmap(byte[] data, int width, int height, Bitmap.Config config) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, width, height);
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }
        return compressBitmap(toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100), width, height, config);
    }

    private static int sampleSize(int w, int h, int reqW, int reqH) {
        int size = 1;
        if (reqW > 0 && reqH > 0) {
            while (w / (size * 2) >= reqW && h / (size * 2) >= reqH) {
                size *= 2;
            }
        }
        return size;
    }

    /**
     * 图片转 base64 (JPEG)
     */
    public static String getBase64FromBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        return Base64.encodeToString(toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, quality), Base64.NO_WRAP);
    }

    public static Bitmap getBitmapFromBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(Context context, int R_drawable) {
        return BitmapFactory.decodeResource(context.getResources(), R_drawable);
    }

    /**
     * 图标着色, color 如 "#52b4ec"
     */
    public static Drawable changeColor_Icon(Context context, int R_drawable, String color) {
        Drawable drawable = ContextCompat.getDrawable(context, R_drawable).mutate();
        drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * 把正在显示的 view 绘成图片; 未布局的 view 先按自身大小测量
     */
    public static Bitmap viewOfShow2Bitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
