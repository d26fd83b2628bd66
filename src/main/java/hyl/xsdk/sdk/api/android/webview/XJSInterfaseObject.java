package hyl.xsdk.sdk.api.android.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import hyl.xsdk.sdk.api.android.Android_API;

/**
 *  描述：提供WebView可调用对象
 */
public class XJSInterfaseObject {
    /**
     * Both are set once in the constructor; api comes from Android_API.getInstance(activity) and
     * is what every skipPageN call goes through.
     */
    private Android_API api;
    private Activity activity;

    /**
     * Left null, skipTest returns without starting anything, so a page whose class was never
     * assigned ignores the JS call.
     */
    public Class<?> activityClassTest;//跳转 测试页面

    /**
     * activityClass1 to activityClass10 pair one to one with skipPage1 to skipPage10; a null slot
     * makes the matching call do nothing.
     */
    public Class<?> activityClass1;//跳转 第一个界面
    public Class<?> activityClass2;//跳转 第二个界面
    public Class<?> activityClass3;//跳转 第3个界面
    public Class<?> activityClass4;//跳转 第4个界面
    public Class<?> activityClass5;//跳转 第5个界面
    public Class<?> activityClass6;//跳转 第6个界面
    public Class<?> activityClass7;//跳转 第7个界面
    public Class<?> activityClass8;//跳转 第8个界面
    public Class<?> activityClass9;//跳转 第9个界面
    public Class<?> activityClass10;//跳转 第10个界面

    /**
     * JS reads these only through the getDataStringN getters; a field that was never assigned
     * reaches JS as null.
     */
    public String dataString1;//供JS读取的数据1
    public String dataString2;//供JS读取的数据2
    public String dataString3;//供JS读取的数据3
    public String dataString4;//供JS读取的数据4
    public String dataString5;//供JS读取的数据5
    public String dataString6;//供JS读取的数据6
    public String dataString7;//供JS读取的数据7
    public String dataString8;//供JS读取的数据8
    public String dataString9;//供JS读取的数据9
    public String dataString10;//供JS读取的数据10

    /**
     * The activity is held for the object's lifetime and is the one every skip call starts the
     * next page from.
     */
    public XJSInterfaseObject(Activity activity) {
        this.activity = activity;
        api = Android_API.getInstance(activity);
    }

    /**
     * 获得 dataString1
     * @return
     */
    @JavascriptInterface
    public String getDataString1() {
        // Returns whatever the field holds at the moment of the call, so an assignment made after
        // the page loads is still seen by JS.
        return dataString1;
    }

    /**
     * 获得 dataString2
     * @return
     */
    @JavascriptInterface
    public String getDataString2() {
        return dataString2;
    }

    /**
     * 获得 dataString3
     * @return
     */
    @JavascriptInterface
    public String getDataString3() {
        return dataString3;
    }

    /**
     * 获得 dataString4
     * @return
     */
    @JavascriptInterface
    public String getDataString4() {
        return dataString4;
    }

    /**
     * 获得 dataString5
     * @return
     */
    @JavascriptInterface
    public String getDataString5() {
        return dataString5;
    }

    /**
     * 获得 dataString6
     * @return
     */
    @JavascriptInterface
    public String getDataString6() {
        return dataString6;
    }

    /**
     * 获得 dataString7
     * @return
     */
    @JavascriptInterface
    public String getDataString7() {
        return dataString7;
    }

    /**
     * 获得 dataString8
     * @return
     */
    @JavascriptInterface
    public String getDataString8() {
        return dataString8;
    }

    /**
     * 获得 dataString9
     * @return
     */
    @JavascriptInterface
    public String getDataString9() {
        return dataString9;
    }

    /**
     * 获得 dataString10
     * @return
     */
    @JavascriptInterface
    public String getDataString10() {
        return dataString10;
    }

    /**
     * 预留的JS调用方法1（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method1(String jsonData) {
    }

    /**
     * 预留的JS调用方法2（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method2(String jsonData) {
    }

    /**
     * 预留的JS调用方法3（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method3(String jsonData) {
    }

    /**
     * 预留的JS调用方法4（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method4(String jsonData) {
    }

    /**
     * 预留的JS调用方法5（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method5(String jsonData) {
    }

    /**
     * 预留的JS调用方法6（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method6(String jsonData) {
    }

    /**
     * 预留的JS调用方法7（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method7(String jsonData) {
    }

    /**
     * 预留的JS调用方法8（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method8(String jsonData) {
    }

    /**
     * 预留的JS调用方法9（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method9(String jsonData) {
    }

    /**
     * 预留的JS调用方法10（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void method10(String jsonData) {
    }

    /**
     * 预留的JS调用方法A（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodA(String jsonData) {
    }

    /**
     * 预留的JS调用方法B（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodB(String jsonData) {
    }

    /**
     * 预留的JS调用方法C（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodC(String jsonData) {
    }

    /**
     * 预留的JS调用方法D（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodD(String jsonData) {
    }

    /**
     * 预留的JS调用方法E（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodE(String jsonData) {
    }

    /**
     * 预留的JS调用方法F（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodF(String jsonData) {
    }

    /**
     * 预留的JS调用方法G（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodG(String jsonData) {
    }

    /**
     * 预留的JS调用方法H（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodH(String jsonData) {
    }

    /**
     * 预留的JS调用方法I（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodI(String jsonData) {
    }

    /**
     * 预留的JS调用方法J（空实现）
     * @param jsonData
     */
    @JavascriptInterface
    public void methodJ(String jsonData) {
    }

    /**
     * JS与原生交互 跳转到 测试页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipTest(String data) {
        // The null check comes before the start call, so JS can call any skip method without the
        // native side having set its target.
        if (activityClassTest == null) {//没设置，就不跳转了
            return;
        }
        // The false flag and the raw data string go to startActivitySerializable unchanged; data
        // is never parsed or checked here.
        api.startActivitySerializable(activity, activityClassTest, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第1个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage1(String data) {
        if (activityClass1 == null) {
            return;
        }
        // Same pattern as skipTest: the data string is passed through as the serializable payload.
        api.startActivitySerializable(activity, activityClass1, false, data);//要 传 可序列化的对象
    }


    /**
     * JS与原生交互 跳转到第2个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage2(String data) {
        if (activityClass2 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass2, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第3个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage3(String data) {
        if (activityClass3 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass3, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第4个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage4(String data) {
        if (activityClass4 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass4, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第5个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage5(String data) {
        if (activityClass5 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass5, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第6个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage6(String data) {
        if (activityClass6 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass6, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第7个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage7(String data) {
        if (activityClass7 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass7, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第8个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage8(String data) {
        if (activityClass8 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass8, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第9个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage9(String data) {
        if (activityClass9 == null) {
            return;
        }
        api.startActivitySerializable(activity, activityClass9, false, data);//要 传 可序列化的对象
    }

    /**
     * JS与原生交互 跳转到第10个页面
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage10(String data) {
        if (activityClass10 == null) {
            return;
        }
        // skipPage11 onward have empty bodies, so JS calls to them return and never navigate.
        api.startActivitySerializable(activity, activityClass10, false, data);//要 传 可序列化的对象
    }

    /**
     * 预留的跳转入口11（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage11(String data) {
    }

    /**
     * 预留的跳转入口12（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage12(String data) {
    }

    /**
     * 预留的跳转入口13（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage13(String data) {
    }

    /**
     * 预留的跳转入口14（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage14(String data) {
    }

    /**
     * 预留的跳转入口15（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage15(String data) {
    }

    /**
     * 预留的跳转入口16（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage16(String data) {
    }

    /**
     * 预留的跳转入口17（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage17(String data) {
    }

    /**
     * 预留的跳转入口18（空实现）
     *
     * @param data 要传的 数据
     */
    @JavascriptInterface
    public void skipPage18(String data) {
    }

    /**
     * 预留的跳转入口19（空实现）
     *
     * @param data  要传的 数据
     * @param data2 要传的 数据
     */
    @JavascriptInterface
    public void skipPage19(String data, String data2) {
    }

    /**
     * 预留的跳转入口20（空实现）
     *
     * @param data  要传的 数据
     * @param data2 要传的 数据
     * @param data3 要传的 数据
     */
    @JavascriptInterface
    public void skipPage20(String data, String data2, String data3) {
    }


}
