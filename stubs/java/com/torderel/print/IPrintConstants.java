// Stand-in for the printer service SDK's printer status constants.
package com.torderel.print;

public interface IPrintConstants {
    int PRINTER_NO_PAGER = 2;
}
