/*
 * Carries a single unsigned byte, the maximum number of short replies, in both directions.
 * fromList reads byte 0, and getPayLoad writes it back as a one-byte payload reported with version
 * 1 and length 1.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class NotifyShortReplyLIistMaxSumBean extends HeadBean {
    private int maxSum;
    private int version = 1;
    private int length = 1;
    public NotifyShortReplyLIistMaxSumBean() {
    }

    public NotifyShortReplyLIistMaxSumBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] list) {
        maxSum = list[0] & 0xFF;
    }


    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        // The (byte) cast keeps only the low 8 bits, so a maxSum of 300 goes out as 44; fromList
        // masks with 0xFF, giving 0–255.
        byte[] payload = new byte[1];
        payload[0] = (byte) maxSum;
        return payload;
    }

    public int getMaxSum() {
        return maxSum;
    }

    public void setMaxSum(int maxSum) {
        this.maxSum = maxSum;
    }

    @Override
    public String toString() {
        return "NotifyShortReplyLIistMaxSumBean{" +
                "maxSum=" + maxSum +
                '}';
    }
}
