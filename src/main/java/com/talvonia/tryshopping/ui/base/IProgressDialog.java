/*
 * Loading-indicator contract that BaseActivity implements and BaseFragment forwards to its host.
 */
package com.talvonia.tryshopping.ui.base;

public interface IProgressDialog {
    void showLoading();
    void showLoading(String loadMsg);
    void dismissLoading();
}
