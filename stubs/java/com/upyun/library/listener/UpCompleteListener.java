// Stand-in for the UpYun upload SDK's completion listener.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
