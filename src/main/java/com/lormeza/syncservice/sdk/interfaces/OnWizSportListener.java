/*
 * Callback contract for workouts: latest and general sport records as SportRecordBean,
 * end-of-sport notices by WizSportType, sport settings, the sport type display setting, and GPS
 * tracks as GpsTrackHisBean.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.sport.SportInfoBean;
import com.lormeza.syncservice.sdk.beans.sport.SportRecordBean;
import com.lormeza.syncservice.sdk.beans.sport.SportTopListBean;
import com.lormeza.syncservice.sdk.beans.sport.gps.GpsTrackHisBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSportType;

public interface OnWizSportListener {

    /**
     * The latest sport data.
     */
    void onLatestSportDataReceived(SportRecordBean sportRecordInfo);

    /**
     * Return sport data.
     */
    void onSportDataReceived(SportRecordBean sportRecordInfo);

    /**
     * Carries only the WizSportType and no record data.
     */
    void onSportFinished(WizSportType wizSportType);

    void onSportSettingsReceived(SportInfoBean sportSettings);

    /**
     * A write result carries only a WizCommonResultCode, while the stored values arrive through
     * onSportSettingsReceived.
     */
    void onSetSportSettingResult(WizCommonResultCode wizCommonResultCode);

    void onSportTypeDisplaySettingReceived(SportTopListBean sportTopList);

    void onSetSportTypeDisplaySettingResult(WizCommonResultCode wizCommonResultCode);

    /**
     * Return the gps track data.
     */
    void onGpsDataReceived(GpsTrackHisBean gpsTrackHisBean);
}
