package connector

import com.polidea.rxandroidble3.RxBleConnection

/** The open link of a connector: the RxAndroidBle connection its GATT work goes through. */
class BleConnection(val rxConnection: RxBleConnection)
