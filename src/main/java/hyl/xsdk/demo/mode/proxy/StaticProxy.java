/*
 * Hand-written proxy that passes work calls straight to the wrapped IWorker.
 */
package hyl.xsdk.demo.mode.proxy;

public class StaticProxy implements IWorker{
    IWorker worker;

    public StaticProxy(IWorker worker) {
        this.worker = worker;
    }

    @Override
    public void work(int money) {
        worker.work(money);
    }
}
