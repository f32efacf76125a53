/*
 * Runnable that reports the end of an origin data read: it first sets progress to 1.0 and then
 * signals completion, always in that order.
 */
package app.bluetooth.device;

public final class OriginReadCompleteTask implements Runnable {
   public final OriginDataReader originDataReader;

   public OriginReadCompleteTask(OriginDataReader originDataReader) {
      this.originDataReader = originDataReader;
   }

   @Override
   public final void run() {
      OriginDataReader originDataReader = this.originDataReader;
      originDataReader.originDataListener.onReadOriginProgress(1.0F);
      originDataReader.originDataListener.onReadOriginComplete();
   }
}
