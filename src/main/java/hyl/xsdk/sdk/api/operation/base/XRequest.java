/*
 * Declares an empty type with no fields or methods of its own.
 */
package hyl.xsdk.sdk.api.operation.base;

public class XRequest {
}
