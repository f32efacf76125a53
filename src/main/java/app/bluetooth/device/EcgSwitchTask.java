/*
 * Runnable that decodes an ECG switch status from a raw device reply and reports it to the ECG
 * listener of its handler.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.util.VpBleByteUtil;

public final class EcgSwitchTask implements Runnable {
   public final EcgSwitchHandler handler;
   public final byte[] data;

   public EcgSwitchTask(EcgSwitchHandler handler, byte[] data) {
      this.handler = handler;
      this.data = data;
   }

   @Override
   public final void run() {
      // The third converted value picks the status: 0 is unsupported, 1 is open and 2 is closed.
      // For any other value the listener is not called at all.
      int flag = VpBleByteUtil.byte2HexToIntArr(this.data)[2];
          if(flag==0) {
        this.handler.ecgListener.onECGSwitchStatusChanged(EFunctionStatus.UNSUPPORT);
     } else if(flag==1) {
        this.handler.ecgListener.onECGSwitchStatusChanged(EFunctionStatus.SUPPORT_OPEN);
     } else {
         if(flag!=2) {
             return;
         }
         this.handler.ecgListener.onECGSwitchStatusChanged(EFunctionStatus.SUPPORT_CLOSE);
     }
   }
}
