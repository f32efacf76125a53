/*
 * Builds the payload that lists supported AI languages: a count byte followed by the language ids
 * set through setLanguageList. getPayLoad sizes its buffer by calling getLength, and both read the
 * current list, so the count and the copied ids come from the same array.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.Arrays;

public class AiSupportLanguageListBean extends HeadBean {

    int version = 0;
    int length = 1;
    int number;
    byte[] languageIdList;

    public AiSupportLanguageListBean() {
    }

    public AiSupportLanguageListBean(byte[] rData) {
        super(rData);
    }

    @Override
    public void fromList(byte[] data) {
    }

    @Override
    public int getLength() {
        // Recomputed on every call and cached in length, so ids {1, 3, 5} give 4 and a null list
        // gives 1.
        if (this.languageIdList != null) {
            this.length = this.languageIdList.length + 1;
        } else {
            this.length = 1;
        }
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] ret = new byte[getLength()];
        if (this.languageIdList != null) {
            // The count is cast to a byte, so lists longer than 255 ids wrap; ids {1, 3, 5}
            // produce the payload [3, 1, 3, 5].
            ret[0] = (byte) this.languageIdList.length;
        } else {
            ret[0] = 0x00;
        }
        if (this.languageIdList != null) {
            System.arraycopy(this.languageIdList, 0, ret, 1, this.languageIdList.length);
        }
        return ret;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public void setLanguageList(byte[] langIdList) {
        // The array is stored by reference, so later changes to it show up in the next payload.
        this.languageIdList = langIdList;
    }

    @Override
    public String toString() {
        return "AiSupportLanguageListBean{" +
                "number=" + number +
                ", languageIdList=" + Arrays.toString(languageIdList) +
                '}';
    }
}
