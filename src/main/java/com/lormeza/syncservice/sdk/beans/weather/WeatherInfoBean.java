/*
 * Serializes the current weather for a city, plus a list of forecast days, into one fixed-layout
 * byte payload. Setters fill the fields, and getPayLoad writes them at fixed offsets: today's
 * values in bytes 0-14, the city name from 15 and forecast records from 88. getLength sizes that
 * buffer from the forecast list through DataTransferUtils.computeOffset. Forecast days added
 * through addWeatherDayItemBean, or through the list returned by getWeatherDayItemList, are
 * encoded in list order by WeatherDayItemBean.beanListToUintList.
 */
package com.lormeza.syncservice.sdk.beans.weather;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizWeatherType;

import java.util.ArrayList;
import java.util.List;

public class WeatherInfoBean extends HeadBean {
    /**
     * Width of the city-name slot: 15 + 73 = 88, which is where getPayLoad starts the forecast
     * records.
     */
    private static final int MAX_CITY_NAME_SIZE = 73;
    WizWeatherType mWeatherType;
    int mTodayTmp;
    int mTodayMaxTemp;
    int mTodayMinTemp;
    int mHumidity;
    int mUvIntensity;
    int mAirQuality;
    int mPrecipitationProbability; //降水概率
    int mWindSpeed;
    /**
     * Held as a short to match the 2-byte slot at offsets 9-10 of the payload.
     */
    short mAtmosphericPressure;
    int mUpdateTimestamp;
    String cityName; //城市
    List<WeatherDayItemBean> mFutureItems = new ArrayList<>(); //未来天气
    int length = 0; //not include in data
    int version = 1; //version


    public WeatherInfoBean() {
    }

    public WeatherInfoBean(byte datas[]) {
        super(datas);
    }

    public void addWeatherDayItemBean(WeatherDayItemBean weatherItemBean) {
        mFutureItems.add(weatherItemBean);
    }

    /**
     * Appends all the given days after any already added; list order is the order in the payload.
     */
    public void addWeatherDayItemBean(List<WeatherDayItemBean> weatherItemBean) {
        mFutureItems.addAll(weatherItemBean);
    }


    public void fromList(byte datas[]) {

    }

    public int getAirQuality() {
        return mAirQuality;
    }

    /**
     * Returns the value stored by setAtmosphericPressure.
     */
    public int getAtmosphericPressure() {
        return mAtmosphericPressure;
    }

    public String getCityName() {
        return cityName;
    }

    public int getHumidity() {
        return mHumidity;
    }

    /**
     * Computed on each call from the current forecast list, with 3 bytes per day and 88 as the
     * base offset. getPayLoad needs this to cover 88 plus 3 bytes per day, or its final copy
     * throws.
     */
    public int getLength() {
        return DataTransferUtils.computeOffset(mFutureItems, 3, 88);
    }

    public byte[] getPayLoad() {
        // Any byte not written below stays zero, as in every new Java array.
        byte[] buffer = new byte[getLength()];
        // A null weather type is sent as OTHER.
        if (mWeatherType == null) {
            buffer[0] = (byte) WizWeatherType.OTHER.getValue();
        } else {
            buffer[0] = (byte) mWeatherType.getValue();
        }
        // Temperatures use the same +100 offset as WeatherDayItemBean, so a reading of 22 is sent
        // as 122.
        buffer[1] = (byte) (100 + mTodayTmp);
        buffer[2] = (byte) (100 + mTodayMaxTemp);
        buffer[3] = (byte) (100 + mTodayMinTemp);
        // Each of these five values keeps only its low 8 bits after the cast.
        buffer[4] = (byte) mHumidity;
        buffer[5] = (byte) mUvIntensity;
        buffer[6] = (byte) mAirQuality;
        buffer[7] = (byte) mPrecipitationProbability;
        buffer[8] = (byte) mWindSpeed;
        // Pressure fills offsets 9-10 and the timestamp fills offsets 11-14, each converted by
        // DataTransferUtils.intToListLittleEndian with the byte count given.
        byte[] pressureBytes = DataTransferUtils.intToListLittleEndian(mAtmosphericPressure, 2);
        System.arraycopy(pressureBytes, 0, buffer, 9, 2);
        byte[] updateBytes = DataTransferUtils.intToListLittleEndian(mUpdateTimestamp, 4);
        System.arraycopy(updateBytes, 0, buffer, 11, 4);
        // The name is converted with MAX_CITY_NAME_SIZE as its limit and copied to offset 15,
        // using whatever length the helper returns.
        byte[] nameBytes = DataTransferUtils.stringToBytesWithLength(cityName, MAX_CITY_NAME_SIZE);
        System.arraycopy(nameBytes, 0, buffer, 15, nameBytes.length);
        // Forecast days follow at offset 88, 3 bytes each, so three days fill bytes 88-96.
        byte[] futureBytes = WeatherDayItemBean.beanListToUintList(mFutureItems);
        System.arraycopy(futureBytes, 0, buffer, 88, futureBytes.length);
        return buffer;
    }

    public int getPrecipitationProbability() {
        return mPrecipitationProbability;
    }

    public int getTodayMaxTemp() {
        return mTodayMaxTemp;
    }

    public int getTodayMinTemp() {
        return mTodayMinTemp;
    }

    public int getTodayTmp() {
        return mTodayTmp;
    }

    public int getUpdateTimestamp() {
        return mUpdateTimestamp;
    }

    public int getUvIntensity() {
        return mUvIntensity;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns the live list, so changes made through it alter later getLength and getPayLoad
     * results.
     */
    public List<WeatherDayItemBean> getWeatherDayItemList() {
        return mFutureItems;
    }

    public WizWeatherType getWeatherType() {
        return mWeatherType;
    }

    public int getWindSpeed() {
        return mWindSpeed;
    }

    public void setAirQuality(int mAirQuality) {
        this.mAirQuality = mAirQuality;
    }

    public void setAtmosphericPressure(int mAtmosphericPressure) {
        // The stored value is the argument, kept to 16 bits. Example: 1013 gives 1013.
        this.mAtmosphericPressure = (short) mAtmosphericPressure;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHumidity(int mHumidity) {
        this.mHumidity = mHumidity;
    }

    public void setPrecipitationProbability(int mPrecipitationProbability) {
        this.mPrecipitationProbability = mPrecipitationProbability;
    }

    public void setTodayMaxTemp(int mTodayMaxTemp) {
        this.mTodayMaxTemp = mTodayMaxTemp;
    }

    public void setTodayMinTemp(int mTodayMinTemp) {
        this.mTodayMinTemp = mTodayMinTemp;
    }

    public void setTodayTmp(int mTodayTmp) {
        this.mTodayTmp = mTodayTmp;
    }

    public void setUpdateTimestamp(int mUpdateTimestamp) {
        this.mUpdateTimestamp = mUpdateTimestamp;
    }

    public void setUvIntensity(int mUvIntensity) {
        this.mUvIntensity = mUvIntensity;
    }

    public void setWeatherType(WizWeatherType mWeatherType) {
        this.mWeatherType = mWeatherType;
    }

    public void setWindSpeed(int mWindSpeed) {
        this.mWindSpeed = mWindSpeed;
    }

    @Override
    public String toString() {
        // Length is recomputed through getLength and is not read from the length field.
        return "WeatherInfoBean{" +
                "mWeatherType=" + mWeatherType +
                ", mTodayTmp=" + mTodayTmp +
                ", mTodayMaxTemp=" + mTodayMaxTemp +
                ", mTodayMinTemp=" + mTodayMinTemp +
                ", mHumidity=" + mHumidity +
                ", mUvIntensity=" + mUvIntensity +
                ", mAirQuality=" + mAirQuality +
                ", mPrecipitationProbability=" + mPrecipitationProbability +
                ", mWindSpeed=" + mWindSpeed +
                ", mAtmosphericPressure=" + mAtmosphericPressure +
                ", mUpdateTimestamp=" + mUpdateTimestamp +
                ", cityName='" + cityName + '\'' +
                ", mFutureItems=" + mFutureItems +
                ", length=" + getLength() +
                ", version=" + version +
                '}';
    }
}
