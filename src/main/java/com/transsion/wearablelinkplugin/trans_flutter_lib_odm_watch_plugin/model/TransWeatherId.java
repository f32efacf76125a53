package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

/**
 * Weather icon identifiers.
 */
public enum TransWeatherId implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>WEATHER_ICON_UNKNOWN = 0;</code>
     */
    WEATHER_ICON_UNKNOWN(0),
    /**
     * <code>WEATHER_ICON_SUNNY = 1;</code>
     */
    WEATHER_ICON_SUNNY(1),
    /**
     * <code>WEATHER_ICON_HAZY = 2;</code>
     */
    WEATHER_ICON_HAZY(2),
    /**
     * <code>WEATHER_ICON_MOSTLY_CLOUDY = 3;</code>
     */
    WEATHER_ICON_MOSTLY_CLOUDY(3),
    /**
     * <code>WEATHER_ICON_CLOUDY = 4;</code>
     */
    WEATHER_ICON_CLOUDY(4),
    /**
     * <code>WEATHER_ICON_FOGGY = 5;</code>
     */
    WEATHER_ICON_FOGGY(5),
    /**
     * <code>WEATHER_ICON_SHOWERS = 6;</code>
     */
    WEATHER_ICON_SHOWERS(6),
    /**
     * <code>WEATHER_ICON_THUNDERSTORMS = 7;</code>
     */
    WEATHER_ICON_THUNDERSTORMS(7),
    /**
     * <code>WEATHER_ICON_RAINY = 8;</code>
     */
    WEATHER_ICON_RAINY(8),
    /**
     * <code>WEATHER_ICON_FLURRIES = 9;</code>
     */
    WEATHER_ICON_FLURRIES(9),
    /**
     * <code>WEATHER_ICON_SNOWY = 10;</code>
     */
    WEATHER_ICON_SNOWY(10),
    /**
     * <code>WEATHER_ICON_ICE = 11;</code>
     */
    WEATHER_ICON_ICE(11),
    /**
     * <code>WEATHER_ICON_SLEET = 12;</code>
     */
    WEATHER_ICON_SLEET(12),
    /**
     * <code>WEATHER_ICON_FREEZING_RAIN = 13;</code>
     */
    WEATHER_ICON_FREEZING_RAIN(13),
    /**
     * <code>WEATHER_ICON_RAIN_AND_SNOW_MIXED = 14;</code>
     */
    WEATHER_ICON_RAIN_AND_SNOW_MIXED(14),
    /**
     * <code>WEATHER_ICON_WINDY = 15;</code>
     */
    WEATHER_ICON_WINDY(15),
    /**
     * <code>WEATHER_ICON_TORNADO = 16;</code>
     */
    WEATHER_ICON_TORNADO(16),
    /**
     * <code>WEATHER_ICON_HURRICANE = 17;</code>
     */
    WEATHER_ICON_HURRICANE(17),
    /**
     * <code>WEATHER_ICON_HAIL = 18;</code>
     */
    WEATHER_ICON_HAIL(18),
    /**
     * UNRECOGNIZED must stay the last constant so the ordinals of the real constants line up with
     * descriptor indexes. Its -1 is never accepted by forNumber.
     */
    UNRECOGNIZED(-1);

    /**
     * <code>WEATHER_ICON_UNKNOWN = 0;</code>
     */
    public static final int WEATHER_ICON_UNKNOWN_VALUE = 0;
    /**
     * <code>WEATHER_ICON_SUNNY = 1;</code>
     */
    public static final int WEATHER_ICON_SUNNY_VALUE = 1;
    /**
     * <code>WEATHER_ICON_HAZY = 2;</code>
     */
    public static final int WEATHER_ICON_HAZY_VALUE = 2;
    /**
     * <code>WEATHER_ICON_MOSTLY_CLOUDY = 3;</code>
     */
    public static final int WEATHER_ICON_MOSTLY_CLOUDY_VALUE = 3;
    /**
     * <code>WEATHER_ICON_CLOUDY = 4;</code>
     */
    public static final int WEATHER_ICON_CLOUDY_VALUE = 4;
    /**
     * <code>WEATHER_ICON_FOGGY = 5;</code>
     */
    public static final int WEATHER_ICON_FOGGY_VALUE = 5;
    /**
     * <code>WEATHER_ICON_SHOWERS = 6;</code>
     */
    public static final int WEATHER_ICON_SHOWERS_VALUE = 6;
    /**
     * <code>WEATHER_ICON_THUNDERSTORMS = 7;</code>
     */
    public static final int WEATHER_ICON_THUNDERSTORMS_VALUE = 7;
    /**
     * <code>WEATHER_ICON_RAINY = 8;</code>
     */
    public static final int WEATHER_ICON_RAINY_VALUE = 8;
    /**
     * <code>WEATHER_ICON_FLURRIES = 9;</code>
     */
    public static final int WEATHER_ICON_FLURRIES_VALUE = 9;
    /**
     * <code>WEATHER_ICON_SNOWY = 10;</code>
     */
    public static final int WEATHER_ICON_SNOWY_VALUE = 10;
    /**
     * <code>WEATHER_ICON_ICE = 11;</code>
     */
    public static final int WEATHER_ICON_ICE_VALUE = 11;
    /**
     * <code>WEATHER_ICON_SLEET = 12;</code>
     */
    public static final int WEATHER_ICON_SLEET_VALUE = 12;
    /**
     * <code>WEATHER_ICON_FREEZING_RAIN = 13;</code>
     */
    public static final int WEATHER_ICON_FREEZING_RAIN_VALUE = 13;
    /**
     * <code>WEATHER_ICON_RAIN_AND_SNOW_MIXED = 14;</code>
     */
    public static final int WEATHER_ICON_RAIN_AND_SNOW_MIXED_VALUE = 14;
    /**
     * <code>WEATHER_ICON_WINDY = 15;</code>
     */
    public static final int WEATHER_ICON_WINDY_VALUE = 15;
    /**
     * <code>WEATHER_ICON_TORNADO = 16;</code>
     */
    public static final int WEATHER_ICON_TORNADO_VALUE = 16;
    /**
     * <code>WEATHER_ICON_HURRICANE = 17;</code>
     */
    public static final int WEATHER_ICON_HURRICANE_VALUE = 17;
    /**
     * <code>WEATHER_ICON_HAIL = 18;</code>
     */
    public static final int WEATHER_ICON_HAIL_VALUE = 18;

    // Ensures the generated code matches the protobuf runtime in use.
    static {
        // This check runs when the class is initialized. A runtime that doesn't match these
        // numbers makes loading the enum fail before any constant can be used.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                TransWeatherId.class.getName());
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use forNumber() instead.
     */
    @Deprecated
    public static TransWeatherId valueOf(int value) {
        // This is kept as an alias of forNumber, with the same null result for unknown numbers.
        return forNumber(value);
    }

    public static TransWeatherId valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // A descriptor from another enum type is rejected, because its index would otherwise pick
        // an unrelated constant from VALUES.
        if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // An index of -1 stands for a value with no known constant, so it maps to UNRECOGNIZED
        // rather than reading VALUES.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // The descriptor index is used as an index into VALUES, so it relies on the same order.
        // For example, index 3 yields WEATHER_ICON_MOSTLY_CLOUDY.
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private TransWeatherId(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TransWeatherId forNumber(int value) {
        switch (value) {
            case 0:
                return WEATHER_ICON_UNKNOWN;
            case 1:
                return WEATHER_ICON_SUNNY;
            case 2:
                return WEATHER_ICON_HAZY;
            case 3:
                return WEATHER_ICON_MOSTLY_CLOUDY;
            case 4:
                return WEATHER_ICON_CLOUDY;
            case 5:
                return WEATHER_ICON_FOGGY;
            case 6:
                return WEATHER_ICON_SHOWERS;
            case 7:
                return WEATHER_ICON_THUNDERSTORMS;
            case 8:
                return WEATHER_ICON_RAINY;
            case 9:
                return WEATHER_ICON_FLURRIES;
            case 10:
                return WEATHER_ICON_SNOWY;
            case 11:
                return WEATHER_ICON_ICE;
            case 12:
                return WEATHER_ICON_SLEET;
            case 13:
                return WEATHER_ICON_FREEZING_RAIN;
            case 14:
                return WEATHER_ICON_RAIN_AND_SNOW_MIXED;
            case 15:
                return WEATHER_ICON_WINDY;
            case 16:
                return WEATHER_ICON_TORNADO;
            case 17:
                return WEATHER_ICON_HURRICANE;
            case 18:
                return WEATHER_ICON_HAIL;
            default:
                // Any number outside 0 to 18 returns null, including -1. UNRECOGNIZED is never
                // returned here, so callers must handle null. For example, forNumber(19) is null.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TransWeatherId>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This map delegates to forNumber, so unknown numbers also come back as null here.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<TransWeatherId> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<TransWeatherId>() {
        @Override
        public TransWeatherId findValueByNumber(int number) {
            return TransWeatherId.forNumber(number);
        }
    };

    @Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // Indexing the descriptor's value list by ordinal() works only while the constants are
        // declared in the same order as the schema, with UNRECOGNIZED last. Reordering or
        // inserting constants here makes this return the wrong descriptor.
        return getDescriptor().getValues().get(ordinal());
    }

    @Override
    public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final com.google.protobuf.Descriptors.EnumDescriptor
    getDescriptor() {
        // This takes the first enum declared in Weather's file descriptor. Declaring another enum
        // ahead of it there would silently shift this to the wrong type.
        return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Weather.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() returns a new array on every call, so a single copy is cached here for lookups by
     * index.
     */
    private static final TransWeatherId[] VALUES = values();

    /**
     * @return The number of this enum.  This should be used in favor of
     * {@link #ordinal}, since the latter has no meaning for this particular
     * enum.
     */
    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries no real number, so it throws instead of exposing -1.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
