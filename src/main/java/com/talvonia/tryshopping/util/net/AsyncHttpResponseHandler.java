/*
 * Callbacks a request reports through: start, finish, no network, success, or a coded error.
 */
package com.talvonia.tryshopping.util.net;

public interface AsyncHttpResponseHandler<Result> {
    void onStart();
    void onFinish();
    /** 如果调用，说明没有网络，不用在这中写非网络类错误的提示语 */
    void onNoNet();
    void onNormal(Result res);
    void onError(int retCode, String errorInfo);
}
