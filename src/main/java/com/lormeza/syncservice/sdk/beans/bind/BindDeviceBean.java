/*
 * Packs and parses the bind request sent over BLE: a fixed 66-byte frame holding an auth byte, an
 * OS-type byte, 32 MD5 bytes and a 32-byte pairing-name area. Callers fill it with initBean and
 * the setters, and getPayLoad then builds a fresh frame on each call. fromList goes the other way,
 * but it restores only the two header bytes and the MD5 block and leaves the pairing name
 * untouched.
 */
package com.lormeza.syncservice.sdk.beans.bind;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.Arrays;

/**
 * @ClassName BindDeviceBean
 */
public class BindDeviceBean extends HeadBean {

  /**
   * BLE 绑定时 md5 数据长度
   */
  public static final int BLE_BIND_MD5_LEN = 32;

  /**
   * 0; 绑定设备为安卓设备
   */
  public static final int BIND_OS_TYPE_ANDROID = 0;
  /**
   * 0; 绑定设备为ios设备
   */
  public static final int BIND_OS_TYPE_IOS = 0;

  private int version = 1;
  /**
   * 66 = 2 header bytes + 32 MD5 bytes at offset 2 + 32 name bytes at offset 34; getPayLoad sizes
   * its frame from this.
   */
  private int length = 66;

  /**
   * 1;01;payLoad;bindauth
   */
  private int mBindauth;

  /**
   * 2;01;payLoad;os type
   */
  private int mOsType;

  /**
   * 3;32;payLoad;md5data; md5 数据
   */
  private byte[] md5Data;
  /**
   * 35;32;payLoad;bluetoothPairName; 绑定蓝牙设备名字
   */
  private String bluetoothPairName;

  public BindDeviceBean() {
  }

  public BindDeviceBean(byte[] payload) {
    super(payload);
  }

  @Override
  public void fromList(byte[] payLoad) {
    int management = payLoad[0];
    int osCode = payLoad[1];
    this.mBindauth = management;
    this.mOsType = osCode;

    // The buffer is allocated only when absent, so an array handed in through setMd5Data is reused
    // and overwritten in place. The copy needs at least 34 input bytes, or arraycopy throws
    // IndexOutOfBoundsException.
    if (md5Data == null) {
      md5Data = new byte[BLE_BIND_MD5_LEN];
    }
    System.arraycopy(payLoad, 2, md5Data, 0, BLE_BIND_MD5_LEN);
  }

  public int getBindauth() {
    return this.mBindauth;
  }

  public String getBluetoothPairName() {
    return this.bluetoothPairName;
  }

  @Override
  public int getLength() {
    return this.length;
  }

  public byte[] getMd5Data() {
    return this.md5Data;
  }

  public int getOsType() {
    return this.mOsType;
  }

  @Override
  public byte[] getPayLoad() {
    byte payload[] = new byte[getLength()];
    payload[0] = (byte) this.mBindauth;
    payload[1] = (byte) this.mOsType;

    // Longer MD5 arrays are cut to 32 bytes, and shorter ones leave the rest of the block zero;
    // for example, a 16-byte array fills offsets 2..17.
    if (md5Data != null && md5Data.length > 0) {
      int copyLength = md5Data.length;
      if (copyLength > BLE_BIND_MD5_LEN) copyLength = BLE_BIND_MD5_LEN;
      System.arraycopy(md5Data, 0, payload, 2, copyLength);
    }

    // A null or empty name leaves bytes 34..65 zero.
    if (bluetoothPairName != null && !bluetoothPairName.isEmpty()) {
      int start = 2 + BindDeviceBean.BLE_BIND_MD5_LEN;
      byte[] nameArray = DataTransferUtils.stringToBytesWithLength(this.bluetoothPairName, BindDeviceBean.BLE_BIND_MD5_LEN);
      System.arraycopy(nameArray, 0, payload, start, nameArray.length);
    }

    return payload;
  }

  @Override
  public int getVersion() {
    return this.version;
  }

  public void initBean(int bindauth, int osType) {
    this.mBindauth = bindauth;
    this.mOsType = osType;
  }

  public void setBindauth(int bindauth) {
    this.mBindauth = bindauth;
  }

  public void setBluetoothPairName(String bluetoothPairName) {
    this.bluetoothPairName = bluetoothPairName;
  }

  public void setMd5Data(byte[] md5Data) {
    this.md5Data = md5Data;
  }

  public void setOsType(int osType) {
    this.mOsType = osType;
  }

  public String toString() {
    return "BindDeviceBean{mBindauth=" + this.mBindauth + ", mOsType=" + this.mOsType + ", md5Data=" +
            Arrays.toString(this.md5Data) + ", bluetoothPairName='" + this.bluetoothPairName + "'}";
  }
}
