package app.provider2;

import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.weather.WeatherInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizWeatherListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;
import com.lormeza.syncservice.sdk.property.WizWeatherType;

/**
 * 天气管理模块: keeps the weather record last sent to the watch; the watch's replies are logged.
 */
public final class WeatherFeature implements OnWizWeatherListener {
    public final WizDeviceProvider deviceProvider;
    public final WizManager wizManager;
    public WeatherInfoBean weatherInfo;

    public WeatherFeature(WizDeviceProvider deviceProvider, WizManager wizManager) {
        this.deviceProvider = deviceProvider;
        this.wizManager = wizManager;
        wizManager.setWeatherListener(this);
    }

    /** The app's weather id is the watch's code; an unknown id is OTHER. */
    public static WizWeatherType toWizWeatherType(int weatherId) {
        WizWeatherType type = WizWeatherType.fromValue(weatherId);
        return type == null ? WizWeatherType.OTHER : type;
    }

    @Override
    public void onSetWeatherSwitchResult(WizCommonResultCode setResult) {
        CommonResultLogger.logResult(" onSetWeatherSwitchResult result:", setResult, "ProviderWeather");
    }

    @Override
    public void onWeatherSwitchReceived(WizSwitchState wizSwitchState) {
        SleepDataStore.logDebug("ProviderWeather", " onWeatherSwitchReceived state:" + wizSwitchState);
    }

    @Override
    public void onSetWeatherResult(WizCommonResultCode setResult) {
        CommonResultLogger.logResult(" onSetWeatherResult result:", setResult, "ProviderWeather");
    }
}
