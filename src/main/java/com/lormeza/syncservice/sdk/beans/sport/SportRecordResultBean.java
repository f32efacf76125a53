/*
 * Parses one workout summary from a flat byte array by moving a single offset forward through it
 * in a fixed order, one field at a time. Nested blocks for the goal, AI pacer and heart-rate zones
 * are cut out using each bean's own length and handed to that bean's constructor, so their sizes
 * decide every later offset. Enum-coded bytes fall back to an invalid, off or unknown constant
 * when lookup yields null. After parsing, any field can be replaced through setters, and toString
 * dumps them all, including the raw reserved tail.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.property.WizSportType;
import com.lormeza.syncservice.sdk.property.WizSwimStroke;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.Arrays;

public class SportRecordResultBean {
    /**
     * Public and not final, so getLength() returns whatever this holds at call time; the parsing
     * constructor does not read it.
     */
    public static int SPORT_RECORD_RESULT_LENGTH = 118;

    public static int getLength() {
        return SPORT_RECORD_RESULT_LENGTH;
    }

    /**
     * Number of trailing bytes the constructor copies into comple_data after the last decoded
     * field.
     */
    int reservesize = 18;

    /**
     * Copied from the static constant when the object is created; no code here changes it
     * afterwards.
     */
    int length = SPORT_RECORD_RESULT_LENGTH;//长度

    WizSportType mSportId;//运动ID
    int mStartTime;//开始时间
    int mEndTime;//结束时间
    SportRecordGoalBean mGoalBean;//运动目标设定包
    SportAiPacerBean mAiPacerBean;//Ai配速包
    int mDuration;//持续时间
    int mCalorie;//卡路里
    int mDistance;//距离
    int mHrMax;//最大心率
    int mHrMin;//最小心率
    int mHrAvg;//平均心率
    int mFastPace;//最快配速
    int mAvgPace;//平均配速
    int mSpeedMax;//最大速度
    int mSpeedAvg;//平均速度
    int mSteps;//步数
    int mAvgStride;//平均步幅
    int mAvgStrideFreq;//平均步频
    int mAltitudeAvg;//平均高度
    int mAltitudeMax;//最高海拔
    int mAltitudeMin;//最低海拔
    int mCumulativeRise;//累积爬升
    int mCumulativeFail;//累积下降
    int mLaps;//圈数
    int mRopes;//摇绳次数
    WizSwitchState mGpsEnable;//是否有GPS
    //心率参数
    SportHrZoneData sportHrZoneData;
    //泳姿
    WizSwimStroke main_posture;
    //泳池参数
    int swim_avg_swolf;//泳池平均值
    int strokes;//划水次数
    int swim_distance;//泳池距离
    int swim_time;//泳池时间
    int swim_avg_pace;//泳池平均配速
    int rope_inter_num;//跳绳参数
    int rope_max_rope;//跳绳参数
    int row_num;//划船参数
    int row_frq;//划船参数
    int rowpull_time;//划船参数
    int rowrecv_time;//划船参数

    /**
     * Reserved tail of the record kept as raw bytes; the getter hands out this same array, so
     * writes by a caller show up in the bean.
     */
    byte[] comple_data;

    /**
     * Leaves ints at zero and the enum, bean and array fields null until setters fill them, so
     * getters on a bean built this way can return null.
     */
    public SportRecordResultBean() {
    }

    /**
     * Field order and widths here are the byte layout: a 1-byte sport id, two 4-byte times, the
     * 9-byte goal block, the pacer block, fixed-size fields up to the zone block, then 18 reserved
     * bytes. Counting the fixed parts gives 101 bytes plus the pacer and heart-rate-zone lengths.
     * A shorter array throws ArrayIndexOutOfBoundsException, a null one throws
     * NullPointerException on the first read, and bytes past the reserved tail are ignored.
     */
    public SportRecordResultBean(byte[] value) {
        int offset = 0;
        // Two scratch buffers of 4 and 2 bytes are reused; each arraycopy fills the whole buffer,
        // so no byte of a previous field is left behind.
        byte[] valueTemp = new byte[4];
        byte[] valueTemp16 = new byte[2];

        // Masking with 0xFF keeps the byte unsigned, so 0xC8 becomes 200 rather than -56. Every
        // single-byte read below uses the same mask, giving 0 to 255.
        int nIemValue = value[offset] & 0xFF;
        WizSportType eType = WizSportType.fromValue(nIemValue);
        // An id that fromValue cannot map is stored as SPORT_TYPE_INVALID, so mSportId is never
        // null after this constructor.
        mSportId = eType == null ? WizSportType.SPORT_TYPE_INVALID : eType;
        offset = offset + 1;

        System.arraycopy(value, offset, valueTemp, 0, 4);
        mStartTime = DataTransferUtils.listToIntLittleEndian(valueTemp);
        offset = offset + 4;

        System.arraycopy(value, offset, valueTemp, 0, 4);
        mEndTime = DataTransferUtils.listToIntLittleEndian(valueTemp);
        offset = offset + 4;

        // The goal block is copied into its own array so SportRecordGoalBean can index from zero.
        // The offset then moves by the same length, 9, which puts the pacer block at offset 18.
        byte[] GoalData = new byte[SportRecordGoalBean.getLength()];
        System.arraycopy(value, offset, GoalData, 0, SportRecordGoalBean.getLength());
        mGoalBean = new SportRecordGoalBean(GoalData);
        offset = offset + GoalData.length;

        // The offset after this block depends on SportAiPacerBean.getLength(), so a change in that
        // length shifts every field read after it.
        byte[] SportAiPacerData = new byte[SportAiPacerBean.getLength()];
        System.arraycopy(value, offset, SportAiPacerData, 0, SportAiPacerBean.getLength());
        mAiPacerBean = new SportAiPacerBean(SportAiPacerData);
        offset = offset + SportAiPacerData.length;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mDuration = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mCalorie = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        // Distance takes four bytes while duration and calorie take two; changing any width here
        // moves all later offsets.
        System.arraycopy(value, offset, valueTemp, 0, 4);
        mDistance = DataTransferUtils.listToIntLittleEndian(valueTemp);
        offset = offset + 4;

        //心率
        mHrMax = value[offset] & 0xFF;
        offset = offset + 1;
        mHrMin = value[offset] & 0xFF;
        offset = offset + 1;
        mHrAvg = value[offset] & 0xFF;
        offset = offset + 1;

        //配速
        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mFastPace = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mAvgPace = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        //速度
        System.arraycopy(value, offset, valueTemp, 0, 4);
        // Maximum and average speed take four bytes each, so together they advance the offset by
        // 8.
        mSpeedMax = DataTransferUtils.listToIntLittleEndian(valueTemp);
        offset = offset + 4;

        System.arraycopy(value, offset, valueTemp, 0, 4);
        mSpeedAvg = DataTransferUtils.listToIntLittleEndian(valueTemp);
        offset = offset + 4;

        //计步
        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mSteps = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        // Stride and stride frequency are one byte each, so each ranges from 0 to 255.
        mAvgStride = value[offset] & 0xFF;
        offset = offset + 1;
        mAvgStrideFreq = value[offset] & 0xFF;
        offset = offset + 1;

        //高度
        System.arraycopy(value, offset, valueTemp16, 0, 2);
        // Five two-byte altitude and climb figures follow back to back, ten bytes in total, before
        // laps and rope count.
        mAltitudeAvg = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mAltitudeMax = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mAltitudeMin = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mCumulativeRise = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mCumulativeFail = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        //圈数与摇绳次数
        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mLaps = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        mRopes = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        //是否有GPS
        int nIGpsEnable = value[offset] & 0xFF;
        WizSwitchState eGpsEnable = WizSwitchState.fromValue(nIGpsEnable);
        // A GPS byte that fromValue cannot map is treated as WIZ_OFF, so mGpsEnable is never null
        // after parsing.
        mGpsEnable = eGpsEnable == null ? WizSwitchState.WIZ_OFF : eGpsEnable;
        offset = offset + 1;

        //心率参数
        byte[] bytesHr = new byte[SportHrZoneData.HR_ZONE_DATA_SIZE];
        // The zone block length comes from SportHrZoneData.HR_ZONE_DATA_SIZE. The offset moves by
        // the same constant, so the posture byte sits right after the block.
        System.arraycopy(value, offset, bytesHr, 0, SportHrZoneData.HR_ZONE_DATA_SIZE);
        sportHrZoneData = new SportHrZoneData(bytesHr);
        offset = offset + SportHrZoneData.HR_ZONE_DATA_SIZE;

        //泳姿
        int nPosture = value[offset] & 0xFF;
        WizSwimStroke eSwimStroke = WizSwimStroke.fromValue(nPosture);
        // Unmapped swim stroke values become WIZ_SWIM_STROKE_UNKNOWN rather than null.
        main_posture = eSwimStroke == null ? WizSwimStroke.WIZ_SWIM_STROKE_UNKNOWN : eSwimStroke;
        offset = offset + 1;

        //泳池参数
        System.arraycopy(value, offset, valueTemp16, 0, 2);
        // From here every field is two bytes: five swim, two rope and four row values, eleven in a
        // row, so the offset grows by 22 before the reserved tail.
        swim_avg_swolf = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        strokes = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        swim_distance = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        swim_time = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        swim_avg_pace = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        rope_inter_num = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        rope_max_rope = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        row_num = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        row_frq = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        rowpull_time = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        System.arraycopy(value, offset, valueTemp16, 0, 2);
        rowrecv_time = DataTransferUtils.listToIntLittleEndian(valueTemp16);
        offset = offset + 2;

        // The tail is kept undecoded; its size comes from reservesize, 18, and it must still fit
        // inside value or arraycopy throws.
        comple_data = new byte[reservesize];
        System.arraycopy(value, offset, comple_data, 0, reservesize);
    }

    /**
     * Getters return stored references directly, so the nested beans and comple_data are shared
     * with the caller rather than copied.
     */
    public SportAiPacerBean getAiPacerBean() {
        return mAiPacerBean;
    }

    public int getAltitudeAvg() {
        return mAltitudeAvg;
    }

    public int getAltitudeMax() {
        return mAltitudeMax;
    }

    public int getAltitudeMin() {
        return mAltitudeMin;
    }

    public int getAvgPace() {
        return mAvgPace;
    }

    public int getAvgStride() {
        return mAvgStride;
    }

    public int getAvgStrideFreq() {
        return mAvgStrideFreq;
    }

    public int getCalorie() {
        return mCalorie;
    }

    public byte[] getComple_data() {
        return comple_data;
    }

    public int getCumulativeFail() {
        return mCumulativeFail;
    }

    public int getCumulativeRise() {
        return mCumulativeRise;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getFastPace() {
        return mFastPace;
    }

    public SportRecordGoalBean getGoalBean() {
        return mGoalBean;
    }

    public WizSwitchState getGpsEnable() {
        return mGpsEnable;
    }

    public int getHrAvg() {
        return mHrAvg;
    }

    public int getHrMax() {
        return mHrMax;
    }

    public int getHrMin() {
        return mHrMin;
    }

    public int getLaps() {
        return mLaps;
    }

    public int getRope_inter_num() {
        return rope_inter_num;
    }

    public int getRope_max_rope() {
        return rope_max_rope;
    }

    public int getRopes() {
        return mRopes;
    }

    public int getRow_frq() {
        return row_frq;
    }

    public int getRow_num() {
        return row_num;
    }

    public int getRowpull_time() {
        return rowpull_time;
    }

    public int getRowrecv_time() {
        return rowrecv_time;
    }

    public int getSpeedAvg() {
        return mSpeedAvg;
    }

    public int getSpeedMax() {
        return mSpeedMax;
    }

    public SportHrZoneData getSportHrZoneData() {
        return sportHrZoneData;
    }

    public WizSportType getSportId() {
        return mSportId;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getSteps() {
        return mSteps;
    }

    public int getStrokes() {
        return strokes;
    }

    public WizSwimStroke getSwimStroke() {
        return main_posture;
    }

    public int getSwim_avg_pace() {
        return swim_avg_pace;
    }

    public int getSwim_avg_swolf() {
        return swim_avg_swolf;
    }

    public int getSwim_distance() {
        return swim_distance;
    }

    public int getSwim_time() {
        return swim_time;
    }

    /**
     * Setters store values as given, with no range or null check, so they can put null into fields
     * that the byte constructor always fills.
     */
    public void setAiPacerBean(SportAiPacerBean mAiPacerBean) {
        this.mAiPacerBean = mAiPacerBean;
    }

    public void setAltitudeAvg(int mAltitudeAvg) {
        this.mAltitudeAvg = mAltitudeAvg;
    }

    public void setAltitudeMax(int mAltitudeMax) {
        this.mAltitudeMax = mAltitudeMax;
    }

    public void setAltitudeMin(int mAltitudeMin) {
        this.mAltitudeMin = mAltitudeMin;
    }

    public void setAvgPace(int mAvgPace) {
        this.mAvgPace = mAvgPace;
    }

    public void setAvgStride(int mAvgStride) {
        this.mAvgStride = mAvgStride;
    }

    public void setAvgStrideFreq(int mAvgStrideFreq) {
        this.mAvgStrideFreq = mAvgStrideFreq;
    }

    public void setCalorie(int mCalorie) {
        this.mCalorie = mCalorie;
    }

    public void setComple_data(byte[] comple_data) {
        this.comple_data = comple_data;
    }

    public void setCumulativeFail(int mCumulativeFail) {
        this.mCumulativeFail = mCumulativeFail;
    }

    public void setCumulativeRise(int mCumulativeRise) {
        this.mCumulativeRise = mCumulativeRise;
    }

    public void setDistance(int mDistance) {
        this.mDistance = mDistance;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public void setEndTime(int mEndTime) {
        this.mEndTime = mEndTime;
    }

    public void setFastPace(int mFastPace) {
        this.mFastPace = mFastPace;
    }

    public void setGoalBean(SportRecordGoalBean mGoalBean) {
        this.mGoalBean = mGoalBean;
    }

    public void setGpsEnable(WizSwitchState mGpsEnable) {
        this.mGpsEnable = mGpsEnable;
    }

    public void setHrAvg(int mHrAvg) {
        this.mHrAvg = mHrAvg;
    }

    public void setHrMax(int mHrMax) {
        this.mHrMax = mHrMax;
    }

    public void setHrMin(int mHrMin) {
        this.mHrMin = mHrMin;
    }

    public void setLaps(int mLaps) {
        this.mLaps = mLaps;
    }

    public void setRope_inter_num(int rope_inter_num) {
        this.rope_inter_num = rope_inter_num;
    }

    public void setRope_max_rope(int rope_max_rope) {
        this.rope_max_rope = rope_max_rope;
    }

    public void setRopes(int mRopes) {
        this.mRopes = mRopes;
    }

    public void setRow_frq(int row_frq) {
        this.row_frq = row_frq;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public void setRowpull_time(int rowpull_time) {
        this.rowpull_time = rowpull_time;
    }

    public void setRowrecv_time(int rowrecv_time) {
        this.rowrecv_time = rowrecv_time;
    }

    public void setSpeedAvg(int mSpeedAvg) {
        this.mSpeedAvg = mSpeedAvg;
    }

    public void setSpeedMax(int mSpeedMax) {
        this.mSpeedMax = mSpeedMax;
    }

    public void setSportHrZoneData(SportHrZoneData sportHrZoneData) {
        this.sportHrZoneData = sportHrZoneData;
    }

    public void setSportId(WizSportType mSportId) {
        this.mSportId = mSportId;
    }

    public void setStartTime(int mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setSteps(int mSteps) {
        this.mSteps = mSteps;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setSwimStroke(WizSwimStroke val) {
        this.main_posture = val;
    }

    public void setSwim_avg_pace(int swim_avg_pace) {
        this.swim_avg_pace = swim_avg_pace;
    }

    public void setSwim_avg_swolf(int swim_avg_swolf) {
        this.swim_avg_swolf = swim_avg_swolf;
    }

    public void setSwim_distance(int swim_distance) {
        this.swim_distance = swim_distance;
    }

    public void setSwim_time(int swim_time) {
        this.swim_time = swim_time;
    }

    /**
     * Prints comple_data element by element through Arrays.toString, which gives "null" when the
     * array was never set; nested beans appear through their own toString.
     */
    @Override
    public String toString() {
        return "SportRecordResultBean{"
                + "reservesize=" + reservesize
                + ", mSportId=" + mSportId
                + ", mStartTime=" + mStartTime
                + ", mEndTime=" + mEndTime
                + ", mGoalBean=" + mGoalBean
                + ", mAiPacerBean=" + mAiPacerBean
                + ", mDuration=" + mDuration
                + ", mCalorie=" + mCalorie
                + ", mDistance=" + mDistance
                + ", mHrMax=" + mHrMax
                + ", mHrMin=" + mHrMin
                + ", mHrAvg=" + mHrAvg
                + ", mFastPace=" + mFastPace
                + ", mAvgPace=" + mAvgPace
                + ", mSpeedMax=" + mSpeedMax
                + ", mSpeedAvg=" + mSpeedAvg
                + ", mSteps=" + mSteps
                + ", mAvgStride=" + mAvgStride
                + ", mAvgStrideFreq=" + mAvgStrideFreq
                + ", mAltitudeAvg=" + mAltitudeAvg
                + ", mAltitudeMax=" + mAltitudeMax
                + ", mAltitudeMin=" + mAltitudeMin
                + ", mCumulativeRise=" + mCumulativeRise
                + ", mCumulativeFail=" + mCumulativeFail
                + ", mLaps=" + mLaps
                + ", mRopes=" + mRopes
                + ", mGpsEnable=" + mGpsEnable
                + ", sportHrZoneData=" + sportHrZoneData
                + ", main_posture=" + main_posture
                + ", swim_avg_swolf=" + swim_avg_swolf
                + ", strokes=" + strokes
                + ", swim_distance=" + swim_distance
                + ", swim_time=" + swim_time
                + ", swim_avg_pace=" + swim_avg_pace
                + ", rope_inter_num=" + rope_inter_num
                + ", rope_max_rope=" + rope_max_rope
                + ", row_num=" + row_num
                + ", row_frq=" + row_frq
                + ", rowpull_time=" + rowpull_time
                + ", rowrecv_time=" + rowrecv_time
                + ", comple_data=" + Arrays.toString(comple_data)
                + '}';
    }
}
