/*
 * Defines another watch model on XWatch3E with its own constant display name and constant product
 * id; all other behavior comes from the base.
 */
package com.transsion.devices.watchtopstep;

import app.annotation3.NonNull2;
import core.KotlinMetadata;

@KotlinMetadata
public final class XWatch3 extends XWatch3E {
    
    @NonNull2
    @java.lang.Override()
    public java.lang.String getDeviceName() {
        return "Nexora XWatch 3";
    }
    
    @NonNull2
    @java.lang.Override()
    public java.lang.String getPid() {
        return "0x000000040e03101017";
    }
}
