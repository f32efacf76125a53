/*
 * Runnable that passes a captured string to the checker's update listener as a successful check;
 * the shown caller, verifyDownloadedFile, passes the verified file path here.
 */
package app.bluetooth.device;

public final class CheckSuccessTask implements Runnable {
   public final OadUpdateChecker checker;
   public final String version;

   public CheckSuccessTask(OadUpdateChecker checker, String version) {
      this.checker = checker;
      this.version = version;
   }

   @Override
   public final void run() {
      this.checker.updateListener.onCheckSuccess(this.version);
   }
}
