/*
 * Holds a user's profile as a serializable data class whose fields are all nullable strings.
 * Equality is overridden to compare only headurl, nick, sex, stature, weight, birthday,
 * target_weight and target_steps. Two instances with different id, openid, userkey, contact fields
 * or lastupdate can therefore still count as equal. hashCode folds a subset of those fields into
 * one value, and toString prints every field on its own labelled line.
 */
package com.transsion.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * sex is the only property with no default, so every constructor call must pass it, even if only
 * as null.
 */
@Keep
data class UserInfoBean(
    var id:String?="",
    var openid:String?="",
    var userkey:String?="",
    var headurl:String?="",
    var nick:String?="",
    var sex:String?,
    var age:String?="",
    var stature:String?="",
    var weight:String?="",
    var birthday:String?="",
    var mobile:String?=null,
    var nation_code:String?="",
    var real_mobile:String?="",
    var email:String?=null,
    var target_weight:String?="",
    var target_steps:String?="",
    var lastupdate:String?="",
):Serializable{
    override fun equals(other: Any?): Boolean {
        return if (other is UserInfoBean){
            this.headurl==other.headurl
                    && this.nick==other.nick
                    && this.sex==other.sex
                    && this.stature==other.stature
                    && this.weight==other.weight
                    && this.birthday==other.birthday
                    && this.target_weight==other.target_weight
                    && this.target_steps==other.target_steps
        }else {
            // A null or a non-UserInfoBean argument falls through to identity comparison, which
            // cannot match this instance, so the result is false.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Starts at 0 and multiplies the running value by 31 before adding each field's hash; a
        // null field adds 0, so all-null fields give 0.
        var result = 0
        result = 31 * result + (headurl?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (stature?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (target_weight?.hashCode() ?: 0)
        result = 31 * result + (target_weight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("\n id        : $id ")
            append("\nopenid    : $openid ")
            append("\nuserkey   : $userkey ")
            append("\nheadurl   : $headurl ")
            append("\nnick      : $nick ")
            append("\nsex       : $sex ")
            append("\nage       : $age ")
            append("\nstature   : $stature ")
            append("\nweight    : $weight ")
            append("\nbirthday  : $birthday ")
            append("\nmobile    : $mobile ")
            append("\nnation_code    : $nation_code ")
            append("\nreal_mobile    : $real_mobile ")
            append("\nemail     : $email ")
            append("\ntarget_weight     : $target_weight ")
            append("\ntarget_steps     : $target_steps ")
            append("\nlastupdate       : $lastupdate ")
            append("\n")
        }.toString()
    }
}
