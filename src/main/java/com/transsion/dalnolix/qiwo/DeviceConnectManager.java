/*
 * Holds the current connected device in static state and publishes each change through LiveData.
 * setConnectDevice stores the device and posts it both to a MutableLiveData and to a
 * SingleLiveEvent. A separate Boolean LiveData carries refresh signals that have nothing to do
 * with the stored device. Getters expose the stored device and the observable streams.
 */
package com.transsion.dalnolix.qiwo;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.transsion.dalnolix.qiwo.bean.ConnectDevice;
import com.transsion.dalnolix.qiwo.http.SingleLiveEvent;

import t0.a_2;

@a_2
public class DeviceConnectManager {
     /**
      * getConnectDevice sees a new value at once, while observers get it only after postValue
      * delivers it on the main thread.
      */
     private static ConnectDevice connectDevice;
     private static MutableLiveData<ConnectDevice> connectDeviceMutableLiveData = new MutableLiveData<>();
     private static MutableLiveData<Boolean> connectBtDeviceMutableLiveData = new MutableLiveData<>();
     private static SingleLiveEvent<ConnectDevice> connectDeviceOTALiveData = new SingleLiveEvent<>();

     public static ConnectDevice getConnectDevice() {
          return connectDevice;
     }

     public static LiveData<ConnectDevice> getConnectDeviceLiveData() {
          return connectDeviceMutableLiveData;
     }

     /**
      * Because the method is synchronized on the class, the field write and both posts of one
      * caller do not interleave with another caller's. postValue keeps only the latest pending
      * value, so rapid calls may reach observers as one.
      */
     public static synchronized void setConnectDevice(ConnectDevice connectDevice2) {
          try {
               Log.i("DeviceConnectManager", "【DeviceConnectManager】设置连接状态：" + connectDevice2);
               connectDevice = connectDevice2;
               connectDeviceMutableLiveData.postValue(connectDevice2);
               connectDeviceOTALiveData.postValue(connectDevice2);
               Log.i("DeviceConnectManager", "【DeviceConnectManager】设置连接状态 -> 成功");
          } catch (Exception e) {
               Log.e("DeviceConnectManager", "【DeviceConnectManager】设置连接状态 -> 失败", e);
               // The failure is logged and then rethrown, so the caller still sees it.
               throw e;
          }
     }

     /**
      * postValue lets this be called from any thread.
      */
     public static void setRefreshBtDeviceMutableLiveData(Boolean bool) {
          connectBtDeviceMutableLiveData.postValue(bool);
     }

     public static LiveData<Boolean> getRefreshBtDeviceLiveData() {
          return connectBtDeviceMutableLiveData;
     }

     public static SingleLiveEvent<ConnectDevice> getConnectDeviceOTALiveData() {
          return connectDeviceOTALiveData;
     }
}
