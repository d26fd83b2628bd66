package com.talvonia.tryshopping.util.sdk.android.base;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.util.sdk.OpenAPI;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

/**
 * Base for fragments: exposes the shared App.openAPI and App.apii, like BaseSDKActivity.
 */
public abstract class BaseSDKFragment extends Fragment {
    public OpenAPI api = App.openAPI;
    public TryShopping_API apii = App.apii;

    public void toast(String text) {
        api.toast(text);
    }

    public void toast(int R_String) {
        api.toast(R_String);
    }
}
