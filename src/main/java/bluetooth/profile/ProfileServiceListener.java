/*
 * Keeps HeadsetManager's profile proxies in step with Android's profile service. When a proxy
 * connects, it is stored in the matching manager field. When it disconnects, that field is set to
 * null. Profile 1 fills headsetProxy, 2 fills a2dpProxy and 4 fills inputDeviceProxy. Any other
 * profile id is only logged.
 */
package bluetooth.profile;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.google.android.gms.internal.clearcut.BtProfileLog;

import headset.HeadsetManager;

import btutil.ProfileNames;

public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    /**
     * This manager's proxy fields are written on every connect and disconnect for profiles 1, 2
     * and 4.
     */
    public final HeadsetManager manager;

    public ProfileServiceListener(HeadsetManager headsetManager) {
        this.manager = headsetManager;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        BtProfileLog.info(String.format("%s(%s) profile connected", ProfileNames.getProfileName(profile), proxy.getClass().getName()));
        HeadsetManager headsetManager = this.manager;
        // 1 and 2 are BluetoothProfile.HEADSET and BluetoothProfile.A2DP, which is why the casts
        // below hold. Profile 4 is stored uncast as a plain BluetoothProfile.
        if (profile != 1) {
            if (profile != 2) {
                if (profile == 4) {
                    headsetManager.inputDeviceProxy = proxy;
                    return;
                }
                return;
            }
            headsetManager.a2dpProxy = (BluetoothA2dp) proxy;
            return;
        }
        headsetManager.headsetProxy = (BluetoothHeadset) proxy;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int profile) {
        BtProfileLog.info(ProfileNames.getProfileName(profile).concat(" profile disconnected"));
        HeadsetManager headsetManager = this.manager;
        // Only the field for the profile that went away is cleared, so proxies for other profiles
        // stay in place.
        if (profile != 1) {
            if (profile != 2) {
                if (profile == 4) {
                    headsetManager.inputDeviceProxy = null;
                    return;
                }
                return;
            }
            headsetManager.a2dpProxy = null;
            return;
        }
        headsetManager.headsetProxy = null;
    }
}
