package com.talvonia.tryshopping.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvonia.tryshopping.entity.model.ImageFullBean;
import com.talvonia.tryshopping.ui.find.common.ImageDetailActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 图片: 缩放保存, 九宫格显示, 二维码, Base64 图片
 */
public class ImageUtil {

    private static final int GRID_COLUMNS = 3;
    private static final int QR_SIZE = 400;

    private ImageUtil() {
    }

    /**
     * 把 src 图片按比例缩小到不超过 maxW x maxH, 以 JPEG 写入 dst
     */
    public static void resize(String src, int maxW, int maxH, String dst) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + src);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + src);
        }
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        FileOutputStream fos = new FileOutputStream(dst);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
        } finally {
            Closeables.closeQuietly(fos);
            bitmap.recycle();
        }
    }

    /**
     * 图片控件当前显示的图片, 没有时为 null
     */
    public static Bitmap getBitmap(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, imageView.getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, imageView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 图片文字(JSON 数组或逗号分隔的图片地址)转图片列表
     */
    public static List<ImageFullBean> getImageFullBean2(String images) {
        List<ImageFullBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return list;
        }
        String s = images.trim();
        if (s.startsWith("[")) {
            try {
                List<ImageFullBean> parsed = new Gson().fromJson(s, new TypeToken<List<ImageFullBean>>() {
                }.getType());
                if (parsed != null) {
                    list.addAll(parsed);
                }
                return list;
            } catch (Exception e) {
                Timber.e(e, "");
            }
        }
        for (String url : s.split(",")) {
            if (!TextUtils.isEmpty(url.trim())) {
                list.add(new ImageFullBean(url.trim(), url.trim()));
            }
        }
        return list;
    }

    public static List<ImageFullBean> getImageFullBean2(List<ImageFullBean> images) {
        return images == null ? new ArrayList<ImageFullBean>() : images;
    }

    /**
     * 本地图片 Uri 列表转图片列表
     */
    public static List<ImageFullBean> getImageFullBean3(List<Uri> uris) {
        List<ImageFullBean> list = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                String s = uri == null ? "" : uri.toString();
                list.add(new ImageFullBean(s, s));
            }
        }
        return list;
    }

    /**
     * 图片列表的全路径地址
     */
    public static ArrayList<String> getUrlList(List<ImageFullBean> images) {
        ArrayList<String> list = new ArrayList<>();
        if (images != null) {
            for (ImageFullBean image : images) {
                list.add(url(image));
            }
        }
        return list;
    }

    private static String url(ImageFullBean image) {
        if (image == null) {
            return "";
        }
        if (!TextUtils.isEmpty(image.getImageUrlFull())) {
            return image.getImageUrlFull();
        }
        if (!TextUtils.isEmpty(image.getImageUrl())) {
            return image.getImageUrl();
        }
        return image.getImageUri() == null ? "" : image.getImageUri();
    }

    public static void setData2Grid(GridLayout gridLayout, String images, Activity activity) {
        setData2Grid(gridLayout, getImageFullBean2(images), activity);
    }

    /**
     * 在 GridLayout 中每行三张显示图片, 点击打开大图浏览; 没有图片时隐藏
     */
    public static void setData2Grid(GridLayout gridLayout, List<ImageFullBean> images, final Activity activity) {
        if (gridLayout == null) {
            return;
        }
        gridLayout.removeAllViews();
        final ArrayList<String> urls = getUrlList(images);
        if (urls.isEmpty()) {
            gridLayout.setVisibility(View.GONE);
            return;
        }
        gridLayout.setVisibility(View.VISIBLE);
        gridLayout.setColumnCount(GRID_COLUMNS);
        int margin = DisplayUtil.dip2px(2);
        int size = DisplayUtil.getHd(40) - margin * 2;
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(params);
            final int position = i;
            imageView.setOnClickListener(v -> activity.startActivity(ImageDetailActivity.createIntent(activity, urls, position)));
            gridLayout.addView(imageView);
            ImageLoaderUtils.loader(urls.get(i), imageView);
        }
    }

    /**
     * 文字生成二维码图片, 失败时为 null
     */
    public static Bitmap generateQRCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Timber.e(e, "");
            return null;
        }
    }

    /**
     * Base64 编码的图片数据转图片, 失败时为 null
     */
    public static Bitmap String2Bitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "");
            return null;
        }
    }

    /** Decodes the picture that a content uri names, and closes its stream. */
    public static Bitmap decodeUri(ContentResolver cr, Uri uri) throws FileNotFoundException {
        InputStream in = cr.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            Closeables.closeQuietly(in);
        }
    }
}
