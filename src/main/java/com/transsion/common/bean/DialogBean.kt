/*
 * Holds the texts, colours, resource ids, picker data and callbacks a dialog is set up from, and
 * lets part of them travel through a Parcel. writeToParcel writes fifteen fields in a fixed order,
 * and the Parcel constructor reads them back in that same order when the CREATOR companion
 * rebuilds an instance. Listeners, mCustomsViewBinding, mData, mMessageColor, mBgResource,
 * mIsFromAct and mWindowTranslucentNavigation are never written, so a rebuilt instance has them at
 * their defaults: null, or false for the two flags.
 */
package com.transsion.common.bean

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.OnDialogItemClickListener
import com.transsion.common.view.OnIntPairListener
import com.transsion.common.view.OnTouchOutsideListener

class DialogBean : Parcelable {
    var mTitle: String? = null
    var mMessage: String? = null
    var mPositiveButtonText: String? = null
    var mPositiveButtonColor: Int? = null
    var mNegativeButtonText: String? = null
    var mNegativeButtonColor: Int? = null

    var mMessageColor: Int? = null
    var mBgResource: Int? = null

    /**
     * None of these callbacks goes into the Parcel, so each is null on an instance rebuilt from
     * one.
     */
    var mOnDismissListener: DialogInterface.OnDismissListener? = null
    var mPositiveOnClickListener: OnDialogButtonClickListener? = null
    var mNegativeOnClickListener: OnDialogButtonClickListener? = null
    var mOnItemClickListener: OnDialogItemClickListener? = null
    var mOnCancelListener: OnDialogButtonClickListener? = null
    var mOnTouchOutsideListener: OnTouchOutsideListener? = null
    var mOnWheelChangeListener: OnIntPairListener?=null
    var mIsFromAct: Boolean? = false

    var mItemList: List<String>? = null

    var mDefaultIndex: Int? = null
    var mNeedDecimal: Boolean? = null
    var mUnit: String? = null

    var mData: List<Any>? = null
    var mDefaultData: Int? = null
    var mDefaultDecimal: Int? = null
    /**
     * Takes the dialog and a view and is not parceled, so a rebuilt instance has no binding.
     */
    var mCustomsViewBinding: ((CurrencyDialog, View) -> Unit)? =
        null
    var mCancelable: Boolean? = null

    var mWindowTranslucentNavigation: Boolean? = false
    var mCustomViewRes: Int? = null
    var mHideBottomView: Boolean? = null

    constructor()
    /**
     * Reads in exactly the order writeToParcel writes. Moving or dropping one read or write on
     * only one side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        mTitle = parcel.readString()
        mMessage = parcel.readString()
        mPositiveButtonText = parcel.readString()
        // readValue gives null back when null was written, and as? Int keeps that as null instead
        // of throwing, so an unset colour stays unset.
        mPositiveButtonColor = parcel.readValue(Int::class.java.classLoader) as? Int

        mNegativeButtonText = parcel.readString()
        mNegativeButtonColor = parcel.readValue(Int::class.java.classLoader) as? Int

        // Returns null if writeStringList was given a null list, so a missing list survives the
        // round trip as null.
        mItemList = parcel.createStringArrayList()

        mDefaultIndex = parcel.readValue(Int::class.java.classLoader) as? Int
        mNeedDecimal = parcel.readValue(Boolean::class.java.classLoader) as? Boolean

        mUnit = parcel.readString()

        mDefaultData = parcel.readValue(Int::class.java.classLoader) as? Int
        mDefaultDecimal = parcel.readValue(Int::class.java.classLoader) as? Int

        mCancelable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        mCustomViewRes = parcel.readValue(Int::class.java.classLoader) as? Int

        mHideBottomView = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }


    /**
     * 0 means the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is unused, and every nullable Int or Boolean goes through writeValue so that null can
     * be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mTitle)
        parcel.writeString(mMessage)
        parcel.writeString(mPositiveButtonText)
        parcel.writeValue(mPositiveButtonColor)

        parcel.writeString(mNegativeButtonText)
        parcel.writeValue(mNegativeButtonColor)

        parcel.writeStringList(mItemList)

        parcel.writeValue(mDefaultIndex)
        parcel.writeValue(mNeedDecimal)

        parcel.writeString(mUnit)

        parcel.writeValue(mDefaultData)
        parcel.writeValue(mDefaultDecimal)

        parcel.writeValue(mCancelable)

        parcel.writeValue(mCustomViewRes)

        parcel.writeValue(mHideBottomView)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a DialogBean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DialogBean> {
        override fun createFromParcel(parcel: Parcel): DialogBean {
            return DialogBean(parcel)
        }

        /**
         * Every slot in the new array starts as null.
         */
        override fun newArray(size: Int): Array<DialogBean?> {
            return arrayOfNulls(size)
        }
    }
}
