// Stand-in for the cash-box mini SDK's extra-parameter map.
package com.torderel.cashbox.minisdk.model;

public class ParcelableMap {
}
