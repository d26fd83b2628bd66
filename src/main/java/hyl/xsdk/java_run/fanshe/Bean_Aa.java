/*
 * Adds public and private Strings and a Bean_Bb field to Bean_A.
 */
package hyl.xsdk.java_run.fanshe;

public class Bean_Aa extends Bean_A {
	public String a;
	private String aa;
	public Bean_Bb obb;
}
