// Stand-in for com.caltenex.u0.d_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.u0;

public class d_2 {
}
