/*
 * Builds a tree of province, city and district names from three JSON array assets in
 * chinese_area_address, and caches the tree as JSON in SharedPreferences. When a cached copy
 * exists, readTxtFileOfChineseAreaAddress hands it straight back. Otherwise it sends one reader
 * task per matching asset to a four-thread pool, and each reader stores its file's text in
 * txtJsonMap. A final task waits until that map holds three texts, parses them with Gson, groups
 * cities by ProID and districts by CityID, then saves the result and calls the listener on the
 * main thread. getInstance must run first because it sets the context and Android_API that the
 * other methods use.
 */
package hyl.xsdk.sdk.api.android.other_api.chinese_area_address;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 这套代码，是把中华人民共和国省/直辖市,市,区相关地址给取出来做相关数据处理(便于做地址三选择)
 *  chinese_area_sheng.txt		省
 chinese_area_shi.txt		市
 chinese_area_qu.txt 		区
 需要另外三个文件和对应Bean.java对应
 */

public class ChineseAreaAddress_API {
    /**
     * Created by the first getInstance call and reused afterwards; it reads and writes the cached
     * JSON.
     */
    private static Android_API api;
    /**
     * Every getInstance call replaces it with the activity's application context, which is what
     * asset reads use.
     */
    private static Context appContext;
    /**
     * Bound to the main looper, so a posted Runnable runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance created eagerly; getInstance always returns it and only replaces the
     * stored application context.
     */
    private static ChineseAreaAddress_API chineseAreaAddressApi = new ChineseAreaAddress_API();

    /* Thread pool */
    private ExecutorService Executor;

    /**
     * Used only to read and write the cached Bean_SSQ; each parse method builds its own Gson.
     */
    private Gson gson;

    /**
     * 每次一开始就默认先创建好4线程
     */
    public ChineseAreaAddress_API() {
        // Four threads let the three reader tasks and the waiting task all run at the same time.
        Executor = Executors.newFixedThreadPool(4);

        gson = new Gson();
    }

    /**
     * activity must not be null. Every call resets appContext, but api is created only once, and
     * the same instance is always returned.
     */
    public static synchronized ChineseAreaAddress_API getInstance(Activity activity) {
        ChineseAreaAddress_API.appContext = activity.getApplicationContext();

        if (api == null) {
            api = Android_API.getInstance(activity.getApplication());
        }
        return chineseAreaAddressApi;
    }

    // 由多个读取线程并发写入
    private Map<String,String> txtJsonMap = new ConcurrentHashMap<>();
    /**
     * SharedPreferences key for the cached tree; if the value there is empty or missing, the tree
     * is rebuilt from the assets.
     */
    private String SaveTagOfSharedPreferences = "chinese_area_address_new";
    public interface ListenerChineseAreaAddress {
        public void complete(Bean_SSQ bean_ssq);
    }

    /**
     * Callers get the result in one of two ways: from the cache, the listener runs synchronously
     * on the calling thread; when building, it runs later on the main thread.
     */
    public void readTxtFileOfChineseAreaAddress(final ListenerChineseAreaAddress listener) {
        String json_handler = api.getStringBySharedPreferences(SaveTagOfSharedPreferences, 0);
        if(TextUtils.isEmpty(json_handler)) {
            L.sdk("\u4ece\u6ca1\u5904\u7406\u7701\u5e02\u533a\u6570\u636e,\u5f00\u59cb\u5904\u7406...");
            try {
                /* 001-读取txt原文件 */
                List<String> txtPaths = new ArrayList<>();
                //从Assets文件夹中获取所有txt记录
                String[] fileNames = appContext.getAssets().list("chinese_area_address");
                if(fileNames != null) {
                    for(int i = 0; i < fileNames.length; i++) {
                        String name = fileNames[i];
                        L.sdk("name="+name);
                        // Only these three exact file names are kept; any other file in the folder
                        // is ignored.
                        if(name.equals("chinese_area_qu.txt")
                                || name.equals("chinese_area_sheng.txt")
                                || name.equals("chinese_area_shi.txt")) {
                            txtPaths.add("chinese_area_address"+"/"+name);
                        }
                    }
                }

                for(String path:txtPaths) {
                    Executor.submit(new ReadTxtFileRunnable(path));
                }
                // The waiting task is submitted after the readers, so it sits behind them in the
                // pool's queue.
                Executor.submit(new ListenerCompleteToRead(listener));
            } catch (IOException e) {
                L.sdk(e);
            }
        } else {
            L.sdk("\u5df2\u6709\u5904\u7406\u8bb0\u5f55...");
            Bean_SSQ bean_ssq = gson.fromJson(json_handler,Bean_SSQ.class);
            listener.complete(bean_ssq);
        }

    }

    /**
     * Runs on a pool thread and reads txtJsonMap, which the reader tasks fill.
     */
    class ListenerCompleteToRead implements Runnable {
        public ListenerChineseAreaAddress listener;
        public ListenerCompleteToRead(ListenerChineseAreaAddress listener) {
            this.listener = listener;
        }

        /**
         * 等三个txt文件都读完后,生成省市区数据,再回到UI线程保存并回调
         */
        @Override
        public void run() {
            L.sdk("listenerCompleteToRead start.....");
            // Spins without sleeping until the map holds three keys; because the map is a
            // ConcurrentHashMap, the readers' writes become visible to this thread.
            while (true) {
                if(txtJsonMap.size() == 3) {
                    break;
                }
            }
            L.sdk("txtJsonMap.size()=3, end while()");
            // These keys match the saveName values that ReadTxtFileRunnable writes.
            String sheng_json = txtJsonMap.get("chinese_area_sheng");
            String shi_json = txtJsonMap.get("chinese_area_shi");
            String qu_json = txtJsonMap.get("chinese_area_qu");

            List<Bean_Sheng> list_sheng = parseSheng(sheng_json);
            List<Bean_Shi> list_shi = parseShi(shi_json);
            List<Bean_Qu> list_qu = parseQu(qu_json);
            L.sdk("size="+list_sheng.size()+","+list_shi.size()+","+list_qu.size());

            //先生成省集合
            final List<String> sheng = new ArrayList<>();
            final Bean_SSQ bean_ssq = new Bean_SSQ();
            for(Bean_Sheng item:list_sheng) {
                sheng.add(item.name);
            }
            bean_ssq.sheng = sheng;

            /* 市 */
            Map<String,List<String>> shi = new HashMap<>();
            // Each province scans every city, so the cost is provinces times cities. For example,
            // a province with ProID 1 collects every city with ProID 1, and a province with no
            // cities maps to an empty list.
            for(Bean_Sheng item_sheng:list_sheng) {
                int ProID = item_sheng.ProID;
                List<String> shi_l = new ArrayList<>();
                for(Bean_Shi item_shi:list_shi) {
                    if(ProID == item_shi.ProID) {
                        shi_l.add(item_shi.name);
                    }
                }
                // The map is keyed by province name, so if two provinces share a name, the later
                // list replaces the earlier one.
                shi.put(item_sheng.name,shi_l);
            }
            bean_ssq.shi = shi;

            /* 区 */
            Map<String,List<String>> qu = new HashMap<>();
            // The same grouping one level down: each city collects the DisName of every district
            // with a matching CityID.
            for(Bean_Shi item_shi:list_shi) {
                int CityID = item_shi.CityID;
                List<String> qu_l = new ArrayList<>();
                for(Bean_Qu item_qu:list_qu) {
                    if(CityID == item_qu.CityID) {
                        qu_l.add(item_qu.DisName);
                    }
                }
                // The map is keyed by city name alone, so same-named cities in different provinces
                // share one entry, and the last one written wins.
                qu.put(item_shi.name,qu_l);
            }
            bean_ssq.qu = qu;

            /* UI */
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    L.sdk("runOnUiThread.....");
                    // The tree is saved before the callback, so the next call takes the cached
                    // path.
                    api.saveStringBySharedPreferences(SaveTagOfSharedPreferences,gson.toJson(bean_ssq));
                    listener.complete(bean_ssq);
                }
            });
        }
    }

    /**
     * Reads one asset as UTF-8 text and stores it in txtJsonMap under a short key.
     */
    class ReadTxtFileRunnable implements Runnable {
        public String txtFilePathOfAssets;
        public ReadTxtFileRunnable(String txtFilePathOfAssets) {
            this.txtFilePathOfAssets = txtFilePathOfAssets;
        }

        @Override
        public void run() {
            try {
                //从Assets文件夹中的txtFileName读取该txt文件
                InputStream in = appContext.getAssets().open(txtFilePathOfAssets);
                //将字节流转换为字符流
                InputStreamReader isr = new InputStreamReader(in,"utf-8");
                //创建字符缓冲输入流对象
                BufferedReader br = new BufferedReader(isr);
                // readLine strips line terminators, so the stored text is the file with its line
                // breaks removed; JSON stays valid only while no token is split across lines.
                String line = "";		//每行的内容
                String fileContent = "";
                //当返回值不为null时，持续循环
                while((line = br.readLine()) != null){
                    fileContent = fileContent+line;
                }
                //关闭输入流
                br.close();
                isr.close();
                in.close();
                //保存下JSON串
                String saveName = "";
                // Only the three file names filtered earlier reach this task, so one of the
                // branches sets saveName.
                if(txtFilePathOfAssets.endsWith("chinese_area_sheng.txt")) {
                    saveName = "chinese_area_sheng";
                }
                else if(txtFilePathOfAssets.endsWith("chinese_area_shi.txt")) {
                    saveName = "chinese_area_shi";
                }
                else if(txtFilePathOfAssets.endsWith("chinese_area_qu.txt")) {
                    saveName = "chinese_area_qu";
                }
                // One entry per file; the waiting task counts these entries to know when every
                // reader has finished.
                txtJsonMap.put(saveName, fileContent);
                L.sdk(saveName+",content="+fileContent);
            } catch (IOException e) {
                L.sdk(e);
            }
        }
    }
    /**
     * 是一个json数组
     */
    public List<Bean_Sheng> parseSheng(String data) {
        // A fresh default Gson for each call. The anonymous TypeToken keeps the List<Bean_Sheng>
        // element type at runtime, so Gson builds Bean_Sheng objects rather than maps; null or
        // empty input gives null.
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.create();
        List<Bean_Sheng> list = g.fromJson(data, new TypeToken<List<Bean_Sheng>>() {}.getType());

        return list;
    }

    /**
     * 是一个json数组
     */
    public List<Bean_Shi> parseShi(String data) {
        // Same approach as parseSheng, but with Bean_Shi elements.
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.create();
        List<Bean_Shi> list = g.fromJson(data, new TypeToken<List<Bean_Shi>>() {}.getType());

        return list;
    }

    /**
     * 是一个json数组
     */
    public List<Bean_Qu> parseQu(String data) {
        // Same approach as parseSheng, but with Bean_Qu elements.
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.create();
        List<Bean_Qu> list = g.fromJson(data, new TypeToken<List<Bean_Qu>>() {}.getType());

        return list;
    }
}
