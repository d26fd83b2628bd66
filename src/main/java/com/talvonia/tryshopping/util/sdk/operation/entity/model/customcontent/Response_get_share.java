/*
 * Serializable share response that keeps every value as a string defaulting to empty, including
 * the ResultInt code, so a field left unset reads as "" rather than null.
 */
package com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent;

import java.io.Serializable;

public class Response_get_share implements Serializable {

    public String title = "";
    public String shareTarget= "";
    public String ResultInt = "";
    public String imageUrl = "";
    public String shareUrl = "";
    public String contentType = "";
    public String ResultString = "";
    public String shareDescription = "";
    public String contentId = "";
}
