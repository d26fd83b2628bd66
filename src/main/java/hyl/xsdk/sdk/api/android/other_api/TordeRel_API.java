package hyl.xsdk.sdk.api.android.other_api;

import android.content.Context;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.CashboxProxy;
import com.torderel.print.IPrintJobStatusCallback;
import com.torderel.print.PrintManager;
import com.torderel.print.model.CharacterParams;
import com.torderel.print.model.PrintItemJobInfo;
import com.torderel.print.model.PrintJobInfo;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

public class TordeRel_API {
    private static TordeRel_API tordeRel_api = null;
    private PrintManager mPrintManager;
    private CashboxProxy mCashboxProxy;
    private Context applicationContext;
    private Android_API android_api;

    //商户的秘钥配置
    private String mAppCode = "xxxxxxx";
    private String mMerchantNo = "xxxxxxx";//专门用来接收支付的商户号
    public static String mMD5Key = "xxxxxxx=";//必须对应该mMerchantNo

    private TordeRel_API(Context context) {
        applicationContext = context.getApplicationContext();
        android_api = Android_API.getInstance(applicationContext);
        mPrintManager = (PrintManager) applicationContext.getSystemService("torderel_print");
    }

    //获取实例(单例模式)
    public static TordeRel_API getInstance(Context context) {
        if (tordeRel_api == null) {
            tordeRel_api = new TordeRel_API(context);
        }
        return tordeRel_api;
    }


    /***
     * 新建打印任务接口回调
     * onPrintTaskStatusChange, 打印任务状态变更, status=0:打印完成;status=1:打印开始;status=-1:打印失败;status=4:缺纸
     */
    private IPrintJobStatusCallback printerCallback = new IPrintJobStatusCallback.Stub() {
        @Override
        public void onPrintJobStatusChange(int status, String taskId) throws RemoteException {
            L.sdk("onPrintTaskStatusChange status = " + status+"taskId="+taskId);
            switch (status) {
                case 0: //打印任务完成
                    L.sdk("打印任务完成.");
                    android_api.toast("打印完成.");
                    break;
                case 1: //打印任务开始
                    L.sdk("打印任务开始.");
                    break;
                case -1: //打印任务失败
                    L.sdk("打印任务失败.");
                    android_api.toast("打印失败.");
                    break;
                case 2:
                default:
                    break;
                case 4: //缺纸
                    L.sdk("打印任务的时候出现缺纸.");
                    android_api.toast("出现缺纸.");
                    break;
            }
        }
    };

    //打印信息(参数一般来自pos机返回的信息)
    public void printMessage(PrintJobInfo receiptTask){
        mPrintManager.printLocaleJob(receiptTask, printerCallback);
    }

    //测试打印
    public void printTestMessage(){
        mPrintManager.printLocaleJob(getTestPrintJobInfo(), printerCallback);
    }

    private PrintJobInfo getTestPrintJobInfo() {
        PrintJobInfo receiptTask = new PrintJobInfo();
        try {
            //打印分界线（--------------------------------）
            receiptTask.addPrintItemJobTask(new PrintItemJobInfo("--------------------------------\n",new CharacterParams()));
            //打印标题
            receiptTask.addPrintItemJobTask(new PrintItemJobInfo("mPrintData.printTitle"+"签购单" + "\n",new CharacterParams(2, 1)));

            receiptTask.addPrintItemJobTask(new PrintItemJobInfo("持卡人存根" + "       " + "CARDHOLDER COPY" + "\n",new CharacterParams()));

            receiptTask.addPrintItemJobTask(new PrintItemJobInfo("--------------------------------\n",new CharacterParams()));

            receiptTask.addPrintItemJobTask(new PrintItemJobInfo("\n\n\n\n", new CharacterParams()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return receiptTask;
    }
}
