/*
 * Plain holder for string parameters, a file name and raw data bytes.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.common;

import java.util.Map;

public class PostData {
    public Map<String, String> params;
    public String fileName;
    public byte[] data;
}
