/*
 * Runnable that carries one AlarmData value and, when run, hands it to the alarm listener held by
 * its AlarmHandler, so the call can be posted and run later.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.AlarmData;

public final class AlarmDataTask implements Runnable {
   public final AlarmHandler alarmHandler;
   public final AlarmData alarmData;

   public AlarmDataTask(AlarmHandler alarmHandler, AlarmData alarmData) {
      this.alarmHandler = alarmHandler;
      this.alarmData = alarmData;
   }

   @Override
   public final void run() {
      this.alarmHandler.alarmListener.onAlarmDataChangeListener(this.alarmData);
   }
}
