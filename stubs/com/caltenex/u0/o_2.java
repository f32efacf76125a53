// Stand-in for com.caltenex.u0.o_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.u0;

public class o_2 {
    public static int a;
}
