package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

/**
 * Receiving rules; acceptLevel picks how strictly received quantities, batches and unique codes
 * are checked.
 */
public class Bean_Data_shouli {

    public boolean startAccept; // boolean是否开启
    public int acceptLevel; //            "acceptLevel": 0,    0:不强制收货 ；1：强制按数收货 ；2：强制校验批次收货      3:强制按数收货+唯一码  	;4:强制校验批次收

    /**
     data	object
     startAccept	boolean	true: 强制收货，false:不强制收货 ，
     acceptLevel	integer	0为不强制收货,1为强制按数收货 ， 2为强制校验批次收货，3为强制校验批次+唯一码
     */
}
