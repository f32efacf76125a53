/*
 * Callback contract for message notifications: a main switch, sub switches, quick-reply settings
 * and replies requested by the device. Each setting has a ...Received method that carries data and
 * an onSet...Result method that carries only a WizCommonResultCode.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchItemBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.List;

public interface OnWizNotifyListener {

    void onSetMessageMainSwitchResult(WizCommonResultCode setResult);

    /**
     * The main switch state and maxNum come in the same call, so both are read together.
     */
    void onMessageMainSwitchInfoReceived(WizSwitchState wizSwitchState, int maxNum);

    void onSetMessageSubSwitchResult(WizCommonResultCode setResult);

    /**
     * Carries totalCount and currentIndex alongside a list of items, so an implementer can place
     * each batch within the whole.
     */
    void onMessageSubSwitchInfoReceived(int totalCount, int currentIndex, List<NoticeSwitchItemBean> noticeSwitchItemBeans);

    void onMessageReplySwitchReceived(WizSwitchState wizSwitchState);

    void onSetMessageReplySwitchResult(WizCommonResultCode setResult);

    void onMessageReplyListReceived(List<String> strings);

    void onSetMessageReplyListResult(WizCommonResultCode setResult);

    /**
     * Return a message reply request from the device.
     */
    void onMessageReplyRequestReceived(String phone, String content);

    void onMessageReplyMaxCountReceived(int maxNum);

    void onSendMessageDataResult(WizCommonResultCode sendResult);
}
