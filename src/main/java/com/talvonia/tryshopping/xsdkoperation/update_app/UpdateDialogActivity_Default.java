/*
 * A default update dialog that takes all its behaviour from the okhttp-based base class.
 */
package com.talvonia.tryshopping.xsdkoperation.update_app;

import hyl.xsdk.sdk.framework.view.activity.XUpdateDialogActivity_by_okhttp;

public class UpdateDialogActivity_Default extends XUpdateDialogActivity_by_okhttp{
}
