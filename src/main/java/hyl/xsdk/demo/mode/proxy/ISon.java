/*
 * Declares takeCare, the second role Superstar implements alongside IWorker.
 */
package hyl.xsdk.demo.mode.proxy;

public interface ISon {
    void takeCare();    //照顾父母
}
