// Stand-in for the printer service SDK's cloud print-job status callback.
package com.torderel.print;

public interface ICloudPrintJobStatusCallback extends IPrintJobStatusCallback {
}
