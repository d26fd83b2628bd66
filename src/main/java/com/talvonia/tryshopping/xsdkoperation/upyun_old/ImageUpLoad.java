package com.talvonia.tryshopping.xsdkoperation.upyun_old;

/**
 * Form-upload credentials for the image store: the upload address (action), the encoded policy and
 * its signature, as handed out by the server before an upload.
 */
public class ImageUpLoad {
    private String action;
    private String policy;
    private String signature;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
