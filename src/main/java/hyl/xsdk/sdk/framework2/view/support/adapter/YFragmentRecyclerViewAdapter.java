/*
 * Adapter base bound to one fragment. The superclass gets placeholder values, and the constructor
 * then fills the list, item layout, child click ids and item listener from the fragment and
 * abstract getters.
 */
package hyl.xsdk.sdk.framework2.view.support.adapter;

import hyl.xsdk.sdk.framework.controller.base.XIRelease;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;

public abstract class YFragmentRecyclerViewAdapter<F extends XFragment> extends X1Adapter_RecyclerView_addHeaderFooter implements XIRelease {

    public F fragment;

    /**
     * The list is the fragment's own listData object, not a copy. The getters run inside this
     * constructor, before subclass field initialisers, so they cannot rely on subclass instance
     * fields.
     */
    public YFragmentRecyclerViewAdapter(F fragment) {
        super(null, 0, null, null);
        this.fragment = fragment;
        this.list = fragment.listData;
        this.R_layout = getListViewItemLayout();
        this.childrenView = getOnClickListenerChildrenViewIds();
        this.noLimitClickTagView = getNoLimitClickChildrenViewIds();
        this.myAdapterListener = getAdapterListener();
    }

    //0初始化相关设置
    //>> 1、列表子项id设置
    public abstract int getListViewItemLayout();

    //>> 2、动态设置控件属性
    public abstract X1BaseListener getAdapterListener();

    //>> 3、子控件单独设置点击事件
    public abstract int[] getOnClickListenerChildrenViewIds();

    //>> 4、子控件单独设置不限时点击事件
    public abstract int[] getNoLimitClickChildrenViewIds();

    /**
     * YFragmentWithPageList and YFragmentWithRecyclerView call this when their adapter field holds
     * this type.
     */
    @Override
    public void xReleaseReference() {
        //在这里释放引用
    }
}
