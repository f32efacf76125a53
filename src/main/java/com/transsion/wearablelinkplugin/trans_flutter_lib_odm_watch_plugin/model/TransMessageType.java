package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

/**
 * <pre>
 * Message reminder enumeration value
 * </pre>
 *
 * Protobuf enum {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMessageType}
 */
@SuppressWarnings("ALL")
public enum TransMessageType
    implements ProtocolMessageEnum {
  /**
   * <pre>
   * Incoming call reminder
   * </pre>
   *
   * <code>MESSAGE_CALLING = 0;</code>
   */
  MESSAGE_CALLING(0),
  /**
   * <pre>
   * SMS reminder
   * </pre>
   *
   * <code>MESSAGE_SMS = 1;</code>
   */
  MESSAGE_SMS(1),
  /**
   * <pre>
   * WeChat reminder
   * </pre>
   *
   * <code>MESSAGE_WECHAT = 2;</code>
   */
  MESSAGE_WECHAT(2),
  /**
   * <pre>
   * QQ reminder
   * </pre>
   *
   * <code>MESSAGE_QQ = 3;</code>
   */
  MESSAGE_QQ(3),
  /**
   * <pre>
   * Whatsapp
   * </pre>
   *
   * <code>MESSAGE_WHATSAPP = 4;</code>
   */
  MESSAGE_WHATSAPP(4),
  /**
   * <pre>
   * WeChat incoming call reminder
   * </pre>
   *
   * <code>MESSAGE_WECHAT_IN = 5;</code>
   */
  MESSAGE_WECHAT_IN(5),
  /**
   * <pre>
   * Instagram
   * </pre>
   *
   * <code>MESSAGE_INSTAGRAM = 6;</code>
   */
  MESSAGE_INSTAGRAM(6),
  /**
   * <pre>
   * Skype
   * </pre>
   *
   * <code>MESSAGE_SKYPE = 7;</code>
   */
  MESSAGE_SKYPE(7),
  /**
   * <pre>
   * KakaoTalk
   * </pre>
   *
   * <code>MESSAGE_KAKAO_TALK = 8;</code>
   */
  MESSAGE_KAKAO_TALK(8),
  /**
   * <pre>
   * LINE
   * </pre>
   *
   * <code>MESSAGE_LINE = 9;</code>
   */
  MESSAGE_LINE(9),
  /**
   * <pre>
   * Facebook
   * </pre>
   *
   * <code>MESSAGE_FACEBOOK = 10;</code>
   */
  MESSAGE_FACEBOOK(10),
  /**
   * <pre>
   * Twitter
   * </pre>
   *
   * <code>MESSAGE_TWITTER = 11;</code>
   */
  MESSAGE_TWITTER(11),
  /**
   * <pre>
   * Other reminders
   * </pre>
   *
   * <code>MESSAGE_OTHER = 128;</code>
   */
  MESSAGE_OTHER(128),
  /**
   * Stands for a wire number not listed here. It has no number of its own, and the -1 is never
   * sent.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Incoming call reminder
   * </pre>
   *
   * <code>MESSAGE_CALLING = 0;</code>
   */
  public static final int MESSAGE_CALLING_VALUE = 0;
  /**
   * <pre>
   * SMS reminder
   * </pre>
   *
   * <code>MESSAGE_SMS = 1;</code>
   */
  public static final int MESSAGE_SMS_VALUE = 1;
  /**
   * <pre>
   * WeChat reminder
   * </pre>
   *
   * <code>MESSAGE_WECHAT = 2;</code>
   */
  public static final int MESSAGE_WECHAT_VALUE = 2;
  /**
   * <pre>
   * QQ reminder
   * </pre>
   *
   * <code>MESSAGE_QQ = 3;</code>
   */
  public static final int MESSAGE_QQ_VALUE = 3;
  /**
   * <pre>
   * Whatsapp
   * </pre>
   *
   * <code>MESSAGE_WHATSAPP = 4;</code>
   */
  public static final int MESSAGE_WHATSAPP_VALUE = 4;
  /**
   * <pre>
   * WeChat incoming call reminder
   * </pre>
   *
   * <code>MESSAGE_WECHAT_IN = 5;</code>
   */
  public static final int MESSAGE_WECHAT_IN_VALUE = 5;
  /**
   * <pre>
   * Instagram
   * </pre>
   *
   * <code>MESSAGE_INSTAGRAM = 6;</code>
   */
  public static final int MESSAGE_INSTAGRAM_VALUE = 6;
  /**
   * <pre>
   * Skype
   * </pre>
   *
   * <code>MESSAGE_SKYPE = 7;</code>
   */
  public static final int MESSAGE_SKYPE_VALUE = 7;
  /**
   * <pre>
   * KakaoTalk
   * </pre>
   *
   * <code>MESSAGE_KAKAO_TALK = 8;</code>
   */
  public static final int MESSAGE_KAKAO_TALK_VALUE = 8;
  /**
   * <pre>
   * LINE
   * </pre>
   *
   * <code>MESSAGE_LINE = 9;</code>
   */
  public static final int MESSAGE_LINE_VALUE = 9;
  /**
   * <pre>
   * Facebook
   * </pre>
   *
   * <code>MESSAGE_FACEBOOK = 10;</code>
   */
  public static final int MESSAGE_FACEBOOK_VALUE = 10;
  /**
   * <pre>
   * Twitter
   * </pre>
   *
   * <code>MESSAGE_TWITTER = 11;</code>
   */
  public static final int MESSAGE_TWITTER_VALUE = 11;
  /**
   * <pre>
   * Other reminders
   * </pre>
   *
   * <code>MESSAGE_OTHER = 128;</code>
   */
  public static final int MESSAGE_OTHER_VALUE = 128;


  /**
   * Throws for UNRECOGNIZED, so callers must check for it before encoding a value.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static TransMessageType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TransMessageType forNumber(int value) {
    // Numbers 12 through 127 have no entry, and 128 maps to MESSAGE_OTHER. An unlisted number
    // returns null, not UNRECOGNIZED; for example, forNumber(12) is null.
    switch (value) {
      case 0: return MESSAGE_CALLING;
      case 1: return MESSAGE_SMS;
      case 2: return MESSAGE_WECHAT;
      case 3: return MESSAGE_QQ;
      case 4: return MESSAGE_WHATSAPP;
      case 5: return MESSAGE_WECHAT_IN;
      case 6: return MESSAGE_INSTAGRAM;
      case 7: return MESSAGE_SKYPE;
      case 8: return MESSAGE_KAKAO_TALK;
      case 9: return MESSAGE_LINE;
      case 10: return MESSAGE_FACEBOOK;
      case 11: return MESSAGE_TWITTER;
      case 128: return MESSAGE_OTHER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<TransMessageType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      TransMessageType> internalValueMap =
        new Internal.EnumLiteMap<TransMessageType>() {
          public TransMessageType findValueByNumber(int number) {
            return TransMessageType.forNumber(number);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Looks the descriptor up by ordinal, so declaration order must match the descriptor's order.
    // MESSAGE_OTHER has ordinal 12 but number 128, and reordering the constants would return the
    // wrong descriptors.
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // Takes the enum at index 0 of PushMessage's descriptor, so the position of this enum there
    // must not change.
    return PushMessage.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * values() returns a new array on each call, so it is taken once here.
   */
  private static final TransMessageType[] VALUES = values();

  public static TransMessageType valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a value descriptor with no matching constant.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private TransMessageType(int value) {
    this.value = value;
  }

  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransMessageType.class.getName());
  }
  // @@protoc_insertion_point(enum_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMessageType)
}
