// Stand-in for the cash-box mini SDK's signature bitmap holder.
package com.torderel.cashbox.minisdk.model;

public class ParcelableBitmap {
}
