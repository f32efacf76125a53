/*
 * Downloads sport-mode origin records page by page. startSync resets the state and requests page
 * 0, and each incoming packet is kept in rawPackets and updates progress. When a page's last
 * packet arrives, the first three packets are decoded into a SportModelOriginHeadData and the rest
 * into SportModelOriginItemData, both are passed to a(...) in a record notifier, and the next page
 * is requested. Pages run from 0 to dayCount - 1; past that, a completion notifier is passed to
 * a(...). The client, address and callback saved by startSync are reused for every request.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISportModelOriginListener;
import com.evmero.protocol.model.datas.SportModelOriginHeadData;
import com.evmero.protocol.model.datas.SportModelOriginItemData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.SportUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class SportOriginReceiver extends com.evmero.protocol.a_2 {

    /**
     * Shared by every instance; it turns the head's start and stop strings into seconds for the
     * duration.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Holds the packets of the page being received, in arrival order; indices 0 to 2 must be the
     * page's first three packets, because the head is assembled from them.
     */
    public final ArrayList rawPackets = new ArrayList<>();
    /**
     * Starts at -1 and is incremented before each request, so the first page requested is 0.
     */
    public int pageIndex = -1;
    public int dayCount = -1;
    public float progress = 0.0F;
    public ISportModelOriginListener sportListener;
    public com.inuker.bluetooth.library.a_2 client;
    public String address;
    public ResponseCallback callback;


    /**
     * Packets arriving while the given listener is null are neither stored nor parsed, and the
     * stored listener is still replaced by null.
     */
    @Override
    public final void a(byte[] data, IListener listener) {
        sportListener = (ISportModelOriginListener) listener;
        if (sportListener != null) {
            rawPackets.add(data);
            this.handler(data);
        }
    }

    /**
     * Must run before any page is requested; it resets the page and progress state and then
     * immediately requests page 0.
     */
    public final void startSync(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        dayCount = VpSpGetUtil.getVpSpVariInstance(a_5).getSportModelDay();
        this.client = client;
        this.address = address;
        pageIndex = -1;
        this.callback = callback;
        this.progress = 0.0F;
        requestNextPage();
    }

    /**
     * With dayCount 3, the fourth call reaches index 3 and passes a completion notifier to a(...)
     * without sending anything; with dayCount 0 or less, that happens on the first call.
     */
    public final void requestNextPage() {
        pageIndex++;
        if (pageIndex >= dayCount) {
            a(new androidx.camera.video.internal.audio.SportOriginCompleteNotifier(this, 1));
            return;
        }
        // Clearing here keeps the previous page's packets out of the next head and item decoding.
        if (!rawPackets.isEmpty()) {
            rawPackets.clear();
        }
        // Byte 1 is the page index cast to short and narrowed by loUint16; the bytes after it stay
        // zero.
        byte pageByte = VpBleByteUtil.loUint16((short) pageIndex);
        byte[] command = new byte[20];
        command[0] = -44;
        command[1] = pageByte;
        super.send(command, client, address, callback);
    }

    /**
     * Each packet updates progress, and the page's last packet triggers decoding of the whole page
     * followed by the next request, which is what drives the page loop.
     */
    @Override
    public final void handler(byte[] recvData) {
        super.handler(recvData);

        int currentLow = recvData[1];
        int currentHigh = recvData[2];
        int totalLow = recvData[3];
        int totalHigh = recvData[4];

        String[] hexValues = VpBleByteUtil.byte2HexToStrArr(recvData);
        // Bytes 1-2 are this packet's number and bytes 3-4 the page's packet total, each with the
        // higher-index byte most significant.
        String currentHex = hexValues[2] + hexValues[1];
        String totalHex = hexValues[4] + hexValues[3];
        float current = Integer.valueOf(currentHex, 16);
        int total = Integer.valueOf(totalHex, 16);
        float dayStep = (float) 1 / (float) dayCount;
        float dayProgress;
        // Each page owns 1/dayCount of the range. With dayCount 4, page 1 and packet 5 of 10,
        // progress is 0.25 * 0.5 + 0.25 * 1 = 0.375. A zero packet number or total counts the page
        // as complete.
        if (total != 0 && current != 0.0F) {
            dayProgress = current / (float) total;
            dayProgress = dayStep * dayProgress;
        } else {
            dayProgress = dayStep;
        }
        progress = dayProgress + dayStep * pageIndex;


        // No progress notifier is posted when progress is exactly 1.0F.
        if (progress != 1.0F) {
            a(new androidx.camera.video.internal.audio.SportOriginProgressNotifier(this, 1));
        }

        // last packet of the current page received
        if (currentLow == totalLow && currentHigh == totalHigh) {
            // With fewer than three packets, the page yields no record, but the next page is still
            // requested.
            if (rawPackets.size() >= 3) {
                // the head record spans bytes 6..19 of the first three packets
                byte[] headBytes = new byte[42];

                // Head index i comes from packet i / 14 at byte 6 + i % 14; for example,
                // headHex[15] is byte 7 of the second packet.
                for (int packet = 0; packet < 3; ++packet) {
                    byte[] packetBytes = (byte[]) rawPackets.get(packet);
                    System.arraycopy(packetBytes, 6, headBytes, packet * 14, 14);
                }

                SportModelOriginHeadData headData;
                // Any exception while decoding, such as a hex string that does not parse, leaves
                // headData null, so the page gives no record.
                try {
                    VpBleByteUtil.byte2HexForShow(headBytes);
                    String[] headHex = VpBleByteUtil.byte2HexToStrArr(headBytes);
                    int[] headValues = VpBleByteUtil.byte2HexToIntArr(headBytes);
                    // Multi-byte head fields are read with the higher index most significant.
                    // Start year is at 1-2 with month to second at 3-7, and stop year is at 8-9
                    // with month to second at 10-14. Four-byte values sit at 15, 19 (distance), 23
                    // (calories) and 27, and two-byte values at 31, 34 (pause) and 36.
                    String startYearHex = headHex[2] + headHex[1];
                    String stopYearHex = headHex[9] + headHex[8];
                    String hexAt15 = headHex[18] + headHex[17] + headHex[16] + headHex[15];
                    String distanceHex = headHex[22] + headHex[21] + headHex[20] + headHex[19];
                    String caloriesHex = headHex[26] + headHex[25] + headHex[24] + headHex[23];
                    String hexAt27 = headHex[30] + headHex[29] + headHex[28] + headHex[27];
                    String hexAt31 = headHex[32] + headHex[31];
                    String pauseTimeHex = headHex[35] + headHex[34];
                    String hexAt36 = headHex[37] + headHex[36];
                    int valueAt0 = headValues[0];
                    int startYear = Integer.valueOf(startYearHex, 16);
                    int startMonth = headValues[3];
                    int startDay = headValues[4];
                    int startHour = headValues[5];
                    int startMinute = headValues[6];
                    int startSecond = headValues[7];
                    int stopYear = Integer.valueOf(stopYearHex, 16);
                    int stopMonth = headValues[10];
                    int stopDay = headValues[11];
                    int stopHour = headValues[12];
                    int stopMinute = headValues[13];
                    int stopSecond = headValues[14];
                    int valueAt38 = headValues[38];
                    int valueAt15 = Integer.valueOf(hexAt15, 16);
                    int distanceValue = Integer.valueOf(distanceHex, 16);
                    int caloriesValue = Integer.valueOf(caloriesHex, 16);
                    int valueAt27 = Integer.valueOf(hexAt27, 16);
                    int valueAt31 = Integer.valueOf(hexAt31, 16);
                    int pauseTime = Integer.valueOf(pauseTimeHex, 16);
                    int valueAt36 = Integer.valueOf(hexAt36, 16);
                    // Distance and calories are divided by 1000 before getPositionDouble, so a raw
                    // distance of 5000 becomes 5.0.
                    double distance = SportUtil.getPositionDouble((double) distanceValue / (double) 1000, 4);
                    double calories = SportUtil.getPositionDouble((double) caloriesValue / (double) 1000, 1);
                    TimeData startTime = new TimeData(startYear, startMonth, startDay, startHour, startMinute, startSecond);
                    TimeData stopTime = new TimeData(stopYear, stopMonth, stopDay, stopHour, stopMinute, stopSecond);
                    long seconds = 0L;

                    // If either time fails to parse, seconds stays 0; abs keeps the duration
                    // positive when stop precedes start.
                    try {
                        Date stopDate = timeFormat.parse(stopTime.getDateAndClockForSleepSecond());
                        Date startDate = timeFormat.parse(startTime.getDateAndClockForSleepSecond());
                        seconds = (stopDate.getTime() - startDate.getTime()) / 1000L;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long duration = Math.abs(seconds);
                    // The argument after valueAt36 is (duration - pause) / distance truncated to
                    // int, or 0 for zero distance: 1800 s with 300 s paused and a distance of 5.0
                    // gives 300.
                    headData = new SportModelOriginHeadData(startTime.getDateForDb(), startTime, stopTime, valueAt15, (int) duration, valueAt27, distance, calories, valueAt31, headValues[33], pauseTime, valueAt36, distance == 0.0D ? 0 : (int) ((double) ((int) duration - pauseTime) / distance), 0, 0, valueAt38);
                } catch (Exception e) {
                    e.printStackTrace();
                    headData = null;
                }


                if (headData != null) {
                    headData.toString();
                    String startText = headData.getStartTime().getDateAndClockForSleepSecond();
                    DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    boolean startValid = false;
                    try {
                        // Non-lenient parsing rejects out-of-range fields, such as month 13, that
                        // lenient parsing would roll over.
                        startFormat.setLenient(false);
                        startFormat.parse(startText);
                        startValid = true;
                    } catch (ParseException e) {
                        // start time is not a valid date
                    }
                    // Items are built only when both start and stop times parse strictly;
                    // otherwise the page is skipped.
                    if (startValid) {
                        String stopText = headData.getStopTime().getDateAndClockForSleepSecond();
                        DateFormat stopFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        boolean stopValid = false;
                        try {
                            stopFormat.setLenient(false);
                            stopFormat.parse(stopText);
                            stopValid = true;
                        } catch (ParseException e) {
                            // stop time is not a valid date
                        }
                        if (stopValid) {
                            ArrayList itemList = new ArrayList();
                            int rateSum = 0;
                            int rateCount = 0;
                            int lowRateCount = 0;

                            // Each packet from index 3 on becomes one item, stamped with the
                            // head's start time and crc.
                            for (int index = 3; index < rawPackets.size(); ++index) {
                                byte[] itemBytes = (byte[]) rawPackets.get(index);
                                TimeData sportStartTime = headData.getStartTime();
                                int crc = headData.getCrc();
                                String[] itemHex = VpBleByteUtil.byte2HexToStrArr(itemBytes);
                                int[] itemValues = VpBleByteUtil.byte2HexToIntArr(itemBytes);
                                int valueAt6 = itemValues[6];
                                int valueAt15 = itemValues[15];
                                String itemIndexHex = itemHex[2] + itemHex[1];
                                String itemCountHex = itemHex[4] + itemHex[3];
                                String hexAt7 = itemHex[8] + itemHex[7];
                                String hexAt9 = itemHex[10] + itemHex[9];
                                String hexAt11 = itemHex[12] + itemHex[11];
                                String hexAt13 = itemHex[14] + itemHex[13];
                                // the first three packets hold the head record
                                int itemIndex = Integer.valueOf(itemIndexHex, 16) - 3;
                                int itemCount = Integer.valueOf(itemCountHex, 16) - 3;
                                int valueAt7 = Integer.valueOf(hexAt7, 16);
                                int valueAt9 = Integer.valueOf(hexAt9, 16);
                                int valueAt11 = Integer.valueOf(hexAt11, 16);
                                int valueAt13 = Integer.valueOf(hexAt13, 16);
                                // Arguments follow the constructor's order, not byte order: bytes
                                // 9-10 come before 7-8, and bytes 13-14 before 11-12.
                                SportModelOriginItemData itemData = new SportModelOriginItemData(sportStartTime.getDateForDb(), sportStartTime, itemIndex, itemCount, valueAt6, valueAt9, valueAt7, valueAt13, valueAt11, valueAt15, crc);
                                // Only rates from 30 to 200 inclusive enter the average, so rates
                                // of 80, 100 and 250 give 180 / 2 = 90.
                                if (itemData.getRate() >= 30 && itemData.getRate() <= 200) {
                                    ++rateCount;
                                    rateSum += itemData.getRate();
                                }

                                // This count has no lower bound, so rates under 30 are included
                                // too.
                                if (itemData.getRate() <= 120) {
                                    ++lowRateCount;
                                }

                                itemList.add(itemData);
                                itemData.toString();
                            }

                            if (rateCount != 0) {
                                headData.setAverRate(rateSum / rateCount);
                            }

                            // Each item at or below 120 counts 60, so 10 such items give 600.
                            headData.setOxsporttimes(lowRateCount * 60);
                            a(new androidx.camera.camera2.internal.SportOriginRecordNotifier(this, 1, headData, itemList));
                        }
                    }
                }
            }

            // Requested after every completed page, whether or not a record was produced.
            requestNextPage();
        }
    }
}
