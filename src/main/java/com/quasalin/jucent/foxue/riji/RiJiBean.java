package com.quasalin.jucent.foxue.riji;

import java.io.Serializable;

/**
 * One diary entry, stored by DataHelper in a serialized list; the file name identifies it.
 */
public class RiJiBean implements Serializable {

    public String fileName;
    public String title;
    public String content;
    public long timeStamp;

    public RiJiBean() {
    }

    public RiJiBean(String fileName, String title, String content, long timeStamp) {
        this.fileName = fileName;
        this.title = title;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
