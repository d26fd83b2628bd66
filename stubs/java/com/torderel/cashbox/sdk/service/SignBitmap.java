// Stand-in for the cash-box plug service's signature bitmap holder.
package com.torderel.cashbox.sdk.service;

public class SignBitmap {
}
