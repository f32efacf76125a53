/*
 * Defines a watch model on VpWatchDevice with a constant name, a constant product id and a round
 * dial; any attempt to rename it has no effect.
 */
package com.transsion.devices.watchvp;

import app.annotation3.NonNull2;
import core.KotlinMetadata;

@KotlinMetadata
public final class ItelISW42Watch extends VpWatchDevice
{
    @NonNull2
    @Override
    public String getDeviceName()
    {
        return "Volta ISW-42";
    }

    /** The name is fixed, so the one given is ignored. */
    @Override
    public void setDeviceName(@NonNull2 String name)
    {
    }

    @NonNull2
    @Override
    public String getPid()
    {
        return "0x00000002130310100f";
    }

    @Override
    public boolean isCircleDial()
    {
        return true;
    }
}
