package hyl.xsdk.sdk.framework.controller.base;

/**
 * 可释放引用的对象
 */
public interface XIRelease {

    /**
     * X 释放 引用
     */
    void xReleaseReference();
}
