// Stand-in for a shrunk Firebase Crashlytics internal class (com.google.firebase.crashlytics.internal.common.s0_2),
// which no served library holds: the safe-centre and emergency-contact presenters only keep one, and call nothing on it.
package com.google.firebase.crashlytics.internal.common;

public final class s0_2 {
}
