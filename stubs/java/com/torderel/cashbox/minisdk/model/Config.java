// Stand-in for the cash-box mini SDK's app configuration (AppCode and UserId).
package com.torderel.cashbox.minisdk.model;

public class Config {
}
