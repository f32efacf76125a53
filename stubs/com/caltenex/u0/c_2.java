// Stand-in for com.caltenex.u0.c_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.u0;

public class c_2 {
}
