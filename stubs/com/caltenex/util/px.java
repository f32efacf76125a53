// Stand-in for com.caltenex.util.px of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.util;

public class px {
}
