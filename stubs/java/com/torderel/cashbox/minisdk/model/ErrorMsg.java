// Stand-in for the cash-box mini SDK's error message.
package com.torderel.cashbox.minisdk.model;

public class ErrorMsg {
}
