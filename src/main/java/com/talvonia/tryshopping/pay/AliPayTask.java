/*
 * Runs a payment through the SDK's PayTask on a background thread and yields true only when the
 * status field parsed from the result string equals "9000".
 */
package com.talvonia.tryshopping.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

public class AliPayTask extends AsyncTask<String, Void, Boolean> {

    private Activity activity;

    public AliPayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        PayTask aliPay = new PayTask(activity);

        // The order string is params[0], the first argument given to execute(); pay() returns the
        // result as one string.
        String result = aliPay.pay(params[0], true);
        return verifyPayStatus(result);
    }

    private boolean verifyPayStatus(String res) {
        Map<String, String> resMap = new HashMap<>();
        try {
            String[] split = res.split(";");
            for (String s : split) {
                // Each ';' segment splits on "={" and drops '}', so "resultStatus={9000}" becomes
                // key "resultStatus", value "9000"; a segment without "={" throws, is logged, and
                // ends parsing with the entries gathered so far.
                String[] msg = s.split("=\\{");
                resMap.put(msg[0], msg[1].replace("}", ""));
            }
        } catch (Exception e) {
            Log.e(AliPayTask.class.getName(), "", e);
        }
        return "9000".equals(resMap.get("resultStatus"));
    }

}
