/*
 * Holds one registration record with a predicted description, date, name and amount, all strings
 * with getters and setters.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * yewuguanli- 订单 - 售后 - 详情
 */
public class ServiceRegisterBean implements Serializable{

    private String predictDesc;
    private String predictDate;
    private String predictName;
    /**
     * Kept as text in whatever format it arrived in. Arithmetic needs parsing first, and a
     * malformed value fails only at that point.
     */
    private String predictMoney;

    public String getPredictDesc() {
        return predictDesc;
    }

    public void setPredictDesc(String predictDesc) {
        this.predictDesc = predictDesc;
    }

    public String getPredictDate() {
        return predictDate;
    }

    public void setPredictDate(String predictDate) {
        this.predictDate = predictDate;
    }

    public String getPredictName() {
        return predictName;
    }

    public void setPredictName(String predictName) {
        this.predictName = predictName;
    }

    public String getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(String predictMoney) {
        this.predictMoney = predictMoney;
    }
}
