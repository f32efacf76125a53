/*
 * Maps seven media and volume actions to wire numbers 0 to 6, and adds UNRECOGNIZED for values
 * outside that set. forNumber turns a wire number into a constant and returns null for unknown
 * numbers; getNumber and getValueDescriptor refuse UNRECOGNIZED. The schema is the enum type at
 * index 1 in FunctionControl's descriptor. Converting a descriptor back to a constant relies on
 * declaration order matching the descriptor's value order.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

/**
 * Protobuf enum {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMediaAction}
 */
public enum TransMediaAction
        implements ProtocolMessageEnum {
    /**
     * <code>MEDIA_PAUSE = 0;</code>
     */
    MEDIA_PAUSE(0),
    /**
     * <code>MEDIA_PLAY = 1;</code>
     */
    MEDIA_PLAY(1),
    /**
     * <code>MEDIA_PLAY_PAUSE = 2;</code>
     */
    MEDIA_PLAY_PAUSE(2),
    /**
     * <code>MEDIA_NEXT = 3;</code>
     */
    MEDIA_NEXT(3),
    /**
     * <code>MEDIA_PREVIOUS = 4;</code>
     */
    MEDIA_PREVIOUS(4),
    /**
     * <code>VOLUME_UP = 5;</code>
     */
    VOLUME_UP(5),
    /**
     * <code>VOLUME_DOWN = 6;</code>
     */
    VOLUME_DOWN(6),
    /**
     * Carries -1, is never returned by forNumber, and is produced only by
     * valueOf(EnumValueDescriptor) for a descriptor with index -1.
     */
    UNRECOGNIZED(-1),
    ;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransMediaAction.class.getName());
    }
    /**
     * <code>MEDIA_PAUSE = 0;</code>
     */
    public static final int MEDIA_PAUSE_VALUE = 0;
    /**
     * <code>MEDIA_PLAY = 1;</code>
     */
    public static final int MEDIA_PLAY_VALUE = 1;
    /**
     * <code>MEDIA_PLAY_PAUSE = 2;</code>
     */
    public static final int MEDIA_PLAY_PAUSE_VALUE = 2;
    /**
     * <code>MEDIA_NEXT = 3;</code>
     */
    public static final int MEDIA_NEXT_VALUE = 3;
    /**
     * <code>MEDIA_PREVIOUS = 4;</code>
     */
    public static final int MEDIA_PREVIOUS_VALUE = 4;
    /**
     * <code>VOLUME_UP = 5;</code>
     */
    public static final int VOLUME_UP_VALUE = 5;
    /**
     * <code>VOLUME_DOWN = 6;</code>
     */
    public static final int VOLUME_DOWN_VALUE = 6;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its -1 can never be written out as a value.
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
    public static TransMediaAction valueOf(int value) {
        // Gives the same result as forNumber, including null for numbers outside 0 to 6.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TransMediaAction forNumber(int value) {
        switch (value) {
            case 0: return MEDIA_PAUSE;
            case 1: return MEDIA_PLAY;
            case 2: return MEDIA_PLAY_PAUSE;
            case 3: return MEDIA_NEXT;
            case 4: return MEDIA_PREVIOUS;
            case 5: return VOLUME_UP;
            case 6: return VOLUME_DOWN;
            // Unknown numbers give null rather than UNRECOGNIZED, e.g. forNumber(7) is null, so
            // callers must check before use.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<TransMediaAction>
    internalGetValueMap() {
        // The runtime looks up wire numbers through this map, which delegates to forNumber and so
        // also returns null for unknown numbers.
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            TransMediaAction> internalValueMap =
            new Internal.EnumLiteMap<TransMediaAction>() {
                @Override
                public TransMediaAction findValueByNumber(int number) {
                    return TransMediaAction.forNumber(number);
                }
            };

    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the ordinal as the descriptor index, e.g. MEDIA_NEXT has ordinal 3 and maps to
        // values().get(3), so the declaration order must match the schema.
        return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Index 1 selects the second enum type in FunctionControl's file; reordering the enums
        // there would change which type this returns.
        return FunctionControl.getDescriptor().getEnumTypes().get(1);
    }

    /**
     * values() returns a fresh array on every call, so it is copied once here and reused for index
     * lookups.
     */
    private static final TransMediaAction[] VALUES = values();

    public static TransMediaAction valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Indexes by declaration order, e.g. descriptor index 5 gives VOLUME_UP.
        return VALUES[desc.getIndex()];
    }

    /**
     * The wire number for each constant, and -1 for UNRECOGNIZED.
     */
    private final int value;

    private TransMediaAction(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMediaAction)
}
