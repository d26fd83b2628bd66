// Stand-in for the UpYun upload SDK's request signer.
package com.upyun.library.listener;

public interface SignatureListener {
    String getSignature(String raw);
}
