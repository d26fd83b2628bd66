/*
 * Extends Bean_B with one further public and one private String.
 */
package hyl.xsdk.java_run.fanshe;

public class Bean_Bb extends Bean_B {
	public String b;
	private String bb;
}
