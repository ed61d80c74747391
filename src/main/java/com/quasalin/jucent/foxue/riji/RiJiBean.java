/*
 * A Serializable value holding an entry's name, text and creation time in milliseconds. The
 * constructor sets all three; the list adapter reads them through the getters.
 */
package com.quasalin.jucent.foxue.riji;

import java.io.Serializable;

/**
 * One diary entry, stored by DataHelper in a serialized list; the file name identifies it.
 */
public class RiJiBean implements Serializable {

    /**
     * RiJiListActivity sets this to the same number as timeStamp, written as digits.
     */
    public String fileName;
    public String content;
    public long timeStamp;

    public RiJiBean(String fileName, String content, long timeStamp) {
        this.fileName = fileName;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
