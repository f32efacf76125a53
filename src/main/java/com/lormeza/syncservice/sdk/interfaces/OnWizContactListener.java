package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.contacts.ContactsInfoBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public interface OnWizContactListener {

    /**
     * Return the max contacts number supported.
     */
    void onContactMaxNumReceived(int maxNum);

    /**
     * Result of writing the contact list; the list itself is read back through
     * onContactListReceived.
     */
    void onSetContactListResult(WizCommonResultCode setResult);

    /**
     * Return the remote contact list.
     */
    void onContactListReceived(ContactsInfoBean info);
}
