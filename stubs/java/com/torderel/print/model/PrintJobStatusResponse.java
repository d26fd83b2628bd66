// Stand-in for the printer service SDK's print request response.
package com.torderel.print.model;

public class PrintJobStatusResponse {
}
