/*
 * Activity-bound controller that also takes on the XIDaoCRUD contract, leaving every CRUD method
 * to subclasses.
 */
package hyl.xsdk.sdk.framework2.controller.dao;

import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework2.controller.base.YActivityController;

/**
 * activity ---> dao
 *
 */
public abstract class YActivityDaoImp<T> extends YActivityController<XActivity> implements XIDaoCRUD<T> {

    public YActivityDaoImp(XActivity activity) {
        super(activity);
    }

}
