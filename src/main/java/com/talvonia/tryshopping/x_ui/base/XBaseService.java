/*
 * Service base that, in init, obtains Bluetooth socket and printer helpers through their
 * getInstance factories, stores them in public fields, and then calls the subclass's initialize.
 * Subclasses rely on both fields being set before their hook runs.
 */
package com.talvonia.tryshopping.x_ui.base;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.printer.XPrinter_API;
import hyl.xsdk.sdk.framework.service.XService;
import hyl.xsdk.sdk.framework.service.XServiceBinder;

public abstract class XBaseService extends XService {
    public TryShopping_API apii= App.apii;
    @Override
    public void init() {
        bluetooth_Socket_api = Bluetooth_Socket_API.getInstance(this);
        printer_api = XPrinter_API.getInstance(this);
        // Runs after both helpers are assigned, so initialize may use them immediately.
        initialize();
    }

    public abstract void initialize();

    @Override
    public XServiceBinder getXServiceBinder() {
        // Returns null, so this base supplies no binder.
        return null;
    }

    public Bluetooth_Socket_API bluetooth_Socket_api;
    public XPrinter_API printer_api;
}
