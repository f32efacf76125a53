/*
 * Holds an ordered list of sport items and converts it to and from a payload whose first byte is
 * the item count and whose later bytes are one sport id each. fromList decodes incoming bytes
 * through SportListItemBean.toList. getLength, getListCont and getPayLoad work the count out again
 * from the current list on every call, so once a list is set, its size decides the count and the
 * stored number does not.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSportType;

import java.util.ArrayList;
import java.util.List;

public class SportTopListBean extends HeadBean {

    private static final String TAG = "wizsdk-SportTopListBean";

    int mListCont;//运动列表个数

    List<SportListItemBean> mSportTopList;//运动ID数组

    int version = 0x01;

    int length = 5;

    public SportTopListBean() {
        super();
    }

    public SportTopListBean(byte[] data){
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // Requires at least one byte: empty data throws ArrayIndexOutOfBoundsException on the
        // count read. The count is stored, but every remaining byte goes to toList whatever it
        // says, so one byte of data gives toList an empty array.
        int offset = 0;

        mListCont = data[offset] & 0xFF;
        offset = offset + 1;

        byte[] bytes = new byte[data.length - offset];
        System.arraycopy(data, offset, bytes, 0, data.length - offset);

        if (mSportTopList == null) {
            mSportTopList = new ArrayList<SportListItemBean>();
        }

        mSportTopList = SportListItemBean.toList(bytes);
    }

    @Override
    public int getLength() {
        // One count byte plus one byte per item: three items give 4, and a null list gives 1.
        if(mSportTopList != null) {
            length = mSportTopList.size() + 1;
        }else{
            length = 1;
        }

        return length;
    }

    /**
     * Overwrites the count parsed by fromList with the list size, or with 0 when the list is null.
     */
    public int getListCont() {
        if(mSportTopList != null) {
            mListCont = mSportTopList.size();
        }else{
            mListCont = 0;
        }

        return mListCont;
    }

    @Override
    public byte[] getPayLoad() {
        int length = getLength();
        byte[] tmpList = new byte[length];

        int dataLength = 0;
        if(mSportTopList != null) {
            dataLength = mSportTopList.size();
            mListCont = dataLength;
        }else{
            mListCont = 0;
        }

        WizManager.printLog(TAG, "getPayLoad() mListCont=" + mListCont);

        // The (byte) cast keeps only the low eight bits, so a list of 300 items would be written
        // as a count of 44.
        tmpList[0] = (byte) mListCont;

        if(mSportTopList != null) {
            int index = 1;
            for (SportListItemBean sportItem : mSportTopList) {
                WizSportType eItemId = sportItem.getSportItemId();
                // A null item id is written as the value of SPORT_TYPE_INVALID, so every slot
                // after the count holds a defined byte.
                if(eItemId == null){
                    tmpList[index] = (byte) WizSportType.SPORT_TYPE_INVALID.getValue();
                }else{
                    tmpList[index] = (byte) eItemId.getValue();
                }

                index++;
            }
        }

        return tmpList;
    }

    public List<SportListItemBean> getSportItemList(){
        return mSportTopList;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setSportItemList(List<SportListItemBean> sportList){
        this.mSportTopList = sportList;
    }

    @Override
    public String toString() {
        // Calling getListCont here also updates mListCont as a side effect of printing.
        return "SportTopListBean{" +
                "mListCont=" + getListCont() +
                ", mSportTopList=" + mSportTopList +
                '}';
    }
}
