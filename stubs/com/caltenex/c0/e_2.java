// Stand-in for com.caltenex.c0.e_2 of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.c0;

public class e_2 {
}
