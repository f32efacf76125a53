/*
 * Read accessors shared by TransContactList and its Builder, letting callers read the contact
 * entries from either one without knowing which they hold.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TransContactListOrBuilder extends MessageOrBuilder {
    TransContactInfo getContactData(int i);

    int getContactDataCount();

    List<TransContactInfo> getContactDataList();

    TransContactInfoOrBuilder getContactDataOrBuilder(int i);

    List<? extends TransContactInfoOrBuilder> getContactDataOrBuilderList();
}
