// Stand-in for the Kolun OS scanner service's callback interface
// (com.transsion.kolun.kolunscanner.IKolunScannerCallback, an AIDL interface of the OS SDK).
package com.transsion.kolun.kolunscanner;

import android.os.IInterface;

public interface IKolunScannerCallback extends IInterface {
}
