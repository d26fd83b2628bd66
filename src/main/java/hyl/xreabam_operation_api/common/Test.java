/*
 * Declares a class with no fields, methods or constructors.
 */
package hyl.xreabam_operation_api.common;

public class Test {
}
