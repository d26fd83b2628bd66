/*
 * Cloneable and Serializable value holder whose clone is the shallow field copy from Object.clone.
 */
package hyl.xsdk.java_run.cloneable;

import java.io.Serializable;

public class B implements Cloneable, Serializable {
    public int b1;

    public String b2;

    public B() {
        super();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
