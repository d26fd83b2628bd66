/*
 * Serializable record pairing a coId and a status with a min and a max amount.
 */
package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class BeanQiTaJinE implements Serializable {
    public String coId;
    public String status;
    public double min;
    public double max;
}
