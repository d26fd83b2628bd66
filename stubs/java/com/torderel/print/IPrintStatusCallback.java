// Stand-in for the printer service SDK's printer status callback.
package com.torderel.print;

public interface IPrintStatusCallback {
}
