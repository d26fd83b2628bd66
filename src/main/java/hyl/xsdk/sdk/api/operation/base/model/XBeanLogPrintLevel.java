/*
 * Holds a log print level as a public int, plus a free-form string that carries extra information
 * about that level.
 */
package hyl.xsdk.sdk.api.operation.base.model;

/**
 * 日志打印的模式
 */
public class XBeanLogPrintLevel {
    /**
     * 当前日志打印的级别
     */
    public int currentLevel;

    /**
     * 当前日志打印的级别的补充信息
     */
    public String currentLevelStr;

    public XBeanLogPrintLevel(int currentLevel, String currentLevelStr) {
        this.currentLevel = currentLevel;
        this.currentLevelStr = currentLevelStr;
    }
}
