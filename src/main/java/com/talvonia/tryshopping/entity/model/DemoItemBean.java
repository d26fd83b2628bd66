/*
 * Holds one case entry as plain private fields (an ID, a title, area, type, house and style text,
 * and a list of images), each read and written through its own getter and setter pair. The class
 * implements Serializable, so an instance can be serialized whole.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 案例 Item
 */
public class DemoItemBean implements Serializable{
    private String caseID;
    private String title;
    /**
     * Java serialization of an instance also serializes this list, which works only when the
     * list's concrete type and every element in it are serializable.
     */
    private List<ImageFullBean> imageList;
    private String caseArea;
    private String type;
    private String caseHouse;
    private String caseStyle;

    public String getCaseID() {
        return caseID;
    }

    public void setCaseID(String caseID) {
        this.caseID = caseID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageFullBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageFullBean> imageList) {
        this.imageList = imageList;
    }

    public String getCaseArea() {
        return caseArea;
    }

    public void setCaseArea(String caseArea) {
        this.caseArea = caseArea;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCaseHouse() {
        return caseHouse;
    }

    public void setCaseHouse(String caseHouse) {
        this.caseHouse = caseHouse;
    }

    public String getCaseStyle() {
        return caseStyle;
    }

    public void setCaseStyle(String caseStyle) {
        this.caseStyle = caseStyle;
    }
}
