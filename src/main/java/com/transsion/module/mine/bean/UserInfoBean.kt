/*
 * Holds a user's profile as nullable strings that can be passed through Java serialization.
 * Equality and hashing look at only six profile fields: headurl, nick, sex, stature, weight and
 * birthday. The id, key, contact and age fields play no part, while toString prints every field.
 */
package com.transsion.module.mine.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Of all the properties, only sex has no default, so every constructor call must pass it, even as
 * null.
 */
@Keep
data class UserInfoBean(
    var id:String? = "",
    var openid:String? = "",
    var userkey:String? = "",
    var headurl:String? = "",
    var nick:String? = "",
    var sex:String?,
    var age:String? = "",
    var stature:String? = "",
    var weight:String? = "",
    var birthday:String? = "",
    var mobile:String? = null,
    var nation_code:String? = "",
    var real_mobile:String? = "",
    var email:String? = null
): Serializable{

    /**
     * Two beans with different id, openid, mobile or email still compare equal when the six
     * profile fields match. Any other type falls back to Any's identity check and so is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is UserInfoBean) {
            headurl == other.headurl
                    && nick ==  other.nick
                    && sex == other.sex
                    && stature == other.stature
                    && weight == other.weight
                    && birthday == other.birthday
        } else super.equals(other)

    }

    /**
     * Starts at 0 and folds in each of the six equals fields as 31 * result + hash, with null
     * counting as 0. A bean whose six fields are all null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (headurl?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (stature?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        return result
    }

    /**
     * Unlike equals, this prints all fourteen fields, each on its own labelled line.
     */
    override fun toString(): String {
        return ("\n id        : $id" +
                " \nopenid    : $openid"+
                " \nuserkey   : $userkey" +
                " \nheadurl   : $headurl" +
                " \nnick      : $nick" +
                " \nsex       : $sex" +
                " \nage       : $age" +
                " \nstature   : $stature" +
                " \nweight    : $weight" +
                " \nbirthday  : $birthday" +
                " \nmobile    : $mobile" +
                " \nnation_code    : $nation_code" +
                " \nreal_mobile    : $real_mobile" +
                " \nemail     : $email" +
                " \n")
    }
}
