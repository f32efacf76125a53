package com.transsion.iotcardsdk.bean

import action.ActionMessage
import action.PidAction
import action.PidQueryAction
import action.SwitchStatusAction
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A card action as it crosses the binder: the action's bundle, read back as the action its type
 * code names (1 switch status, 2 pid, 3 pid query).
 */
class ControlActionWrapper(val wrappedAction: ActionMessage) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(wrappedAction.toBundle())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ControlActionWrapper> {
            override fun createFromParcel(source: Parcel): ControlActionWrapper {
                val bundle: Bundle = source.readBundle(ControlActionWrapper::class.java.classLoader)!!
                val action = when (val type = bundle.getInt(ActionMessage.KEY_ACTION_TYPE)) {
                    1 -> SwitchStatusAction(bundle)
                    2 -> PidAction(bundle)
                    3 -> PidQueryAction(bundle)
                    else -> throw IllegalArgumentException("unknown action type $type")
                }
                return ControlActionWrapper(action)
            }

            override fun newArray(size: Int): Array<ControlActionWrapper?> = arrayOfNulls(size)
        }
    }
}
