// Stand-in for the ML31 label printer SDK's printer type.
package com.mellalix;

public enum PrinterType {
    ML31
}
