/*
 * Holds one sport session record as an immutable protobuf message with thirty-two scalar int
 * fields and one repeated int list, and offers a Builder to assemble it and a parser to read it.
 * Parsing runs through PARSER, which feeds the input tag by tag into Builder.mergeFrom and then
 * calls buildPartial to copy each field the builder marked into a new record. Writing runs through
 * writeTo, which calls getSerializedSize first so that the length of the packed list is already
 * stored. The Builder records which fields it has touched in two bit masks. It shares its list
 * with a built record only after freezing it, and copies the list again before any later edit.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.GeneratedMessage;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord}
 */
public final class TransSportRecord extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord)
        TransSportRecordOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads, before DEFAULT_INSTANCE and PARSER further down are
        // created. The protobuf runtime checks the version numbers passed here against its own and
        // fails class initialization if it cannot serve this class, so a mismatched protobuf
        // library shows up at first use of the class instead of as strange parse results.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransSportRecord.class.getName());
    }

    // Use TransSportRecord.newBuilder() to construct.
    private TransSportRecord(GeneratedMessage.Builder<?> builder) {
        // Called only from Builder.buildPartial, which passes itself to the superclass
        // constructor. Every field here keeps its zero initializer until buildPartial0 and
        // buildPartial1 copy in the values whose bits the builder has set.
        super(builder);
    }

    /**
     * Builds the all-default record that is stored in DEFAULT_INSTANCE: every scalar is 0 and the
     * heart rate zone list is the shared empty list.
     */
    private TransSportRecord() {
        hearRateZone_ = emptyIntList();
    }

    /**
     * Returns the schema descriptor held by SportInfo, which maps each field number in this class
     * to its name and type. hashCode also mixes this descriptor's hash into every record's hash.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor;
    }

    /**
     * Each parseFrom overload hands its input to PARSER. On malformed bytes it throws
     * InvalidProtocolBufferException, which carries the fields read before the error as its
     * unfinished message.
     */
    public static TransSportRecord parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed on to Builder.mergeFrom, which throws NullPointerException for a null
     * registry before it reads any byte.
     */
    public static TransSportRecord parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Empty input yields a record equal to the default instance, because readTag returns 0 at once
     * and the read loop ends with nothing set.
     */
    public static TransSportRecord parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSportRecord parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Example: the two bytes 0x08 0x64 parse to a record with startTime 100 and every other field
     * 0. Tag 8 is field 1 with the varint wire type, and 0x64 is 100.
     */
    public static TransSportRecord parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSportRecord parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one record. parseWithIOException rethrows a plain stream
     * failure as its original IOException instead of as a protocol error.
     */
    public static TransSportRecord parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransSportRecord parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint byte count in front of the record and reads only that many bytes, so
     * several records can follow one another in one stream. Returns null when the stream is
     * already at its end.
     */
    public static TransSportRecord parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransSportRecord parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the stream's current position until tag 0, an end-group tag or the stream's
     * current limit. A caller that is decoding a larger message can therefore read this record as
     * a nested field.
     */
    public static TransSportRecord parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransSportRecord parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The same immutable object on every call. Builder.mergeFrom compares against it with == to
     * skip merging.
     */
    public static TransSportRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The same PARSER object that the static parseFrom methods use, for callers that parse any
     * message type through a Parser.
     */
    public static com.google.protobuf.Parser<TransSportRecord> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE makes toBuilder take its fast path, so the result is an
        // empty Builder with both bit masks at 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransSportRecord prototype) {
        // Copies every nonzero scalar, the list and the unknown fields of prototype into a fresh
        // builder. Zero scalars stay unmarked, but they are 0 in both, so building at once gives a
        // record equal to prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the accessor table on first use to the message and Builder classes. Access by
        // field descriptor goes through this table, while the typed getters below read the fields
        // directly.
        return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransSportRecord.class, Builder.class);
    }

    /**
     * A field number is the field's identifier on the wire. A varint field's tag is its number
     * times eight, so field 1 has tag 8, which is the case that Builder.mergeFrom reads it under.
     */
    public static final int STARTTIME_FIELD_NUMBER = 1;
    /**
     * A uint32 value held in a signed Java int, so a value of 2^31 or more reads back as negative
     * here.
     */
    private int startTime_ = 0;

    /**
     * <code>uint32 startTime = 1;</code>
     *
     * @return The startTime.
     */
    @Override
    public int getStartTime() {
        // Returns 0 both when the field was absent on the wire and when it was sent as 0. writeTo
        // omits zeros, so the two cases cannot be told apart.
        return startTime_;
    }

    public static final int ACCOMPLISHTIME_FIELD_NUMBER = 2;
    private int accomplishTime_ = 0;

    /**
     * <code>uint32 accomplishTime = 2;</code>
     *
     * @return The accomplishTime.
     */
    @Override
    public int getAccomplishTime() {
        return accomplishTime_;
    }

    public static final int PAUSETIME_FIELD_NUMBER = 3;
    private int pauseTime_ = 0;

    /**
     * <code>uint32 pauseTime = 3;</code>
     *
     * @return The pauseTime.
     */
    @Override
    public int getPauseTime() {
        return pauseTime_;
    }

    public static final int ENDTIME_FIELD_NUMBER = 4;
    private int endTime_ = 0;

    /**
     * <code>uint32 endTime = 4;</code>
     *
     * @return The endTime.
     */
    @Override
    public int getEndTime() {
        return endTime_;
    }

    public static final int STEP_FIELD_NUMBER = 5;
    private int step_ = 0;

    /**
     * <code>uint32 step = 5;</code>
     *
     * @return The step.
     */
    @Override
    public int getStep() {
        return step_;
    }

    public static final int DISTANCE_FIELD_NUMBER = 6;
    private int distance_ = 0;

    /**
     * <code>uint32 distance = 6;</code>
     *
     * @return The distance.
     */
    @Override
    public int getDistance() {
        // For a uint32 value at or above 2^31, convert with Integer.toUnsignedLong. Example:
        // 3,000,000,000 on the wire reads back here as -1,294,967,296.
        return distance_;
    }

    public static final int CALORIE_FIELD_NUMBER = 7;
    private int calorie_ = 0;

    /**
     * <code>uint32 calorie = 7;</code>
     *
     * @return The calorie.
     */
    @Override
    public int getCalorie() {
        return calorie_;
    }

    public static final int PACE_FIELD_NUMBER = 8;
    private int pace_ = 0;

    /**
     * <code>uint32 pace = 8;</code>
     *
     * @return The pace.
     */
    @Override
    public int getPace() {
        return pace_;
    }

    public static final int AVERAGEPACE_FIELD_NUMBER = 9;
    private int averagePace_ = 0;

    /**
     * <code>uint32 averagePace = 9;</code>
     *
     * @return The averagePace.
     */
    @Override
    public int getAveragePace() {
        return averagePace_;
    }

    public static final int MAXPACE_FIELD_NUMBER = 10;
    private int maxPace_ = 0;

    /**
     * <code>uint32 maxPace = 10;</code>
     *
     * @return The maxPace.
     */
    @Override
    public int getMaxPace() {
        return maxPace_;
    }

    /**
     * Unlike the uint32 fields, this one is int32. writeInt32 sign-extends a negative value to 64
     * bits, so a negative latitude costs ten payload bytes plus a one-byte tag, eleven bytes in
     * all. A positive value below 128 costs two.
     */
    public static final int STARTLATITUDE_FIELD_NUMBER = 11;
    private int startLatitude_ = 0;

    /**
     * <code>int32 startLatitude = 11;</code>
     *
     * @return The startLatitude.
     */
    @Override
    public int getStartLatitude() {
        // Returned exactly as read. A negative value round-trips unchanged because writeTo and
        // Builder.mergeFrom both use the int32 encoding.
        return startLatitude_;
    }

    public static final int STARTLONGITUDE_FIELD_NUMBER = 12;
    /**
     * Uses the same int32 encoding as startLatitude, so a negative value also takes ten payload
     * bytes. Builder.mergeFrom reads it under tag 96.
     */
    private int startLongitude_ = 0;

    /**
     * <code>int32 startLongitude = 12;</code>
     *
     * @return The startLongitude.
     */
    @Override
    public int getStartLongitude() {
        return startLongitude_;
    }

    public static final int SPEED_FIELD_NUMBER = 13;
    private int speed_ = 0;

    /**
     * <code>uint32 speed = 13;</code>
     *
     * @return The speed.
     */
    @Override
    public int getSpeed() {
        return speed_;
    }

    public static final int MAXSPEED_FIELD_NUMBER = 14;
    private int maxSpeed_ = 0;

    /**
     * <code>uint32 maxSpeed = 14;</code>
     *
     * @return The maxSpeed.
     */
    @Override
    public int getMaxSpeed() {
        return maxSpeed_;
    }

    public static final int AVGSPEED_FIELD_NUMBER = 15;
    private int avgSpeed_ = 0;

    /**
     * <code>uint32 avgSpeed = 15;</code>
     *
     * @return The avgSpeed.
     */
    @Override
    public int getAvgSpeed() {
        return avgSpeed_;
    }

    /**
     * From field 16 on, the tag no longer fits in one byte: 16 times eight is 128, which needs two
     * varint bytes. So a nonzero value in fields 16 to 33 costs one byte more than the same value
     * in fields 1 to 15.
     */
    public static final int AVGCADENCE_FIELD_NUMBER = 16;
    private int avgCadence_ = 0;

    /**
     * <code>uint32 avgCadence = 16;</code>
     *
     * @return The avgCadence.
     */
    @Override
    public int getAvgCadence() {
        return avgCadence_;
    }

    public static final int MAXCADENCE_FIELD_NUMBER = 17;
    private int maxCadence_ = 0;

    /**
     * <code>uint32 maxCadence = 17;</code>
     *
     * @return The maxCadence.
     */
    @Override
    public int getMaxCadence() {
        return maxCadence_;
    }

    public static final int CADENCE_FIELD_NUMBER = 18;
    private int cadence_ = 0;

    /**
     * <code>uint32 cadence = 18;</code>
     *
     * @return The cadence.
     */
    @Override
    public int getCadence() {
        return cadence_;
    }

    public static final int STEPLENTH_FIELD_NUMBER = 19;
    private int stepLenth_ = 0;

    /**
     * <code>uint32 stepLenth = 19;</code>
     *
     * @return The stepLenth.
     */
    @Override
    public int getStepLenth() {
        return stepLenth_;
    }

    public static final int AVGSTEPLENTH_FIELD_NUMBER = 20;
    private int avgStepLenth_ = 0;

    /**
     * <code>uint32 avgStepLenth = 20;</code>
     *
     * @return The avgStepLenth.
     */
    @Override
    public int getAvgStepLenth() {
        return avgStepLenth_;
    }

    /**
     * The name on the wire schema is vo2max and the Java accessor is getVo2Max. In the bytes only
     * the number 21 identifies this field.
     */
    public static final int VO2MAX_FIELD_NUMBER = 21;
    private int vo2Max_ = 0;

    /**
     * <code>uint32 vo2max = 21;</code>
     *
     * @return The vo2max.
     */
    @Override
    public int getVo2Max() {
        return vo2Max_;
    }

    public static final int AEROBICTE_FIELD_NUMBER = 22;
    private int aerobicTe_ = 0;

    /**
     * <code>uint32 aerobicTe = 22;</code>
     *
     * @return The aerobicTe.
     */
    @Override
    public int getAerobicTe() {
        return aerobicTe_;
    }

    public static final int ANAEROBICTE_FIELD_NUMBER = 23;
    private int anaerobicTe_ = 0;

    /**
     * <code>uint32 anaerobicTe = 23;</code>
     *
     * @return The anaerobicTe.
     */
    @Override
    public int getAnaerobicTe() {
        return anaerobicTe_;
    }

    public static final int RECOVERYTIME_FIELD_NUMBER = 24;
    private int recoveryTime_ = 0;

    /**
     * <code>uint32 recoveryTime = 24;</code>
     *
     * @return The recoveryTime.
     */
    @Override
    public int getRecoveryTime() {
        return recoveryTime_;
    }

    public static final int TIMEZONE_FIELD_NUMBER = 25;
    /**
     * Signed, so negative values are legal. As with startLatitude, a negative value takes ten
     * payload bytes on the wire.
     */
    private int timeZone_ = 0;

    /**
     * <code>int32 timeZone = 25;</code>
     *
     * @return The timeZone.
     */
    @Override
    public int getTimeZone() {
        return timeZone_;
    }

    public static final int MODE_FIELD_NUMBER = 26;
    /**
     * A plain int32 code, not a protobuf enum. Any value parses and is kept exactly as sent, with
     * no check against a list of known codes.
     */
    private int mode_ = 0;

    /**
     * <code>int32 mode = 26;</code>
     *
     * @return The mode.
     */
    @Override
    public int getMode() {
        return mode_;
    }

    public static final int HEARTRATE_FIELD_NUMBER = 27;
    private int heartRate_ = 0;

    /**
     * <code>int32 heartRate = 27;</code>
     *
     * @return The heartRate.
     */
    @Override
    public int getHeartRate() {
        return heartRate_;
    }

    public static final int MAXHEARTRATE_FIELD_NUMBER = 28;
    private int maxHeartRate_ = 0;

    /**
     * <code>int32 maxHeartRate = 28;</code>
     *
     * @return The maxHeartRate.
     */
    @Override
    public int getMaxHeartRate() {
        return maxHeartRate_;
    }

    public static final int MINHEARTRATE_FIELD_NUMBER = 29;
    private int minHeartRate_ = 0;

    /**
     * <code>int32 minHeartRate = 29;</code>
     *
     * @return The minHeartRate.
     */
    @Override
    public int getMinHeartRate() {
        return minHeartRate_;
    }

    public static final int AVERAGEHEARTRATE_FIELD_NUMBER = 30;
    private int averageHeartRate_ = 0;

    /**
     * <code>int32 averageHeartRate = 30;</code>
     *
     * @return The averageHeartRate.
     */
    @Override
    public int getAverageHeartRate() {
        return averageHeartRate_;
    }

    public static final int INTERVAL_FIELD_NUMBER = 31;
    private int interval_ = 0;

    /**
     * <code>int32 interval = 31;</code>
     *
     * @return The interval.
     */
    @Override
    public int getInterval() {
        return interval_;
    }

    public static final int ACTIVITYZONE_FIELD_NUMBER = 32;
    /**
     * The last scalar field. In the builder it owns the top bit 0x80000000 of bitField0_, which is
     * the int sign bit.
     */
    private int activityZone_ = 0;

    /**
     * <code>uint32 activityZone = 32;</code>
     *
     * @return The activityZone.
     */
    @Override
    public int getActivityZone() {
        return activityZone_;
    }

    /**
     * A repeated uint32 field written in packed form. Tag 266 is field 33 times eight plus wire
     * type 2, which is length-delimited.
     */
    public static final int HEARRATEZONE_FIELD_NUMBER = 33;
    /**
     * Replaced only by buildPartial1, which hands over a list the builder has already frozen. The
     * list a record holds is therefore never modified after the record is built.
     */
    private com.google.protobuf.Internal.IntList hearRateZone_ =
            emptyIntList();

    /**
     * <code>repeated uint32 hearRateZone = 33;</code>
     *
     * @return A list containing the hearRateZone.
     */
    @Override
    public java.util.List<Integer>
    getHearRateZoneList() {
        // Returns the internal list itself. It is frozen, so any attempt to change it through this
        // reference throws UnsupportedOperationException.
        return hearRateZone_;
    }

    /**
     * <code>repeated uint32 hearRateZone = 33;</code>
     *
     * @return The count of hearRateZone.
     */
    @Override
    public int getHearRateZoneCount() {
        // Returns 0 for the default instance and for any record whose list was never filled.
        return hearRateZone_.size();
    }

    /**
     * <code>repeated uint32 hearRateZone = 33;</code>
     *
     * @param index The index of the element to return.
     * @return The hearRateZone at the given index.
     */
    @Override
    public int getHearRateZone(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one. getInt reads
        // the element as a primitive int, without boxing it.
        return hearRateZone_.getInt(index);
    }

    /**
     * The byte length of the packed list's element bytes alone, without the tag and the length
     * prefix. getSerializedSize sets it and writeTo reads it for the length prefix. Its starting
     * value of -1 means it has not been computed yet.
     */
    private int hearRateZoneMemoizedSerializedSize = -1;

    /**
     * Caches the answer of isInitialized: -1 means not yet known, 1 means yes and 0 means no.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The cache starts at -1 and this method only ever stores 1, so every call returns true
        // and Builder.build never throws for this type.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Called first for its side effect: it fills hearRateZoneMemoizedSerializedSize, which the
        // packed list's length prefix below depends on. Without this call a fresh record would
        // write -1 as that prefix. The call also caches the total size in memoizedSize.
        getSerializedSize();
        // Scalars are written in field-number order and only when nonzero, so a zero value
        // produces no bytes. Example: startTime 100 writes the tag byte 0x08 and then 0x64.
        if (startTime_ != 0) {
            output.writeUInt32(1, startTime_);
        }
        if (accomplishTime_ != 0) {
            output.writeUInt32(2, accomplishTime_);
        }
        if (pauseTime_ != 0) {
            output.writeUInt32(3, pauseTime_);
        }
        if (endTime_ != 0) {
            output.writeUInt32(4, endTime_);
        }
        if (step_ != 0) {
            output.writeUInt32(5, step_);
        }
        if (distance_ != 0) {
            output.writeUInt32(6, distance_);
        }
        if (calorie_ != 0) {
            output.writeUInt32(7, calorie_);
        }
        if (pace_ != 0) {
            output.writeUInt32(8, pace_);
        }
        if (averagePace_ != 0) {
            output.writeUInt32(9, averagePace_);
        }
        if (maxPace_ != 0) {
            output.writeUInt32(10, maxPace_);
        }
        if (startLatitude_ != 0) {
            // The int32 fields use writeInt32, which sign-extends negative values. The uint32
            // fields use writeUInt32, which writes a negative Java int as its unsigned 32-bit
            // pattern in at most five bytes.
            output.writeInt32(11, startLatitude_);
        }
        if (startLongitude_ != 0) {
            output.writeInt32(12, startLongitude_);
        }
        if (speed_ != 0) {
            output.writeUInt32(13, speed_);
        }
        if (maxSpeed_ != 0) {
            output.writeUInt32(14, maxSpeed_);
        }
        if (avgSpeed_ != 0) {
            output.writeUInt32(15, avgSpeed_);
        }
        if (avgCadence_ != 0) {
            output.writeUInt32(16, avgCadence_);
        }
        if (maxCadence_ != 0) {
            output.writeUInt32(17, maxCadence_);
        }
        if (cadence_ != 0) {
            output.writeUInt32(18, cadence_);
        }
        if (stepLenth_ != 0) {
            output.writeUInt32(19, stepLenth_);
        }
        if (avgStepLenth_ != 0) {
            output.writeUInt32(20, avgStepLenth_);
        }
        if (vo2Max_ != 0) {
            output.writeUInt32(21, vo2Max_);
        }
        if (aerobicTe_ != 0) {
            output.writeUInt32(22, aerobicTe_);
        }
        if (anaerobicTe_ != 0) {
            output.writeUInt32(23, anaerobicTe_);
        }
        if (recoveryTime_ != 0) {
            output.writeUInt32(24, recoveryTime_);
        }
        if (timeZone_ != 0) {
            output.writeInt32(25, timeZone_);
        }
        if (mode_ != 0) {
            output.writeInt32(26, mode_);
        }
        if (heartRate_ != 0) {
            output.writeInt32(27, heartRate_);
        }
        if (maxHeartRate_ != 0) {
            output.writeInt32(28, maxHeartRate_);
        }
        if (minHeartRate_ != 0) {
            output.writeInt32(29, minHeartRate_);
        }
        if (averageHeartRate_ != 0) {
            output.writeInt32(30, averageHeartRate_);
        }
        if (interval_ != 0) {
            output.writeInt32(31, interval_);
        }
        if (activityZone_ != 0) {
            output.writeUInt32(32, activityZone_);
        }
        if (getHearRateZoneList().size() > 0) {
            // Packed form: one tag 266 and one length, then the bare varints. Example: the list
            // [70, 200] writes 266 in two bytes, the length 3, then one byte for 70 and two bytes
            // for 200. An empty list writes nothing at all.
            output.writeUInt32NoTag(266);
            output.writeUInt32NoTag(hearRateZoneMemoizedSerializedSize);
        }
        // Runs zero times on an empty list, so guarding only the header above is enough.
        for (int i = 0; i < hearRateZone_.size(); i++) {
            output.writeUInt32NoTag(hearRateZone_.getInt(i));
        }
        // Unknown fields kept from parsing are written after the known ones. A record that passes
        // through this class therefore keeps fields it does not define.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The total is cached in memoizedSize, where -1 means not yet computed. The record never
        // changes, so the first result stays valid for every later call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each nonzero scalar adds its tag size plus its value size. Example: startTime 100 adds 1
        // + 1 = 2. avgCadence 100 adds 2 + 1 = 3, because its tag 128 needs two bytes.
        // startLatitude -1 adds 1 + 10 = 11.
        if (startTime_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, startTime_);
        }
        if (accomplishTime_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(2, accomplishTime_);
        }
        if (pauseTime_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(3, pauseTime_);
        }
        if (endTime_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(4, endTime_);
        }
        if (step_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(5, step_);
        }
        if (distance_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(6, distance_);
        }
        if (calorie_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(7, calorie_);
        }
        if (pace_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(8, pace_);
        }
        if (averagePace_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(9, averagePace_);
        }
        if (maxPace_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(10, maxPace_);
        }
        if (startLatitude_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(11, startLatitude_);
        }
        if (startLongitude_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(12, startLongitude_);
        }
        if (speed_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(13, speed_);
        }
        if (maxSpeed_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(14, maxSpeed_);
        }
        if (avgSpeed_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(15, avgSpeed_);
        }
        if (avgCadence_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(16, avgCadence_);
        }
        if (maxCadence_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(17, maxCadence_);
        }
        if (cadence_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(18, cadence_);
        }
        if (stepLenth_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(19, stepLenth_);
        }
        if (avgStepLenth_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(20, avgStepLenth_);
        }
        if (vo2Max_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(21, vo2Max_);
        }
        if (aerobicTe_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(22, aerobicTe_);
        }
        if (anaerobicTe_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(23, anaerobicTe_);
        }
        if (recoveryTime_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(24, recoveryTime_);
        }
        if (timeZone_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(25, timeZone_);
        }
        if (mode_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(26, mode_);
        }
        if (heartRate_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(27, heartRate_);
        }
        if (maxHeartRate_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(28, maxHeartRate_);
        }
        if (minHeartRate_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(29, minHeartRate_);
        }
        if (averageHeartRate_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(30, averageHeartRate_);
        }
        if (interval_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(31, interval_);
        }
        if (activityZone_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(32, activityZone_);
        }
        {
            // Sums the varint lengths of the elements, without any tags. Example: [70, 200] gives
            // 1 + 2 = 3 bytes.
            int dataSize = 0;
            for (int i = 0; i < hearRateZone_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeUInt32SizeNoTag(hearRateZone_.getInt(i));
            }
            size += dataSize;
            // The header counts only for a nonempty list. It adds 2 bytes for tag 266, which is
            // 128 or more and so needs two varint bytes, plus the varint length of dataSize. For
            // [70, 200] the field comes to 3 + 2 + 1 = 6 bytes in all.
            if (!getHearRateZoneList().isEmpty()) {
                size += 2;
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // Stored even for an empty list, where it is 0. writeTo reads it for the length
            // prefix, which is why writeTo calls this method before writing.
            hearRateZoneMemoizedSerializedSize = dataSize;
        }
        // Unknown fields count toward the total so that it matches what writeTo actually writes.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Returns true at once for the same object. An object that is not a TransSportRecord is
        // handed to the superclass comparison instead of being rejected here.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransSportRecord)) {
            return super.equals(obj);
        }
        TransSportRecord other = (TransSportRecord) obj;

        // Compares every scalar by value, then the list and the unknown fields. Two records are
        // equal only if all of these match.
        if (getStartTime()
                != other.getStartTime()) return false;
        if (getAccomplishTime()
                != other.getAccomplishTime()) return false;
        if (getPauseTime()
                != other.getPauseTime()) return false;
        if (getEndTime()
                != other.getEndTime()) return false;
        if (getStep()
                != other.getStep()) return false;
        if (getDistance()
                != other.getDistance()) return false;
        if (getCalorie()
                != other.getCalorie()) return false;
        if (getPace()
                != other.getPace()) return false;
        if (getAveragePace()
                != other.getAveragePace()) return false;
        if (getMaxPace()
                != other.getMaxPace()) return false;
        if (getStartLatitude()
                != other.getStartLatitude()) return false;
        if (getStartLongitude()
                != other.getStartLongitude()) return false;
        if (getSpeed()
                != other.getSpeed()) return false;
        if (getMaxSpeed()
                != other.getMaxSpeed()) return false;
        if (getAvgSpeed()
                != other.getAvgSpeed()) return false;
        if (getAvgCadence()
                != other.getAvgCadence()) return false;
        if (getMaxCadence()
                != other.getMaxCadence()) return false;
        if (getCadence()
                != other.getCadence()) return false;
        if (getStepLenth()
                != other.getStepLenth()) return false;
        if (getAvgStepLenth()
                != other.getAvgStepLenth()) return false;
        if (getVo2Max()
                != other.getVo2Max()) return false;
        if (getAerobicTe()
                != other.getAerobicTe()) return false;
        if (getAnaerobicTe()
                != other.getAnaerobicTe()) return false;
        if (getRecoveryTime()
                != other.getRecoveryTime()) return false;
        if (getTimeZone()
                != other.getTimeZone()) return false;
        if (getMode()
                != other.getMode()) return false;
        if (getHeartRate()
                != other.getHeartRate()) return false;
        if (getMaxHeartRate()
                != other.getMaxHeartRate()) return false;
        if (getMinHeartRate()
                != other.getMinHeartRate()) return false;
        if (getAverageHeartRate()
                != other.getAverageHeartRate()) return false;
        if (getInterval()
                != other.getInterval()) return false;
        if (getActivityZone()
                != other.getActivityZone()) return false;
        // List order and duplicates both matter: [1, 2] and [2, 1] are different, and so are [1]
        // and [1, 1].
        if (!getHearRateZoneList()
                .equals(other.getHearRateZoneList())) return false;
        // Unknown fields take part in equality, so two records with the same known values but
        // different retained unknown data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in memoizedHashCode, where 0 means not yet computed. The record never
        // changes, so a cached value stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from a seed and the descriptor's hash. For each field it then mixes in the field
        // number before the value, so the same value in two different fields changes the hash in
        // different ways.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
        hash = (53 * hash) + getStartTime();
        hash = (37 * hash) + ACCOMPLISHTIME_FIELD_NUMBER;
        hash = (53 * hash) + getAccomplishTime();
        hash = (37 * hash) + PAUSETIME_FIELD_NUMBER;
        hash = (53 * hash) + getPauseTime();
        hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
        hash = (53 * hash) + getEndTime();
        hash = (37 * hash) + STEP_FIELD_NUMBER;
        hash = (53 * hash) + getStep();
        hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
        hash = (53 * hash) + getDistance();
        hash = (37 * hash) + CALORIE_FIELD_NUMBER;
        hash = (53 * hash) + getCalorie();
        hash = (37 * hash) + PACE_FIELD_NUMBER;
        hash = (53 * hash) + getPace();
        hash = (37 * hash) + AVERAGEPACE_FIELD_NUMBER;
        hash = (53 * hash) + getAveragePace();
        hash = (37 * hash) + MAXPACE_FIELD_NUMBER;
        hash = (53 * hash) + getMaxPace();
        hash = (37 * hash) + STARTLATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + getStartLatitude();
        hash = (37 * hash) + STARTLONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + getStartLongitude();
        hash = (37 * hash) + SPEED_FIELD_NUMBER;
        hash = (53 * hash) + getSpeed();
        hash = (37 * hash) + MAXSPEED_FIELD_NUMBER;
        hash = (53 * hash) + getMaxSpeed();
        hash = (37 * hash) + AVGSPEED_FIELD_NUMBER;
        hash = (53 * hash) + getAvgSpeed();
        hash = (37 * hash) + AVGCADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getAvgCadence();
        hash = (37 * hash) + MAXCADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getMaxCadence();
        hash = (37 * hash) + CADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getCadence();
        hash = (37 * hash) + STEPLENTH_FIELD_NUMBER;
        hash = (53 * hash) + getStepLenth();
        hash = (37 * hash) + AVGSTEPLENTH_FIELD_NUMBER;
        hash = (53 * hash) + getAvgStepLenth();
        hash = (37 * hash) + VO2MAX_FIELD_NUMBER;
        hash = (53 * hash) + getVo2Max();
        hash = (37 * hash) + AEROBICTE_FIELD_NUMBER;
        hash = (53 * hash) + getAerobicTe();
        hash = (37 * hash) + ANAEROBICTE_FIELD_NUMBER;
        hash = (53 * hash) + getAnaerobicTe();
        hash = (37 * hash) + RECOVERYTIME_FIELD_NUMBER;
        hash = (53 * hash) + getRecoveryTime();
        hash = (37 * hash) + TIMEZONE_FIELD_NUMBER;
        hash = (53 * hash) + getTimeZone();
        hash = (37 * hash) + MODE_FIELD_NUMBER;
        hash = (53 * hash) + getMode();
        hash = (37 * hash) + HEARTRATE_FIELD_NUMBER;
        hash = (53 * hash) + getHeartRate();
        hash = (37 * hash) + MAXHEARTRATE_FIELD_NUMBER;
        hash = (53 * hash) + getMaxHeartRate();
        hash = (37 * hash) + MINHEARTRATE_FIELD_NUMBER;
        hash = (53 * hash) + getMinHeartRate();
        hash = (37 * hash) + AVERAGEHEARTRATE_FIELD_NUMBER;
        hash = (53 * hash) + getAverageHeartRate();
        hash = (37 * hash) + INTERVAL_FIELD_NUMBER;
        hash = (53 * hash) + getInterval();
        hash = (37 * hash) + ACTIVITYZONE_FIELD_NUMBER;
        hash = (53 * hash) + getActivityZone();
        // The list is mixed in only when it is nonempty. Two empty lists are equal in equals, and
        // skipping them here keeps their hashes equal as well.
        if (getHearRateZoneCount() > 0) {
            hash = (37 * hash) + HEARRATEZONE_FIELD_NUMBER;
            hash = (53 * hash) + getHearRateZoneList().hashCode();
        }
        // Unknown fields are hashed because equals compares them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh empty builder, not one that holds this record's values. Use toBuilder to
        // get a builder with the values.
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge. Any other record is
        // merged in: its nonzero scalars are copied and its frozen list is shared.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Used when this record is a field inside another message's builder. The parent learns
        // about later edits through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public TransSportRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord)
            TransSportRecordOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Returns the same descriptor as TransSportRecord.getDescriptor.
            return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Built with both the message class and the Builder class, so setters reached through
            // the field descriptor write to this builder's fields.
            return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransSportRecord.class, Builder.class);
        }

        // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            // The parent receives the change notices that onChanged sends.
            super(parent);

        }

        @Override
        public Builder clear() {
            // super.clear resets the state the base builder keeps. Then both bit masks and every
            // field go back to their zero defaults.
            super.clear();
            // Clearing the masks is what makes a later buildPartial copy nothing. Resetting the
            // values below keeps the getters in line with that.
            bitField0_ = 0;
            bitField1_ = 0;
            startTime_ = 0;
            accomplishTime_ = 0;
            pauseTime_ = 0;
            endTime_ = 0;
            step_ = 0;
            distance_ = 0;
            calorie_ = 0;
            pace_ = 0;
            averagePace_ = 0;
            maxPace_ = 0;
            startLatitude_ = 0;
            startLongitude_ = 0;
            speed_ = 0;
            maxSpeed_ = 0;
            avgSpeed_ = 0;
            avgCadence_ = 0;
            maxCadence_ = 0;
            cadence_ = 0;
            stepLenth_ = 0;
            avgStepLenth_ = 0;
            vo2Max_ = 0;
            aerobicTe_ = 0;
            anaerobicTe_ = 0;
            recoveryTime_ = 0;
            timeZone_ = 0;
            mode_ = 0;
            heartRate_ = 0;
            maxHeartRate_ = 0;
            minHeartRate_ = 0;
            averageHeartRate_ = 0;
            interval_ = 0;
            activityZone_ = 0;
            // Swaps in the shared empty list instead of emptying the current one in place, because
            // a record built earlier may still hold that list object.
            hearRateZone_ = emptyIntList();
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportRecord_descriptor;
        }

        @Override
        public TransSportRecord getDefaultInstanceForType() {
            return TransSportRecord.getDefaultInstance();
        }

        @Override
        public TransSportRecord build() {
            // isInitialized always returns true for this type, so build returns the same record
            // that buildPartial would.
            TransSportRecord result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransSportRecord buildPartial() {
            // Fields whose bits are clear keep the zero defaults from the new record's
            // initializers. The builder stays usable afterward: scalar values are copied, and the
            // list is shared only after it has been frozen.
            TransSportRecord result = new TransSportRecord(this);
            // Each helper is skipped when its mask is zero. Example: a builder on which only
            // addHearRateZone was called has bitField0_ equal to 0, so only buildPartial1 runs.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            if (bitField1_ != 0) {
                buildPartial1(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransSportRecord result) {
            // Reads the mask into a local once, then tests one bit per field: bit 0 for field 1 up
            // to bit 31 for field 32. Example: the mask 0x00000011 copies only startTime and step.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.startTime_ = startTime_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.accomplishTime_ = accomplishTime_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.pauseTime_ = pauseTime_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.endTime_ = endTime_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.step_ = step_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.distance_ = distance_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.calorie_ = calorie_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.pace_ = pace_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.averagePace_ = averagePace_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.maxPace_ = maxPace_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.startLatitude_ = startLatitude_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.startLongitude_ = startLongitude_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.speed_ = speed_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.maxSpeed_ = maxSpeed_;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.avgSpeed_ = avgSpeed_;
            }
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.avgCadence_ = avgCadence_;
            }
            if (((from_bitField0_ & 0x00010000) != 0)) {
                result.maxCadence_ = maxCadence_;
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.cadence_ = cadence_;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                result.stepLenth_ = stepLenth_;
            }
            if (((from_bitField0_ & 0x00080000) != 0)) {
                result.avgStepLenth_ = avgStepLenth_;
            }
            if (((from_bitField0_ & 0x00100000) != 0)) {
                result.vo2Max_ = vo2Max_;
            }
            if (((from_bitField0_ & 0x00200000) != 0)) {
                result.aerobicTe_ = aerobicTe_;
            }
            if (((from_bitField0_ & 0x00400000) != 0)) {
                result.anaerobicTe_ = anaerobicTe_;
            }
            if (((from_bitField0_ & 0x00800000) != 0)) {
                result.recoveryTime_ = recoveryTime_;
            }
            if (((from_bitField0_ & 0x01000000) != 0)) {
                result.timeZone_ = timeZone_;
            }
            if (((from_bitField0_ & 0x02000000) != 0)) {
                result.mode_ = mode_;
            }
            if (((from_bitField0_ & 0x04000000) != 0)) {
                result.heartRate_ = heartRate_;
            }
            if (((from_bitField0_ & 0x08000000) != 0)) {
                result.maxHeartRate_ = maxHeartRate_;
            }
            if (((from_bitField0_ & 0x10000000) != 0)) {
                result.minHeartRate_ = minHeartRate_;
            }
            if (((from_bitField0_ & 0x20000000) != 0)) {
                result.averageHeartRate_ = averageHeartRate_;
            }
            if (((from_bitField0_ & 0x40000000) != 0)) {
                result.interval_ = interval_;
            }
            // 0x80000000 is the sign bit, so the test must be != 0. A > 0 test would miss
            // activityZone, and whenever this bit is set the whole mask is negative.
            if (((from_bitField0_ & 0x80000000) != 0)) {
                result.activityZone_ = activityZone_;
            }
        }

        private void buildPartial1(TransSportRecord result) {
            int from_bitField1_ = bitField1_;
            // Bit 0 of bitField1_ marks the list as set or owned by this builder. The list is
            // frozen before the record receives it, so both now share one immutable object. Any
            // later edit in the builder goes through ensureHearRateZoneIsMutable, which copies the
            // list first and leaves the record unchanged.
            if (((from_bitField1_ & 0x00000001) != 0)) {
                hearRateZone_.makeImmutable();
                result.hearRateZone_ = hearRateZone_;
            }
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A TransSportRecord is merged field by field in the overload below. Any other message
            // is handed to the base builder's merge, which works through field descriptors.
            if (other instanceof TransSportRecord) {
                return mergeFrom((TransSportRecord) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransSportRecord other) {
            // Merging the default instance changes nothing, so the method returns at once without
            // calling onChanged.
            if (other == TransSportRecord.getDefaultInstance()) return this;
            // Only nonzero scalars are copied, and each copy goes through its setter, which sets
            // the field's bit. A zero in other never overwrites a value here: merging startTime 0
            // onto startTime 5 keeps 5.
            if (other.getStartTime() != 0) {
                setStartTime(other.getStartTime());
            }
            if (other.getAccomplishTime() != 0) {
                setAccomplishTime(other.getAccomplishTime());
            }
            if (other.getPauseTime() != 0) {
                setPauseTime(other.getPauseTime());
            }
            if (other.getEndTime() != 0) {
                setEndTime(other.getEndTime());
            }
            if (other.getStep() != 0) {
                setStep(other.getStep());
            }
            if (other.getDistance() != 0) {
                setDistance(other.getDistance());
            }
            if (other.getCalorie() != 0) {
                setCalorie(other.getCalorie());
            }
            if (other.getPace() != 0) {
                setPace(other.getPace());
            }
            if (other.getAveragePace() != 0) {
                setAveragePace(other.getAveragePace());
            }
            if (other.getMaxPace() != 0) {
                setMaxPace(other.getMaxPace());
            }
            if (other.getStartLatitude() != 0) {
                setStartLatitude(other.getStartLatitude());
            }
            if (other.getStartLongitude() != 0) {
                setStartLongitude(other.getStartLongitude());
            }
            if (other.getSpeed() != 0) {
                setSpeed(other.getSpeed());
            }
            if (other.getMaxSpeed() != 0) {
                setMaxSpeed(other.getMaxSpeed());
            }
            if (other.getAvgSpeed() != 0) {
                setAvgSpeed(other.getAvgSpeed());
            }
            if (other.getAvgCadence() != 0) {
                setAvgCadence(other.getAvgCadence());
            }
            if (other.getMaxCadence() != 0) {
                setMaxCadence(other.getMaxCadence());
            }
            if (other.getCadence() != 0) {
                setCadence(other.getCadence());
            }
            if (other.getStepLenth() != 0) {
                setStepLenth(other.getStepLenth());
            }
            if (other.getAvgStepLenth() != 0) {
                setAvgStepLenth(other.getAvgStepLenth());
            }
            if (other.getVo2Max() != 0) {
                setVo2Max(other.getVo2Max());
            }
            if (other.getAerobicTe() != 0) {
                setAerobicTe(other.getAerobicTe());
            }
            if (other.getAnaerobicTe() != 0) {
                setAnaerobicTe(other.getAnaerobicTe());
            }
            if (other.getRecoveryTime() != 0) {
                setRecoveryTime(other.getRecoveryTime());
            }
            if (other.getTimeZone() != 0) {
                setTimeZone(other.getTimeZone());
            }
            if (other.getMode() != 0) {
                setMode(other.getMode());
            }
            if (other.getHeartRate() != 0) {
                setHeartRate(other.getHeartRate());
            }
            if (other.getMaxHeartRate() != 0) {
                setMaxHeartRate(other.getMaxHeartRate());
            }
            if (other.getMinHeartRate() != 0) {
                setMinHeartRate(other.getMinHeartRate());
            }
            if (other.getAverageHeartRate() != 0) {
                setAverageHeartRate(other.getAverageHeartRate());
            }
            if (other.getInterval() != 0) {
                setInterval(other.getInterval());
            }
            if (other.getActivityZone() != 0) {
                setActivityZone(other.getActivityZone());
            }
            // The lists are joined, not replaced. If this builder's list is empty, it takes over
            // other's list object after freezing it, which avoids a copy until the next edit.
            // Otherwise it appends: [1, 2] merged with [3] gives [1, 2, 3], and duplicates are
            // kept.
            if (!other.hearRateZone_.isEmpty()) {
                if (hearRateZone_.isEmpty()) {
                    hearRateZone_ = other.hearRateZone_;
                    hearRateZone_.makeImmutable();
                    // The bit is set here by hand because this path does not go through
                    // ensureHearRateZoneIsMutable, which would otherwise set it.
                    bitField1_ |= 0x00000001;
                } else {
                    ensureHearRateZoneIsMutable();
                    hearRateZone_.addAll(other.hearRateZone_);
                }
                onChanged();
            }
            // Unknown fields are merged too, so data that this class does not define survives
            // toBuilder and newBuilder(prototype).
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any byte is read, so the stream is left
            // untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Reads one tag at a time until readTag returns 0, which it does at the end of
                    // the input or at the stream's current limit. Each case value is a field
                    // number times eight plus the wire type. Every scalar case here uses wire type
                    // 0, a varint.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A scalar that appears twice keeps its last value. The bit is set even
                        // for a value of 0, so buildPartial copies it.
                        case 8: {
                            startTime_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            accomplishTime_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            pauseTime_ = input.readUInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            endTime_ = input.readUInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            step_ = input.readUInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 48: {
                            distance_ = input.readUInt32();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        case 56: {
                            calorie_ = input.readUInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 64: {
                            pace_ = input.readUInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 64
                        case 72: {
                            averagePace_ = input.readUInt32();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        case 80: {
                            maxPace_ = input.readUInt32();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80
                        case 88: {
                            startLatitude_ = input.readInt32();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 88
                        case 96: {
                            startLongitude_ = input.readInt32();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 96
                        case 104: {
                            speed_ = input.readUInt32();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 104
                        case 112: {
                            maxSpeed_ = input.readUInt32();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 112
                        case 120: {
                            avgSpeed_ = input.readUInt32();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 120
                        // From field 16 on, tags are 128 or more and take two varint bytes on the
                        // wire. readTag has already joined them into one int.
                        case 128: {
                            avgCadence_ = input.readUInt32();
                            bitField0_ |= 0x00008000;
                            break;
                        } // case 128
                        case 136: {
                            maxCadence_ = input.readUInt32();
                            bitField0_ |= 0x00010000;
                            break;
                        } // case 136
                        case 144: {
                            cadence_ = input.readUInt32();
                            bitField0_ |= 0x00020000;
                            break;
                        } // case 144
                        case 152: {
                            stepLenth_ = input.readUInt32();
                            bitField0_ |= 0x00040000;
                            break;
                        } // case 152
                        case 160: {
                            avgStepLenth_ = input.readUInt32();
                            bitField0_ |= 0x00080000;
                            break;
                        } // case 160
                        case 168: {
                            vo2Max_ = input.readUInt32();
                            bitField0_ |= 0x00100000;
                            break;
                        } // case 168
                        case 176: {
                            aerobicTe_ = input.readUInt32();
                            bitField0_ |= 0x00200000;
                            break;
                        } // case 176
                        case 184: {
                            anaerobicTe_ = input.readUInt32();
                            bitField0_ |= 0x00400000;
                            break;
                        } // case 184
                        case 192: {
                            recoveryTime_ = input.readUInt32();
                            bitField0_ |= 0x00800000;
                            break;
                        } // case 192
                        case 200: {
                            timeZone_ = input.readInt32();
                            bitField0_ |= 0x01000000;
                            break;
                        } // case 200
                        case 208: {
                            mode_ = input.readInt32();
                            bitField0_ |= 0x02000000;
                            break;
                        } // case 208
                        case 216: {
                            heartRate_ = input.readInt32();
                            bitField0_ |= 0x04000000;
                            break;
                        } // case 216
                        case 224: {
                            maxHeartRate_ = input.readInt32();
                            bitField0_ |= 0x08000000;
                            break;
                        } // case 224
                        case 232: {
                            minHeartRate_ = input.readInt32();
                            bitField0_ |= 0x10000000;
                            break;
                        } // case 232
                        case 240: {
                            averageHeartRate_ = input.readInt32();
                            bitField0_ |= 0x20000000;
                            break;
                        } // case 240
                        case 248: {
                            interval_ = input.readInt32();
                            bitField0_ |= 0x40000000;
                            break;
                        } // case 248
                        case 256: {
                            activityZone_ = input.readUInt32();
                            bitField0_ |= 0x80000000;
                            break;
                        } // case 256
                        case 264: {
                            // Tag 264 is field 33 in unpacked form, one element per tag. A reader
                            // has to accept this form as well as the packed one, and each element
                            // is appended in the order it appears on the wire.
                            int v = input.readUInt32();
                            ensureHearRateZoneIsMutable();
                            hearRateZone_.addInt(v);
                            break;
                        } // case 264
                        case 266: {
                            // Tag 266 is field 33 in packed form: a byte count, then varints until
                            // that many bytes are used up. pushLimit stops readUInt32 from reading
                            // past the block, and popLimit restores the outer limit. Example: a
                            // count of 3 followed by one byte for 70 and two bytes for 200 appends
                            // 70 and 200.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            ensureHearRateZoneIsMutable();
                            // If the count ends partway through a varint, readUInt32 reaches the
                            // limit and throws, so a cut-off block fails instead of running into
                            // the next field. Packed and unpacked runs may be mixed, and all of
                            // them append.
                            while (input.getBytesUntilLimit() > 0) {
                                hearRateZone_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        } // case 266
                        default: {
                            // Any other tag, including one for a field this class does not define,
                            // is kept as an unknown field. parseUnknownField returns false only
                            // for an end-group tag, which ends this record.
                            if (!super.parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException turns a protocol exception that only wraps a stream
                // IOException back into that IOException, so the caller sees the original I/O
                // failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns about the fields
                // set before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Presence masks. In bitField0_, bit n-1 marks scalar field n as set in this builder, and
         * the 32 fields use all 32 bits. In bitField1_, bit 0 marks the list as set or owned.
         * buildPartial copies only the marked fields.
         */
        private int bitField0_;
        private int bitField1_;

        /**
         * The builder's own copy of the value. It stays 0 until a setter, a parse or a merge
         * changes it.
         */
        private int startTime_;

        /**
         * <code>uint32 startTime = 1;</code>
         *
         * @return The startTime.
         */
        @Override
        public int getStartTime() {
            // Reads the builder's copy, which can differ from any record already built from this
            // builder.
            return startTime_;
        }

        /**
         * <code>uint32 startTime = 1;</code>
         *
         * @param value The startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTime(int value) {

            // The bit is set even when value is 0, so buildPartial copies the 0. The built record
            // comes out the same either way, and writeTo still omits the field.
            startTime_ = value;
            bitField0_ |= 0x00000001;
            // Tells a parent builder, if there is one, that this builder has changed.
            onChanged();
            return this;
        }

        /**
         * <code>uint32 startTime = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartTime() {
            // Clears the bit and resets the value, so buildPartial leaves the record's default of
            // 0 in place.
            bitField0_ = (bitField0_ & ~0x00000001);
            startTime_ = 0;
            onChanged();
            return this;
        }

        private int accomplishTime_;

        /**
         * <code>uint32 accomplishTime = 2;</code>
         *
         * @return The accomplishTime.
         */
        @Override
        public int getAccomplishTime() {
            return accomplishTime_;
        }

        /**
         * <code>uint32 accomplishTime = 2;</code>
         *
         * @param value The accomplishTime to set.
         * @return This builder for chaining.
         */
        public Builder setAccomplishTime(int value) {

            accomplishTime_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 accomplishTime = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccomplishTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            accomplishTime_ = 0;
            onChanged();
            return this;
        }

        private int pauseTime_;

        /**
         * <code>uint32 pauseTime = 3;</code>
         *
         * @return The pauseTime.
         */
        @Override
        public int getPauseTime() {
            return pauseTime_;
        }

        /**
         * <code>uint32 pauseTime = 3;</code>
         *
         * @param value The pauseTime to set.
         * @return This builder for chaining.
         */
        public Builder setPauseTime(int value) {

            pauseTime_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 pauseTime = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPauseTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            pauseTime_ = 0;
            onChanged();
            return this;
        }

        private int endTime_;

        /**
         * <code>uint32 endTime = 4;</code>
         *
         * @return The endTime.
         */
        @Override
        public int getEndTime() {
            return endTime_;
        }

        /**
         * <code>uint32 endTime = 4;</code>
         *
         * @param value The endTime to set.
         * @return This builder for chaining.
         */
        public Builder setEndTime(int value) {

            endTime_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 endTime = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEndTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            endTime_ = 0;
            onChanged();
            return this;
        }

        private int step_;

        /**
         * <code>uint32 step = 5;</code>
         *
         * @return The step.
         */
        @Override
        public int getStep() {
            return step_;
        }

        /**
         * <code>uint32 step = 5;</code>
         *
         * @param value The step to set.
         * @return This builder for chaining.
         */
        public Builder setStep(int value) {

            step_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 step = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStep() {
            bitField0_ = (bitField0_ & ~0x00000010);
            step_ = 0;
            onChanged();
            return this;
        }

        private int distance_;

        /**
         * <code>uint32 distance = 6;</code>
         *
         * @return The distance.
         */
        @Override
        public int getDistance() {
            return distance_;
        }

        /**
         * <code>uint32 distance = 6;</code>
         *
         * @param value The distance to set.
         * @return This builder for chaining.
         */
        public Builder setDistance(int value) {

            // Accepts any int. A negative argument is written as its unsigned 32-bit pattern, so
            // setDistance(-1) reaches a reader that treats the field as uint32 as 4,294,967,295.
            distance_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 distance = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDistance() {
            bitField0_ = (bitField0_ & ~0x00000020);
            distance_ = 0;
            onChanged();
            return this;
        }

        private int calorie_;

        /**
         * <code>uint32 calorie = 7;</code>
         *
         * @return The calorie.
         */
        @Override
        public int getCalorie() {
            return calorie_;
        }

        /**
         * <code>uint32 calorie = 7;</code>
         *
         * @param value The calorie to set.
         * @return This builder for chaining.
         */
        public Builder setCalorie(int value) {

            calorie_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 calorie = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCalorie() {
            bitField0_ = (bitField0_ & ~0x00000040);
            calorie_ = 0;
            onChanged();
            return this;
        }

        private int pace_;

        /**
         * <code>uint32 pace = 8;</code>
         *
         * @return The pace.
         */
        @Override
        public int getPace() {
            return pace_;
        }

        /**
         * <code>uint32 pace = 8;</code>
         *
         * @param value The pace to set.
         * @return This builder for chaining.
         */
        public Builder setPace(int value) {

            pace_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 pace = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPace() {
            bitField0_ = (bitField0_ & ~0x00000080);
            pace_ = 0;
            onChanged();
            return this;
        }

        private int averagePace_;

        /**
         * <code>uint32 averagePace = 9;</code>
         *
         * @return The averagePace.
         */
        @Override
        public int getAveragePace() {
            return averagePace_;
        }

        /**
         * <code>uint32 averagePace = 9;</code>
         *
         * @param value The averagePace to set.
         * @return This builder for chaining.
         */
        public Builder setAveragePace(int value) {

            averagePace_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 averagePace = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAveragePace() {
            bitField0_ = (bitField0_ & ~0x00000100);
            averagePace_ = 0;
            onChanged();
            return this;
        }

        private int maxPace_;

        /**
         * <code>uint32 maxPace = 10;</code>
         *
         * @return The maxPace.
         */
        @Override
        public int getMaxPace() {
            return maxPace_;
        }

        /**
         * <code>uint32 maxPace = 10;</code>
         *
         * @param value The maxPace to set.
         * @return This builder for chaining.
         */
        public Builder setMaxPace(int value) {

            maxPace_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 maxPace = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaxPace() {
            bitField0_ = (bitField0_ & ~0x00000200);
            maxPace_ = 0;
            onChanged();
            return this;
        }

        private int startLatitude_;

        /**
         * <code>int32 startLatitude = 11;</code>
         *
         * @return The startLatitude.
         */
        @Override
        public int getStartLatitude() {
            return startLatitude_;
        }

        /**
         * <code>int32 startLatitude = 11;</code>
         *
         * @param value The startLatitude to set.
         * @return This builder for chaining.
         */
        public Builder setStartLatitude(int value) {

            // Negative values are accepted. writeTo encodes them in ten payload bytes because the
            // field is int32.
            startLatitude_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>int32 startLatitude = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartLatitude() {
            bitField0_ = (bitField0_ & ~0x00000400);
            startLatitude_ = 0;
            onChanged();
            return this;
        }

        private int startLongitude_;

        /**
         * <code>int32 startLongitude = 12;</code>
         *
         * @return The startLongitude.
         */
        @Override
        public int getStartLongitude() {
            return startLongitude_;
        }

        /**
         * <code>int32 startLongitude = 12;</code>
         *
         * @param value The startLongitude to set.
         * @return This builder for chaining.
         */
        public Builder setStartLongitude(int value) {

            startLongitude_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>int32 startLongitude = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartLongitude() {
            bitField0_ = (bitField0_ & ~0x00000800);
            startLongitude_ = 0;
            onChanged();
            return this;
        }

        private int speed_;

        /**
         * <code>uint32 speed = 13;</code>
         *
         * @return The speed.
         */
        @Override
        public int getSpeed() {
            return speed_;
        }

        /**
         * <code>uint32 speed = 13;</code>
         *
         * @param value The speed to set.
         * @return This builder for chaining.
         */
        public Builder setSpeed(int value) {

            speed_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 speed = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSpeed() {
            bitField0_ = (bitField0_ & ~0x00001000);
            speed_ = 0;
            onChanged();
            return this;
        }

        private int maxSpeed_;

        /**
         * <code>uint32 maxSpeed = 14;</code>
         *
         * @return The maxSpeed.
         */
        @Override
        public int getMaxSpeed() {
            return maxSpeed_;
        }

        /**
         * <code>uint32 maxSpeed = 14;</code>
         *
         * @param value The maxSpeed to set.
         * @return This builder for chaining.
         */
        public Builder setMaxSpeed(int value) {

            maxSpeed_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 maxSpeed = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaxSpeed() {
            bitField0_ = (bitField0_ & ~0x00002000);
            maxSpeed_ = 0;
            onChanged();
            return this;
        }

        private int avgSpeed_;

        /**
         * <code>uint32 avgSpeed = 15;</code>
         *
         * @return The avgSpeed.
         */
        @Override
        public int getAvgSpeed() {
            return avgSpeed_;
        }

        /**
         * <code>uint32 avgSpeed = 15;</code>
         *
         * @param value The avgSpeed to set.
         * @return This builder for chaining.
         */
        public Builder setAvgSpeed(int value) {

            avgSpeed_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 avgSpeed = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvgSpeed() {
            bitField0_ = (bitField0_ & ~0x00004000);
            avgSpeed_ = 0;
            onChanged();
            return this;
        }

        private int avgCadence_;

        /**
         * <code>uint32 avgCadence = 16;</code>
         *
         * @return The avgCadence.
         */
        @Override
        public int getAvgCadence() {
            return avgCadence_;
        }

        /**
         * <code>uint32 avgCadence = 16;</code>
         *
         * @param value The avgCadence to set.
         * @return This builder for chaining.
         */
        public Builder setAvgCadence(int value) {

            avgCadence_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 avgCadence = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvgCadence() {
            bitField0_ = (bitField0_ & ~0x00008000);
            avgCadence_ = 0;
            onChanged();
            return this;
        }

        private int maxCadence_;

        /**
         * <code>uint32 maxCadence = 17;</code>
         *
         * @return The maxCadence.
         */
        @Override
        public int getMaxCadence() {
            return maxCadence_;
        }

        /**
         * <code>uint32 maxCadence = 17;</code>
         *
         * @param value The maxCadence to set.
         * @return This builder for chaining.
         */
        public Builder setMaxCadence(int value) {

            maxCadence_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 maxCadence = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaxCadence() {
            bitField0_ = (bitField0_ & ~0x00010000);
            maxCadence_ = 0;
            onChanged();
            return this;
        }

        private int cadence_;

        /**
         * <code>uint32 cadence = 18;</code>
         *
         * @return The cadence.
         */
        @Override
        public int getCadence() {
            return cadence_;
        }

        /**
         * <code>uint32 cadence = 18;</code>
         *
         * @param value The cadence to set.
         * @return This builder for chaining.
         */
        public Builder setCadence(int value) {

            cadence_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 cadence = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCadence() {
            bitField0_ = (bitField0_ & ~0x00020000);
            cadence_ = 0;
            onChanged();
            return this;
        }

        private int stepLenth_;

        /**
         * <code>uint32 stepLenth = 19;</code>
         *
         * @return The stepLenth.
         */
        @Override
        public int getStepLenth() {
            return stepLenth_;
        }

        /**
         * <code>uint32 stepLenth = 19;</code>
         *
         * @param value The stepLenth to set.
         * @return This builder for chaining.
         */
        public Builder setStepLenth(int value) {

            stepLenth_ = value;
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 stepLenth = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStepLenth() {
            bitField0_ = (bitField0_ & ~0x00040000);
            stepLenth_ = 0;
            onChanged();
            return this;
        }

        private int avgStepLenth_;

        /**
         * <code>uint32 avgStepLenth = 20;</code>
         *
         * @return The avgStepLenth.
         */
        @Override
        public int getAvgStepLenth() {
            return avgStepLenth_;
        }

        /**
         * <code>uint32 avgStepLenth = 20;</code>
         *
         * @param value The avgStepLenth to set.
         * @return This builder for chaining.
         */
        public Builder setAvgStepLenth(int value) {

            avgStepLenth_ = value;
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 avgStepLenth = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvgStepLenth() {
            bitField0_ = (bitField0_ & ~0x00080000);
            avgStepLenth_ = 0;
            onChanged();
            return this;
        }

        private int vo2Max_;

        /**
         * <code>uint32 vo2max = 21;</code>
         *
         * @return The vo2max.
         */
        @Override
        public int getVo2Max() {
            return vo2Max_;
        }

        /**
         * <code>uint32 vo2max = 21;</code>
         *
         * @param value The vo2max to set.
         * @return This builder for chaining.
         */
        public Builder setVo2Max(int value) {

            vo2Max_ = value;
            bitField0_ |= 0x00100000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 vo2max = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVo2Max() {
            bitField0_ = (bitField0_ & ~0x00100000);
            vo2Max_ = 0;
            onChanged();
            return this;
        }

        private int aerobicTe_;

        /**
         * <code>uint32 aerobicTe = 22;</code>
         *
         * @return The aerobicTe.
         */
        @Override
        public int getAerobicTe() {
            return aerobicTe_;
        }

        /**
         * <code>uint32 aerobicTe = 22;</code>
         *
         * @param value The aerobicTe to set.
         * @return This builder for chaining.
         */
        public Builder setAerobicTe(int value) {

            aerobicTe_ = value;
            bitField0_ |= 0x00200000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 aerobicTe = 22;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAerobicTe() {
            bitField0_ = (bitField0_ & ~0x00200000);
            aerobicTe_ = 0;
            onChanged();
            return this;
        }

        private int anaerobicTe_;

        /**
         * <code>uint32 anaerobicTe = 23;</code>
         *
         * @return The anaerobicTe.
         */
        @Override
        public int getAnaerobicTe() {
            return anaerobicTe_;
        }

        /**
         * <code>uint32 anaerobicTe = 23;</code>
         *
         * @param value The anaerobicTe to set.
         * @return This builder for chaining.
         */
        public Builder setAnaerobicTe(int value) {

            anaerobicTe_ = value;
            bitField0_ |= 0x00400000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 anaerobicTe = 23;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAnaerobicTe() {
            bitField0_ = (bitField0_ & ~0x00400000);
            anaerobicTe_ = 0;
            onChanged();
            return this;
        }

        private int recoveryTime_;

        /**
         * <code>uint32 recoveryTime = 24;</code>
         *
         * @return The recoveryTime.
         */
        @Override
        public int getRecoveryTime() {
            return recoveryTime_;
        }

        /**
         * <code>uint32 recoveryTime = 24;</code>
         *
         * @param value The recoveryTime to set.
         * @return This builder for chaining.
         */
        public Builder setRecoveryTime(int value) {

            recoveryTime_ = value;
            bitField0_ |= 0x00800000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 recoveryTime = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRecoveryTime() {
            bitField0_ = (bitField0_ & ~0x00800000);
            recoveryTime_ = 0;
            onChanged();
            return this;
        }

        private int timeZone_;

        /**
         * <code>int32 timeZone = 25;</code>
         *
         * @return The timeZone.
         */
        @Override
        public int getTimeZone() {
            return timeZone_;
        }

        /**
         * <code>int32 timeZone = 25;</code>
         *
         * @param value The timeZone to set.
         * @return This builder for chaining.
         */
        public Builder setTimeZone(int value) {

            timeZone_ = value;
            bitField0_ |= 0x01000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 timeZone = 25;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimeZone() {
            bitField0_ = (bitField0_ & ~0x01000000);
            timeZone_ = 0;
            onChanged();
            return this;
        }

        private int mode_;

        /**
         * <code>int32 mode = 26;</code>
         *
         * @return The mode.
         */
        @Override
        public int getMode() {
            return mode_;
        }

        /**
         * <code>int32 mode = 26;</code>
         *
         * @param value The mode to set.
         * @return This builder for chaining.
         */
        public Builder setMode(int value) {

            mode_ = value;
            bitField0_ |= 0x02000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 mode = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMode() {
            bitField0_ = (bitField0_ & ~0x02000000);
            mode_ = 0;
            onChanged();
            return this;
        }

        private int heartRate_;

        /**
         * <code>int32 heartRate = 27;</code>
         *
         * @return The heartRate.
         */
        @Override
        public int getHeartRate() {
            return heartRate_;
        }

        /**
         * <code>int32 heartRate = 27;</code>
         *
         * @param value The heartRate to set.
         * @return This builder for chaining.
         */
        public Builder setHeartRate(int value) {

            heartRate_ = value;
            bitField0_ |= 0x04000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 heartRate = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHeartRate() {
            bitField0_ = (bitField0_ & ~0x04000000);
            heartRate_ = 0;
            onChanged();
            return this;
        }

        private int maxHeartRate_;

        /**
         * <code>int32 maxHeartRate = 28;</code>
         *
         * @return The maxHeartRate.
         */
        @Override
        public int getMaxHeartRate() {
            return maxHeartRate_;
        }

        /**
         * <code>int32 maxHeartRate = 28;</code>
         *
         * @param value The maxHeartRate to set.
         * @return This builder for chaining.
         */
        public Builder setMaxHeartRate(int value) {

            maxHeartRate_ = value;
            bitField0_ |= 0x08000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 maxHeartRate = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMaxHeartRate() {
            bitField0_ = (bitField0_ & ~0x08000000);
            maxHeartRate_ = 0;
            onChanged();
            return this;
        }

        private int minHeartRate_;

        /**
         * <code>int32 minHeartRate = 29;</code>
         *
         * @return The minHeartRate.
         */
        @Override
        public int getMinHeartRate() {
            return minHeartRate_;
        }

        /**
         * <code>int32 minHeartRate = 29;</code>
         *
         * @param value The minHeartRate to set.
         * @return This builder for chaining.
         */
        public Builder setMinHeartRate(int value) {

            minHeartRate_ = value;
            bitField0_ |= 0x10000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 minHeartRate = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMinHeartRate() {
            bitField0_ = (bitField0_ & ~0x10000000);
            minHeartRate_ = 0;
            onChanged();
            return this;
        }

        private int averageHeartRate_;

        /**
         * <code>int32 averageHeartRate = 30;</code>
         *
         * @return The averageHeartRate.
         */
        @Override
        public int getAverageHeartRate() {
            return averageHeartRate_;
        }

        /**
         * <code>int32 averageHeartRate = 30;</code>
         *
         * @param value The averageHeartRate to set.
         * @return This builder for chaining.
         */
        public Builder setAverageHeartRate(int value) {

            averageHeartRate_ = value;
            bitField0_ |= 0x20000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 averageHeartRate = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAverageHeartRate() {
            bitField0_ = (bitField0_ & ~0x20000000);
            averageHeartRate_ = 0;
            onChanged();
            return this;
        }

        private int interval_;

        /**
         * <code>int32 interval = 31;</code>
         *
         * @return The interval.
         */
        @Override
        public int getInterval() {
            return interval_;
        }

        /**
         * <code>int32 interval = 31;</code>
         *
         * @param value The interval to set.
         * @return This builder for chaining.
         */
        public Builder setInterval(int value) {

            interval_ = value;
            bitField0_ |= 0x40000000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 interval = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInterval() {
            bitField0_ = (bitField0_ & ~0x40000000);
            interval_ = 0;
            onChanged();
            return this;
        }

        private int activityZone_;

        /**
         * <code>uint32 activityZone = 32;</code>
         *
         * @return The activityZone.
         */
        @Override
        public int getActivityZone() {
            return activityZone_;
        }

        /**
         * <code>uint32 activityZone = 32;</code>
         *
         * @param value The activityZone to set.
         * @return This builder for chaining.
         */
        public Builder setActivityZone(int value) {

            // Setting the top bit makes bitField0_ negative. buildPartial0 tests this bit with !=
            // 0, so the field is still copied.
            activityZone_ = value;
            bitField0_ |= 0x80000000;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 activityZone = 32;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearActivityZone() {
            bitField0_ = (bitField0_ & ~0x80000000);
            activityZone_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list. ensureHearRateZoneIsMutable swaps in a
         * private copy before the first edit.
         */
        private com.google.protobuf.Internal.IntList hearRateZone_ = emptyIntList();

        private void ensureHearRateZoneIsMutable() {
            // Copies only when the current list cannot be modified. That is the case for the
            // shared empty list, a list taken over in mergeFrom, and a list frozen by
            // buildPartial1 or getHearRateZoneList. Once copied, later edits go straight to the
            // copy until it is frozen again.
            if (!hearRateZone_.isModifiable()) {
                hearRateZone_ = makeMutableCopy(hearRateZone_);
            }
            // Marks the list as this builder's own, so buildPartial1 hands it to the record.
            bitField1_ |= 0x00000001;
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @return A list containing the hearRateZone.
         */
        @Override
        public java.util.List<Integer>
        getHearRateZoneList() {
            // Freezes the list before returning it, so the caller cannot change the builder's
            // state through the returned list. The next add or set then has to copy it, so calling
            // this between many edits costs one copy each time.
            hearRateZone_.makeImmutable();
            return hearRateZone_;
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @return The count of hearRateZone.
         */
        @Override
        public int getHearRateZoneCount() {
            // Reads the size without freezing the list, unlike getHearRateZoneList, so it does not
            // force a copy on the next edit.
            return hearRateZone_.size();
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @param index The index of the element to return.
         * @return The hearRateZone at the given index.
         */
        @Override
        public int getHearRateZone(int index) {
            // Reads one element without freezing the list. An index outside the list throws
            // IndexOutOfBoundsException.
            return hearRateZone_.getInt(index);
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @param index The index to set the value at.
         * @param value The hearRateZone to set.
         * @return This builder for chaining.
         */
        public Builder setHearRateZone(
                int index, int value) {

            ensureHearRateZoneIsMutable();
            // Replaces an element that already exists. An index at or past the count throws
            // IndexOutOfBoundsException instead of growing the list.
            hearRateZone_.setInt(index, value);
            bitField1_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @param value The hearRateZone to add.
         * @return This builder for chaining.
         */
        public Builder addHearRateZone(int value) {

            ensureHearRateZoneIsMutable();
            // Appends one element after making sure the builder holds a list it can modify.
            hearRateZone_.addInt(value);
            bitField1_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @param values The hearRateZone to add.
         * @return This builder for chaining.
         */
        public Builder addAllHearRateZone(
                Iterable<? extends Integer> values) {
            ensureHearRateZoneIsMutable();
            // Copies the elements of values onto the end of the builder's list in iteration order.
            // The values collection itself is not kept.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, hearRateZone_);
            bitField1_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated uint32 hearRateZone = 33;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHearRateZone() {
            // Points back at the shared empty list instead of emptying the current one, because
            // that list may be shared with a built record. The bit is cleared so that buildPartial
            // leaves the record's own empty list in place.
            hearRateZone_ = emptyIntList();
            bitField1_ = (bitField1_ & ~0x00000001);
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord)
    }

    // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportRecord)
    private static final TransSportRecord DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor. getDefaultInstance, newBuilder and the == check
        // in Builder.mergeFrom all rely on this single object.
        DEFAULT_INSTANCE = new TransSportRecord();
    }

    private static final com.google.protobuf.Parser<TransSportRecord>
            PARSER = new com.google.protobuf.AbstractParser<TransSportRecord>() {
        @Override
        public TransSportRecord parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Starts from an empty Builder, so the result holds only what the input carries.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a protocol error, the fields read so far are built and attached to the
                // exception, so a caller can look at the partial record through
                // getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converts UninitializedMessageException into a protocol exception, again with the
                // partial record attached, so that only the declared exception type leaves this
                // method.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Wraps any other I/O failure the same way and keeps the partial record.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the isInitialized check. The parseFrom methods of the parser base
            // class run that check on the returned record.
            return builder.buildPartial();
        }
    };

}
