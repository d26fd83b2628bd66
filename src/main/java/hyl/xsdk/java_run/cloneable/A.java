package hyl.xsdk.java_run.cloneable;

public class A implements Cloneable {
    public int a1;
    public String a2;
    public B b;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies a1 and the a2 and b references; a2 stays shared, which is harmless because String
        // is immutable.
        A ca = (A) super.clone();
        // Deep copy: the nested B is cloned as well instead of being shared.
        if (this.b != null) {
            ca.b = (B) this.b.clone();
        }
        return ca;
    }

}
