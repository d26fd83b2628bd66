/*
 * Fragment-bound controller that also takes on the XIDaoCRUD contract, leaving every CRUD method
 * to subclasses.
 */
package hyl.xsdk.sdk.framework2.controller.dao;

import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.controller.base.YFragmentController;

/**
 * fragment ---> dao
 *
 */
public abstract class YFragmentDaoImp<T> extends YFragmentController<XFragment> implements XIDaoCRUD<T> {

    public YFragmentDaoImp(XFragment fragment) {
        super(fragment);
    }

}
