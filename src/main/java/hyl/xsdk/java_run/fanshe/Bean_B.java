/*
 * Base bean holding one public and one private String field.
 */
package hyl.xsdk.java_run.fanshe;

public class Bean_B {
    public String B;
    private String BB;
}
