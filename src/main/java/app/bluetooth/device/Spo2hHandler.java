/*
 * Sends the SpO2 start and stop commands and decodes the device's SpO2 replies into Spo2hData.
 * Incoming bytes are decoded only while the stored state says SpO2 detection is on. handler reads
 * state, device status, value and check progress from replies of 4 or more bytes, and a rate from
 * replies of 20 or more bytes. It then always posts the result through NotifyTask.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISpo2hDataListener;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.evmero.protocol.model.enums.ESPO2HStatus;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import app.watch4.CommandCodes;
import ble.ResponseCallback;
import imagecompress.NotifyTask;

public final class Spo2hHandler extends com.evmero.protocol.a_2 {
   public ISpo2hDataListener spo2hListener;

   @Override
   public final void N(com.inuker.bluetooth.library.a_2 mClient, String address, ResponseCallback response) {
      super.N(mClient, address, response);
      super.send(CommandCodes.SPO2H_START, mClient, address, response);
   }

   @Override
   public final void X(com.inuker.bluetooth.library.a_2 mClient, String address, ResponseCallback response) {
      super.X(mClient, address, response);
      super.send(CommandCodes.SPO2H_STOP, mClient, address, response);
   }

   @Override
   public final void a(byte[] valueBuff, IListener iListener) {
      
      this.spo2hListener = (ISpo2hDataListener)iListener;
      // Replies that arrive while detection is off are dropped, but the listener is still
      // replaced.
      if (VpSpGetUtil.getVpSpVariInstance(this.a_5).isDetectingSpo2h()) {
         this.handler(valueBuff);
      }

   }

   @Override
   public final void handler(byte[] valueBuff) {
      super.handler(valueBuff);
      Spo2hData spo2hData = new Spo2hData();
      int data1;
      ESPO2HStatus spStatus;
     
      if (valueBuff.length >= 4) {
         int[] intValues = VpBleByteUtil.byte2HexToIntArr(valueBuff);
         data1 = intValues[1];

       // Value 1 gives the support state: 0 is not supported, 1 is open, 2 is closed, and any
       // other value is unknown.
       if(data1==0) {
         spStatus = ESPO2HStatus.NOT_SUPPORT;
      } else if(data1==1) {
         spStatus = ESPO2HStatus.OPEN;
      } else if(data1==2) {
         spStatus = ESPO2HStatus.CLOSE;
      } else {
         spStatus = ESPO2HStatus.UNKONW;
      }
   

         spo2hData.setSpState(spStatus);
         data1 = intValues[2];
         EDeviceStatus deviceStatus;
         // A device status of 0 or 4 counts as free; every other value counts as busy.
         if(data1==0||data1==4) {
         deviceStatus = EDeviceStatus.FREE;
      } else {
         deviceStatus = EDeviceStatus.BUSY;
      }
         spo2hData.setDeviceState(deviceStatus);
         spo2hData.setValue(intValues[3]);
         data1 = intValues[4];
         // Values 1 and 2 mean a check is running, and only then is value 5 read as its progress.
         if (data1 != 1 && data1 != 2) {
            spo2hData.setChecking(false); }
            else {
            spo2hData.setChecking(true);
            spo2hData.setCheckingProgress(intValues[5]) ;
         }

         
      }

      if (valueBuff.length >= 20) {
         int[] rateValues = VpBleByteUtil.byte2HexToIntArr(valueBuff);
         // This tests the raw signed byte, unlike the converted values above. When it equals 6,
         // index 7 holds the rate value.
         data1 = valueBuff[6];
         if (data1 == 6) {
            spo2hData.setRateValue(rateValues[7]);
         }

         // A measured value of exactly 1 marks the device as not worn, which overrides the free or
         // busy status set above.
         if (spo2hData.getValue() == 1) {
            spo2hData.setDeviceState(EDeviceStatus.UNPASS_WEAR);
         }
      }

      // Posted even for replies shorter than 4 bytes, where the data object keeps its default
      // fields.
      this.a(new NotifyTask(2, this, spo2hData));
   }
}
