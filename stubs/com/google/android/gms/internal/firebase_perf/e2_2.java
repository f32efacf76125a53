package com.google.android.gms.internal.firebase_perf;

/**
 * Stands in for a shrunk Firebase Performance internal interface (not served) that HexUtil
 * declares; none of its members is called.
 */
public interface e2_2 {
}
