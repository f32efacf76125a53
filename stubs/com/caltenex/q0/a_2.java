// Stand-in for com.caltenex.q0.a_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.q0;

public class a_2 {
    public static int a;
}
