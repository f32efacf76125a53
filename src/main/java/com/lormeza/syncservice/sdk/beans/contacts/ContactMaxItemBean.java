/*
 * Wraps one raw byte: fromList stores the first input byte, and getPayLoad returns it as a
 * one-byte array, matching length 1.
 */
package com.lormeza.syncservice.sdk.beans.contacts;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * @ClassName ContactMaxItemBean
 */
public class ContactMaxItemBean extends HeadBean
{
  private byte maxSum;
  private int length = 1;
  protected int version = 1;

  public ContactMaxItemBean()
  {
  }

  public ContactMaxItemBean(byte[] payload)
  {
    super(payload);
  }

  @Override
  public void fromList(byte[] payload)
  {
    // Bytes after the first are ignored, and an empty array throws ArrayIndexOutOfBoundsException.
    this.maxSum = payload[0];
  }

  public int getLength()
  {
    return this.length;
  }

  public int getMaxSum()
  {
    // maxSum is a signed byte, so it is masked to return the unsigned 0..255 count.
    return this.maxSum & 0xFF;
  }

  public byte[] getPayLoad()
  {
    return new byte[] { this.maxSum };
  }

  public int getVersion()
  {
    return this.version;
  }

  public String toString()
  {
    // This prints the signed byte, so 200 shows as -56 here, while getMaxSum returns 200.
    return "ContactMaxItemBean{maxSum=" + this.maxSum + '}';
  }
}
