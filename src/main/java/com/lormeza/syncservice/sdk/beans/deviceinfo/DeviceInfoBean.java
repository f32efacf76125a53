/*
 * Decodes the watch's identity record from a received byte array into firmware version numbers,
 * device id, MAC address, name and serial number, plus screen size, shape and a version string for
 * the longer layout. fromList picks the layout from the array length and records it in version,
 * and getLength then reports the matching size of 47 or 84 bytes. getPayLoad returns an empty
 * array, so nothing is encoded for sending.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizDeviceShape;
import com.lormeza.syncservice.utils.LogUtils;

/**
 * 手表信息
 */
public class DeviceInfoBean extends HeadBean {
    private final static String TAG = "wizsdk-DeviceInfoBean";
    /**
     * Byte count of the base layout: 3 version bytes, 2 id, 6 MAC, 20 name and 16 serial.
     */
    public static final int VERSION_0_LEN = 47;

    /**
     * Base layout plus 2 width, 2 height, 1 shape and 32 version-string bytes, so 47 + 37 = 84.
     */
    public static final int VERSION_1_LEN = 84;

    private int mMajorVer;
    private int mMinorVer;
    private int mMicroVer;
    private int mDeviceId;
    private String mDeviceMac;
    private String mDeviceName;
    private String mDeviceSn;

    private String mDeviceVersion;
    /**
     * 屏幕大小
     */
    private int screenWidth;
    private int screenHeight;

    private WizDeviceShape mShape;

    /**
     * 参数version，用于适配各个版本，数据长度不超过VERSION_0_LEN时为0.
     * 通过版本区分处理逻辑。
     */
    int version = 1;

    /**
     * getLength does not read this field; it derives the size from version instead.
     */
    int length = VERSION_0_LEN;

    public DeviceInfoBean() {
        super();
    }

    public DeviceInfoBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public void fromList(byte[] dataList) {
        // Any array longer than 47 bytes is treated as the extended layout and must then hold all
        // 84 bytes; with 48 to 83 bytes the copies from offset 47 onwards throw
        // ArrayIndexOutOfBoundsException, as do the base copies for an array shorter than 47.
        if (dataList.length > VERSION_0_LEN) {
            version = 1;
        } else {
            version = 0;
        }
        // The three firmware version parts are single unsigned bytes at offsets 0 to 2.
        mMajorVer = dataList[0] & 0xff;
        mMinorVer = dataList[1] & 0xff;
        mMicroVer = dataList[2] & 0xff;

        byte[] deviceId = new byte[2];
        System.arraycopy(dataList, 3, deviceId, 0, 2);
        mDeviceId = DataTransferUtils.listToIntLittleEndian(deviceId);

        byte[] deviceMac = new byte[6];
        System.arraycopy(dataList, 5, deviceMac, 0, 6);
        // The raw MAC bytes are logged before conversion to the string form kept in mDeviceMac.
        LogUtils.INSTANCE.printLog(TAG, DataTransferUtils.bytesToRawString(deviceMac));
        mDeviceMac = DataTransferUtils.bytesToBluetoothMacAddress(deviceMac);

        byte[] deviceName = new byte[20];
        // Name and serial are fixed-width fields at offsets 11 and 31, turned into strings by
        // byteToString.
        System.arraycopy(dataList, 11, deviceName, 0, 20);
        mDeviceName = DataTransferUtils.byteToString(deviceName);

        byte[] deviceSn = new byte[16];
        System.arraycopy(dataList, 31, deviceSn, 0, 16);
        mDeviceSn = DataTransferUtils.byteToString(deviceSn);

        // Offsets 47 to 83 exist only in the extended layout, so a version-0 record leaves the
        // screen, shape and version-string fields as they were.
        if (version > 0) {
            byte[] screenWidthBytes = new byte[2];
            System.arraycopy(dataList,47,screenWidthBytes,0,2);
            screenWidth = DataTransferUtils.listToIntLittleEndian(screenWidthBytes);

            byte[] screenHeightBytes = new byte[2];
            System.arraycopy(dataList,49,screenHeightBytes,0,2);
            screenHeight = DataTransferUtils.listToIntLittleEndian(screenHeightBytes);

            int tempShape = dataList[51] & 0xff;
            WizDeviceShape shape = WizDeviceShape.fromValue(tempShape);
            // An unrecognised shape code leaves mShape unchanged, which is null if it was never
            // set.
            if(shape != null){
                mShape = shape;
            }

            byte[] deviceVersion = new byte[32];
            System.arraycopy(dataList,52,deviceVersion,0,32);
            mDeviceVersion = DataTransferUtils.byteToString(deviceVersion);
        }
    }

    @Override
    public int getVersion() {
        return version;
    }

    /**
     * Before fromList runs, version is 1, so this reports 84.
     */
    @Override
    public int getLength() {
        if (version == 0) {
            return VERSION_0_LEN;
        }
        return VERSION_1_LEN;
    }

    public int getMajorVer() {
        return mMajorVer;
    }

    public void setMajorVer(int majorVer) {
        mMajorVer = majorVer;
    }

    public int getMinorVer() {
        return mMinorVer;
    }

    public void setMinorVer(int minorVer) {
        mMinorVer = minorVer;
    }

    public int getMicroVer() {
        return mMicroVer;
    }

    public void setMicroVer(int microVer) {
        mMicroVer = microVer;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String mDeviceMac) {
        this.mDeviceMac = mDeviceMac;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        mDeviceSn = deviceSn;
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    public void setDeviceVersion(String mDeviceVersion) {
        this.mDeviceVersion = mDeviceVersion;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public WizDeviceShape getShape() {
        return mShape;
    }

    public void setShape(WizDeviceShape mShape) {
        this.mShape = mShape;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "mMajorVer=" + mMajorVer +
                ", mMinorVer=" + mMinorVer +
                ", mMicroVer=" + mMicroVer +
                ", mDeviceId=" + mDeviceId +
                ", mDeviceMac='" + mDeviceMac + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceSn='" + mDeviceSn + '\'' +
                ", mWidth=" + screenWidth +
                ", mHeight=" + screenHeight +
                ", mShape=" + mShape +
                ", mDeviceVersion='" + mDeviceVersion + '\'' +
                '}';
    }
}
