/*
 * Callback interface whose single method receives a SwipeMenu to fill with items.
 */
package hyl.xsdk.sdk.framework.view.activity.swipemenulistview;

/**
 * @desc 菜单创建接口
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
