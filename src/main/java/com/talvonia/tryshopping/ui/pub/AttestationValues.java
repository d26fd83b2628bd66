/*
 * Holds the single-letter attestation status codes Y, N, W and E as string constants to compare
 * status values against.
 */
package com.talvonia.tryshopping.ui.pub;

import java.io.Serializable;

public class AttestationValues implements Serializable {
    public static final String ATTESTATION_Y = "Y";//认证
    public static final String ATTESTATION_N = "N";//出现异常导致没法认证，暂时提示用户登录就行
    public static final String ATTESTATION_W = "W";//等待认证，包含驳回的状态显示
    public static final String ATTESTATION_E = "E";//还没认证，提示上传身份证

}
