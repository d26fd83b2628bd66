/*
 * Serializable holder for a single barcode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gwc;

import java.io.Serializable;

public class Bean_barcodes implements Serializable {
		public String barcode;//	String	条码
}
