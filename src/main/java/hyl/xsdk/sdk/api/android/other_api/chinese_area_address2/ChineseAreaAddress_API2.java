/*
 * Loads the province, city and district data from a JSON text file in assets and hands it to a
 * listener as a Response_Address. On the first call, the file is read on a new worker thread and
 * its whole text is stored in SharedPreferences under a fixed key. The listener is then called on
 * the main thread with an object parsed back from that stored text. Later calls find the stored
 * text and parse it at once on the calling thread. getInstance must run before
 * readTxtFileOfChineseAreaAddress, because it sets the static context and Android_API that both
 * paths use.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 中国地址省市区API(采用多线程读取)
 */
public class ChineseAreaAddress_API2 {

    /**
     * Eagerly built shared instance; the static api and appContext beside it are filled in by
     * getInstance, not by the constructor.
     */
    private static ChineseAreaAddress_API2 chineseAreaAddressApi = new ChineseAreaAddress_API2();
    private static Android_API api;
    private static Context appContext;

    private String folderNameAtAssets = "chinese_area_address2";//文件夹在assets目录下的名字
    /**
     * Changing this key makes every install miss the stored text and read the asset file again.
     */
    private String SaveTagOfSharedPreferences = "chinese_area_address_2018_10";//SharedPreferences保存标记

    /**
     * 调用单例模式
     */
    public synchronized static ChineseAreaAddress_API2 getInstance(Activity activity2) {
        // Only the application context is kept, so the calling Activity is not held after it ends.
        appContext = activity2.getApplicationContext();
        // api is created only on the first call, while appContext is replaced on every call.
        if (api == null) {
            api = Android_API.getInstance(activity2.getApplication());
        }
        return chineseAreaAddressApi;
    }

    public interface ListenerChineseAreaAddress {
        public void complete(Response_Address response_address);
    }

    /**
     * 获得content内容
     */
    public void readTxtFileOfChineseAreaAddress(final ListenerChineseAreaAddress listener) {
        // TextUtils.isEmpty treats both null and an empty string as never processed.
        String json_handler = api.getStringBySharedPreferences(SaveTagOfSharedPreferences, 0);
        if (TextUtils.isEmpty(json_handler)) {//没处理过
            L.sdk("从没处理省市区数据,开始处理...");
            List<String> txtPaths = new ArrayList<String>();
            try {
                String[] listfiles = appContext.getAssets().list(folderNameAtAssets);
                if (listfiles != null) {
                    for (int i = 0; i < listfiles.length; i++) {
                        String name = listfiles[i];
                        L.sdk("name=" + name);
                        // Only this exact file name is kept, so just the first match is ever read.
                        if (name.equals("china_address_json_2018.txt")) {//只取3个级别文件
                            txtPaths.add(folderNameAtAssets + "/" + name);
                        }
                    }
                }
                // If the file is absent, no thread starts and the listener is never called.
                if (txtPaths.size() != 0) {
                    Thread thread = new Thread(new ReadTxtFileRunnable(txtPaths.get(0), listener));
                    thread.start();
                }
            } catch (IOException e) {
                // A listing failure is only logged; the listener is not called.
                L.sdk(e);
            }
        } else {
            L.sdk("已有处理记录...");
            Response_Address response = XJsonUtils.json2Obj(json_handler, Response_Address.class);
            // On this path the listener runs synchronously on the caller's thread, not through a
            // Handler.
            listener.complete(response);
        }
    }

    /**
     * Inner, non-static class, so run() reaches the outer instance's key and the static api and
     * context.
     */
    class ReadTxtFileRunnable implements Runnable {

        public String txtFilePathOfAssets;//assets文件路径
        public ListenerChineseAreaAddress listener;

        public ReadTxtFileRunnable(String txtFilePathOfAssets, ListenerChineseAreaAddress listener) {
            this.txtFilePathOfAssets = txtFilePathOfAssets;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                InputStream in = appContext.getAssets().open(txtFilePathOfAssets);//打开assets下文件流
                InputStreamReader inputStreamReader = new InputStreamReader(in, "utf-8");//带编码读文件
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                String content = "";
                // readLine drops line breaks, so lines are joined with no separator; the JSON must
                // not depend on a break inside a string.
                while ((line = reader.readLine()) != null) {
                    content += line;
                }
                reader.close();
                inputStreamReader.close();
                in.close();

                L.sdk("content=" + content);
                // Saved before posting, so the callback reads this text back, and any later call
                // takes the cached path.
                api.saveStringBySharedPreferences(SaveTagOfSharedPreferences, content);

                //切换主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        L.sdk("runOnUiThread.....");
                        // Parses the stored copy instead of content, so both paths build the
                        // response from the same source.
                        String json_handler = api.getStringBySharedPreferences(SaveTagOfSharedPreferences, 0);
                        Response_Address response = XJsonUtils.json2Obj(json_handler, Response_Address.class);
                        listener.complete(response);
                    }
                });

            } catch (IOException e) {
                // On a read failure nothing is saved and the listener is never called, so the next
                // call tries the file again.
                L.sdk(e);
            }
        }
    }
}
