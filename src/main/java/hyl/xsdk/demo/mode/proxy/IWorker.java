/*
 * Declares work, the single method that StaticProxy forwards to its wrapped worker.
 */
package hyl.xsdk.demo.mode.proxy;

public interface IWorker {
    void work(int money);   //工作赚钱
}
