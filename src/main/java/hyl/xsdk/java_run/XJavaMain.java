/*
 * Starts a thread named t1 that logs its id and then starts a second thread, which logs again. The
 * remaining static methods try out cloning, a reflection demo and an annotation demo, but main
 * calls none of them. G1 and G2 are plain public-field holders, and G1 nests a G2 through item.
 */
package hyl.xsdk.java_run;

import hyl.xsdk.java_run.annotation.Demo1;
import hyl.xsdk.java_run.cloneable.A;
import hyl.xsdk.java_run.cloneable.B;
import hyl.xsdk.java_run.fanshe.Demo_FanShe;
import hyl.xsdk.sdk.api.android.utils.L;

import java.util.List;

public class XJavaMain {


    public static void main(String[] args) {
        // Set before either thread is started, so it is already in place for every L.sdk call they
        // make.
        L.isBaseJavaRun = true;

        Thread t1 = new Thread() {
            @Override
            public void run() {
                super.run();
                L.sdk("---thread name1:" + getId());
                Thread t2 = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runnable has no getId, so this call resolves to the enclosing t1 thread
                        // and logs the same id as the line that starts t2.
                        L.sdk("---thread name2:" + getId());
                    }
                });
                t2.start();
            }
        };
        t1.setName("t1");
        t1.start();
    }


    /*****************************************************************************/
    public static class G2 {
        /**
         * G2 mixes primitive, boxed and collection fields. Only a has an initializer, so a new G2
         * holds a = 2 while a1, c and f are null.
         */
        public String c;
        public double b;
        public List<String> f;
        public Integer a1;
        public int a = 2;
    }
    public static class G1 {

        public String c;
        public int a;
        public double b;
        public G2 item;

    }

    /*****************************************************************************/
    public static void kl() {
        // A and B are built and linked by hand so that the clone below has a nested object to copy
        // or share.
        A a = new A();
        a.b = new B();
        System.out.println("--a=" + a + ",b=" + a.b);
        System.out.println("-----------------------------");
        try {
            // A and aa are printed alongside their b fields, which shows whether A's clone gives
            // aa its own b or shares a's. Any exception from clone is printed, not thrown.
            A aa = (A) a.clone();

            System.out.println("--aa=" + aa + ",bb=" + aa.b);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*****************************************************************************/
    private static void fs() {
        Demo_FanShe.show();
    }

    /**
     * Each show method of Demo1 is called once, in order, and a labelled separator is printed
     * before each one so the outputs can be told apart.
     */
    private static void zj() {
        Demo1 d1 = new Demo1();
        System.out.println("--show1()------------------------------");
        d1.show1();
        System.out.println("--show2()------------------------------");
        d1.show2();
        System.out.println("--show3()------------------------------");
        d1.show3();
        System.out.println("--show4()------------------------------");
        d1.show4();
        System.out.println("--show5()------------------------------");
        d1.show5();
        System.out.println("--show6()------------------------------");
        d1.show6();
    }

}
