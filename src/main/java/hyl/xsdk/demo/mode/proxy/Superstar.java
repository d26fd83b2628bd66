/*
 * Implements both IWorker and ISon by printing one line per call, and ignores the money argument.
 */
package hyl.xsdk.demo.mode.proxy;

public class Superstar implements IWorker, ISon {

    @Override
    public void work(int money) {
        System.out.println("明星拍电影");
    }

    @Override
    public void takeCare() {
        System.out.println("儿子照顾父母");
    }

    //这个人是做不了厨师的
    private void doSomething() {
        System.out.println("明星做厨师");
    }
}
