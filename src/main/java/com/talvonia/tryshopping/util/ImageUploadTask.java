/*
 * Resizes a list of content Uris into temporary files and, in the background, uploads each one not
 * already in the static CACHE through the UpYun client. Progress is reported through the
 * activity's IProgressDialog when loading is shown. Results are collected in ok and handed to both
 * onUploadFinish overloads on the main thread, and subclasses override one or both callbacks. A
 * false result shows a failure toast instead.
 */
package com.talvonia.tryshopping.util;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.ui.base.IProgressDialog;
import com.talvonia.tryshopping.xsdkoperation.upyun_old.ImageUpLoad;
import com.upyun.library.common.UploadClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 用于上传图片
 */
public abstract class ImageUploadTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Static and keyed by the resized file path plus the source's modification time and size, so
     * it is shared by all uploads while the process lives.
     */
    private static final Map<String, ImageInfo> CACHE = new HashMap<>();    // 防止重复上传！

    private List<ImageInfo> ok;    //写这个目的是待会回调的时候要用

    private Activity activity;
    private List<Uri> list;
    private List<ImageUpLoad> imgList;
    private boolean isShowLoading;    //是否显示加载动画
    /**
     * maxW and maxH bound the resize, and the three-argument constructor uses 640 by 960.
     */
    private int maxW;
    private int maxH;

    //文件上传后的回调(限定对象和无对象)
    public void onUploadFinish(List<String> uris) {
    }

    public void onUploadFinish(ImageInfo... uris) {
    }

    public ImageUploadTask(Activity activity, List<Uri> list, List<ImageUpLoad> imgList) {
        this(activity, list, imgList, 640, 960, true);
    }

    public ImageUploadTask(Activity activity, List<Uri> list, List<ImageUpLoad> imgList, int w, int h) {
        this(activity, list, imgList, w, h, true);
    }

    /**
     * Because this constructor calls execute, it must run on the main thread, and onPreExecute
     * runs before any subclass constructor body.
     */
    protected ImageUploadTask(Activity activity, List<Uri> list, List<ImageUpLoad> imgList, int w, int h, boolean isShowLoading_) {
        isShowLoading = isShowLoading_;
        this.activity = activity;
        this.list = list;
        maxW = w;
        maxH = h;
        this.imgList = imgList;
        // every caller builds the task and leaves it to start itself
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ok = new ArrayList<>();
        List<String> files = new ArrayList<>();
        try {
            for (Uri uri : list) {
                // Uri.EMPTY entries are skipped, so a list holding only empty entries leaves files
                // empty and the task returns false.
                if (Uri.EMPTY.equals(uri)){
                    continue;
                }
                String tempFile = Utils.contentUri2FilePath(activity, uri);
                // The resized copy sits beside the source with a _new suffix, which the upload
                // loop strips to find the original again.
                String newfile = tempFile + "_new";
                ImageUtil.resize(tempFile, maxW, maxH, newfile);
                files.add(newfile);
            }
        } catch (Exception e) {
            Timber.e(e, "");
            return false;
        }

        if (files.isEmpty()){
            return false;
        }

        try {
            int total = files.size();
            for (int i = 0; i < files.size(); i++) {
                String file = files.get(i);
                //默认使用imglist.get(0)作为key
                ImageUpLoad imageUpLoad = imgList.get(0);
                // Progress counts from 1, so three files report 1/3, 2/3 and 3/3.
                publishProgress(i + 1, total);
                String source = file.substring(0, file.length() - "_new".length());
                // The key joins the resized path with the source's modification time and size, as
                // in /x/a.jpg_new#123_4096, so an edited source is uploaded again.
                String key = file + "#" + new File(source).lastModified() + "_" + new File(source).length();
                if (CACHE.containsKey(key)) {
                    ok.add(CACHE.get(key));
                } else {
                    UploadClient upload = new UploadClient();
                    String response = upload.fromUpLoad(new File(file), imageUpLoad.getAction(), imageUpLoad.getPolicy(), imageUpLoad.getSignature(), null);
                    JSONObject jo = new JSONObject(response);
                    ImageInfo info = new ImageInfo();
                    // Only imageUrl is filled in, so imageW and imageH stay 0 for uploaded and
                    // cached entries alike.
                    info.imageUrl = jo.getString("url");
                    ok.add(info);
                    CACHE.put(key, info);
                }
                // The temporary copy is deleted after a cache hit as well as after an upload.
                new File(file).delete();
            }
        } catch (Exception e) {
            Timber.e(e, "");
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            if (isShowLoading){
                showLoading("上传完毕");
            }

            List<String> Imgs = new ArrayList<>();
            for (ImageInfo info : ok) {
                // Each entry is encoded as url#width_height, which here ends in #0_0 because the
                // sizes are left at 0.
                Imgs.add(info.imageUrl + "#" + info.imageW + "_" + info.imageH);
            }
            // The String list callback runs before the ImageInfo array callback, and both keep
            // file order.
            onUploadFinish(Imgs);
            onUploadFinish(ok.toArray(new ImageInfo[ok.size()]));
        } else {
            // On failure the loading view is dismissed even when isShowLoading is false.
            dismissLoading();
            App.api.toastxAlignCenter("文件上传失败");
        }
    }

    @Override
    protected void onPreExecute() {
        if (isShowLoading){
            showLoading("准备上传");
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (isShowLoading){
            // values[0] is the 1-based index and values[1] is the total, as published in
            // doInBackground.
            showLoading(String.format("正在上传 %d/%d", values[0], values[1]));
        }
    }

    public void showLoading(String info){
        // Activities that do not implement IProgressDialog get no loading view.
        if (activity instanceof IProgressDialog){
            ((IProgressDialog) activity).showLoading(info);
        }
    }

    public void dismissLoading(){
        if (activity instanceof IProgressDialog){
            ((IProgressDialog) activity).dismissLoading();
        }
    }

    public static class ImageInfo {
        public String uri;
        public String imageUrl;
        public int imageW;
        public int imageH;
    }
}
