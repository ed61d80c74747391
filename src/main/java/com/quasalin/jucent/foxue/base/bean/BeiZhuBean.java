/*
 * Holds one note row for a list: its text, a timestamp, a file name and an item type that tells a
 * title row apart from a content row; it implements Serializable so it can be written with Java
 * serialization.
 */
package com.quasalin.jucent.foxue.base.bean;

import java.io.Serializable;

public class BeiZhuBean implements Serializable {

    public String beizhuContent;
    public long timeStamp;
    public String fileName;
    public int itemType; //用来判断是标题
    /**
     * Values for itemType; a bean built with the empty constructor has itemType 0, which is the
     * content type.
     */
    public static int ITEM_TITLE_TYPE = 1;
    public static int ITEM_CONTENT_TYPE = 0;

    public String getBeizhuContent() {
        return beizhuContent;
    }

    public String getFileName() {
        return fileName;
    }

    public int getItemType() {
        return itemType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setBeizhuContent(String beizhuContent) {
        this.beizhuContent = beizhuContent;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "BeiZhuBean{" +
                "fileName='" + fileName + '\'' +
                ", itemType=" + itemType +
                ", beizhuContent='" + beizhuContent + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
    /**
     * Leaves the strings null and timeStamp and itemType at 0.
     */
    public BeiZhuBean(){}
    /**
     * Arguments come in the order file name, item type, content, timestamp, which differs from the
     * field order.
     */
    public BeiZhuBean(String fileName,int itemType, String beizhuContent, long timeStamp) {
        this.fileName = fileName;
        this.itemType = itemType;
        this.beizhuContent = beizhuContent;
        this.timeStamp = timeStamp;
    }
}
