/*
 * Carries the device's two-byte reply to a bind request: a bind state code and an auth code, whose
 * possible values the constants list. fromList decodes both bytes, while getPayLoad only returns a
 * zero-filled buffer.
 */
package com.lormeza.syncservice.sdk.beans.bind;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * @ClassName BindDeviceResultBean
 */
public class BindDeviceResultBean extends HeadBean {
  /**
   * 0; 绑定成功
   */
  public static final int BIND_STATE_CODE_SUCCESS = 0;
  /**
   * 1; 绑定失败
   */
  public static final int BIND_STATE_CODE_FAILED = 1;
  /**
   * 2; 设备已被绑定
   */
  public static final int BIND_STATE_CODE_ALREADY_BINDED = 2;

  /**
   * 0; 认证失败
   */
  public static final int AUTH_FAILED = 0;
  /**
   * 1; 认证成功
   */
  public static final int AUTH_SUCCESS = 1;


  /**
   * 0; 解除绑定成功
   */
  public static final int UNBIND_STATE_CODE_SUCCSS = 0;
  /**
   * 1; 解除绑定失败
   */
  public static final int UNBIND_STATE_CODE_FAILED = 1;
  protected int version = 1;
  /**
   * Two bytes, matching the state and auth bytes that fromList reads.
   */
  protected int length = 2;
  /**
   * 1;01;payLoad;mBindStateCode; 绑定状态 BIND_STATE_CODE_*
   */
  private int mBindStateCode;
  /**
   * 2;01;payLoad;authcode; 认证码
   */
  private int mAuthCode;

  public BindDeviceResultBean() {
  }

  public BindDeviceResultBean(byte[] payload) {
    super(payload);
  }

  @Override
  public void fromList(byte[] payLoad) {
    // Masking with 0xFF yields 0..255, so a raw byte 0xFF reads as 255 rather than -1.
    this.mBindStateCode = payLoad[0] & 0xFF;
    this.mAuthCode = payLoad[1] & 0xFF;
  }

  public int getAuthCode() {
    return this.mAuthCode;
  }

  public int getBindStateCode() {
    return this.mBindStateCode;
  }

  /**
   * The buffer is sized by getLength() but left all zero, because the stored codes are not written
   * into it.
   */
  public byte[] getPayLoad() {
    return new byte[getLength()];
  }

  public void setBindStateCode(int bindStateCode) {
    this.mBindStateCode = bindStateCode;
  }

  public void setmAuthCode(int authCode) {
    this.mAuthCode = authCode;
  }

  public String toString() {
    return "BindDeviceResultBean{mBindStateCode=" + this.mBindStateCode + ", mAuthCode=" + this.mAuthCode + '}';
  }
}
