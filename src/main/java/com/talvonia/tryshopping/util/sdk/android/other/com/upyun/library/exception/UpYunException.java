/*
 * Checked exception for UPYUN upload errors that carries only a detail message.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.exception;

public class UpYunException extends Exception {

	public UpYunException(String detailMessage) {
		super(detailMessage);
	}

	private static final long serialVersionUID = 3854772125385537971L;
}
