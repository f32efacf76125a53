/*
 * Builds low-power commands for the device and decodes its low-power replies into LowPowerData. On
 * the write path, the setting's operate type chooses the command: type 1 carries the six setting
 * values, and type 2 carries only two mode bytes. The command is then sent through the base class.
 * On the read path, the listener is stored first, then handler decodes values 2 to 9 and posts the
 * result.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ILowPowerListener;
import com.evmero.protocol.model.datas.LowPowerData;
import com.evmero.protocol.model.settings.LowPowerSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import ble.ResponseCallback;

public final class LowPowerHandler extends com.evmero.protocol.a_2 {
   public final byte offMode;
   public final byte onMode;
   public final byte resetMode;
   public ILowPowerListener lowPowerListener;

   @Override
   public final void a(com.inuker.bluetooth.library.a_2 mClient, String address, ResponseCallback response, LowPowerSetting setting) {
      super.a(mClient, address, response, setting);
      int operate = setting.getOprateType();

      // Every command is 20 bytes long. Byte 0 is 3 and byte 1 is offMode, and any bytes that are
      // not set stay zero.
      byte[] cmd ;
      if(operate==1) {
         cmd = new byte[20];
         cmd[0] = (byte)3;
         cmd[1] = this.offMode;
         cmd[2] = this.onMode;
         // Each setting value is cast to short and narrowed to a single byte by loUint16, in the
         // fixed order bytes 3 to 8.
         cmd[3] = VpBleByteUtil.loUint16((short)setting.getResultState());
         cmd[4] = VpBleByteUtil.loUint16((short)setting.getNotifyInt());
         cmd[5] = VpBleByteUtil.loUint16((short)setting.getTrunwristerInt());
         cmd[6] = VpBleByteUtil.loUint16((short)setting.getNormallightInt());
         cmd[7] = VpBleByteUtil.loUint16((short)setting.getShockdelayInt());
         cmd[8] = VpBleByteUtil.loUint16((short)setting.getShocktimeInt());
          
      }else if(operate==2) {
         cmd = new byte[20];
         cmd[0] = (byte)3;
         cmd[1] = this.offMode;
         cmd[2] = this.resetMode;
          
      } else {
         // Operate types other than 1 and 2 give a null command, and that null is still passed to
         // send.
         cmd = null;
      } 

      super.send(cmd, mClient, address, response);
   }

   @Override
   public final void a(byte[] valueBuff, IListener iListener) {
      
      // The listener must be stored before handler runs, because handler posts a result only when
      // the listener is non-null.
      this.lowPowerListener = (ILowPowerListener)iListener;
      this.handler(valueBuff);
   }

   public LowPowerHandler() {
      // offMode and resetMode share the value 2, so a reset command has 2 in both byte 1 and byte
      // 2.
      this.offMode = (byte)2;
      this.onMode = (byte)1;
      this.resetMode = (byte)2;
   }

   @Override
   public final void handler(byte[] valueBuff) {
      int[] data = VpBleByteUtil.byte2HexToIntArr(valueBuff);
      int modeType = data[2];
      int resultState = data[3];
      int notifyInt = data[4];
      int trunWristerInt = data[5];
      int normallightInt = data[6];
      int shockdelayInt = data[7];
      int shocktimeInt = data[8];
      // The reply must hold at least 10 values. Index 2 is the mode, index 3 is the result state,
      // and data[9] goes in as the last constructor argument.
      LowPowerData lowPowerData = new LowPowerData(resultState, modeType, notifyInt, trunWristerInt, normallightInt, shockdelayInt, shocktimeInt, data[9]);
      if (this.lowPowerListener != null) {
         // The result is not given to the listener directly; it is wrapped in a Runnable and
         // posted through the base class's a(Runnable).
         this.a(new androidx.camera.camera2.internal.t(3, this, lowPowerData));
      }
   }
}
