/*
 * Maps an app-side notification type code to either an Android package name or a watch SDK
 * social-type value. Codes 2 and 5 map together in both methods, but the fallbacks differ: unknown
 * codes give one fixed package name, or SocialType.Other.
 */
package com.transsion.dalnolix.qiwo.util;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;

public class PushMessageType {
  /**
   * Codes 1 and 4 have no case here, so they fall to the default like any unlisted code; for
   * example, 4 and 99 return the same package name.
   */
  public String getAPPMessageTypePackageName(int type) {
    String packageName;
    switch (type) {
      default:
        packageName = "com.whatsapp";
        break;
      case 2:
      case 5:
        packageName = "com.tencent.mm";
        break;
      case 3:
        packageName = "com.tencent.mobileqq";
        break;
      case 16:
        packageName = "org.zs.telegram.messenger";
        break;
      case 11:
        packageName = "com.twitter.android";
        break;
      case 10:
        packageName = "com.facebook.katana";
        break;
      case 13:
        packageName = "com.facebook.orca";
        break;
      case 12:
        packageName = "com.whatsapp.w4b";
        break;
      case 9:
        packageName = "jp.naver.line.android";
        break;
      case 6:
        packageName = "com.instagram.android";
        break;
      case 17:
        packageName = "com.linkedin.android";
        break;
      case 8:
        packageName = "com.kakao.talk";
        break;
      case 14:
        packageName = "com.snapchat.android";
        break;
      case 15:
        packageName = "com.google.android.youtube";
        break;
      case 7:
        packageName = "com.skype.android.verizon";
        break;
    }
    return packageName;
  }
  /**
   * Unlike the package-name lookup, codes 1 and 4 have their own entries here. Code 128 is listed
   * explicitly but yields Other, the same as the default.
   */
  public int getAPPMessageType(int type){
    SocialType watchType;
    switch (type) {
      default:
        watchType = SocialType.Other;
        break;
      case 17:
        watchType = SocialType.LinkedIn;
        break;
      case 16:
        watchType = SocialType.Telegram;
        break;
      case 14:
        watchType = SocialType.Snapchat;
        break;
      case 2:
      case 5:
        watchType = SocialType.Wechat;
        break;
      case 15:
        watchType = SocialType.Youtube;
        break;
      case 13:
        watchType = SocialType.Messenger;
        break;
      case 12:
        watchType = SocialType.WHATSAPPBUSINESS;
        break;
      case 10:
        watchType = SocialType.Facebook;
        break;

      case 1:
        watchType = SocialType.SMS;
        break;
      case 3:
        watchType = SocialType.QQ;
        break;
      case 4:
        watchType = SocialType.Whatsapp;
        break;
      case 9:
          watchType = SocialType.Line;
        break;
      case 11:
          watchType = SocialType.Twitter;
        break;
      case 6:
        watchType = SocialType.Instagram;
        break;
      case 8:
        watchType = SocialType.KakaoTalk;
        break;
      case 128:
        watchType = SocialType.Other;
        break;
      case 7:
        watchType = SocialType.Skype;
        break;
    }
    // Returns the SDK's integer value, not the enum constant.
    return watchType.getValue();
  }
}
