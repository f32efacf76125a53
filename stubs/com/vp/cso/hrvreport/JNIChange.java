// Stand-in for com.vp.cso.hrvreport.JNIChange, the VP SDK's native HRV report library (not served): the ECG handlers
// only make one per measurement; nothing of it is called.
package com.vp.cso.hrvreport;

public class JNIChange {
}
