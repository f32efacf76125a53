/*
 * Holds a timestamp with an array of step counts, and overrides equality, hashing and printing so
 * that two beans with the same date and array contents compare, hash and print alike.
 */
package com.transsion.dalnolix.qiwo.bean

import java.util.Arrays

data class TempWatchStepBean(var date:Long, var stepsArray:IntArray) {

    /**
     * Compares the array's contents, since an array's own equals follows its identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempWatchStepBean) return false
        return date == other.date && stepsArray.contentEquals(other.stepsArray)
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Combines the date hash with the array's content hash, so equal beans by equals also
        // share a hash code.
        result = 31 * result + stepsArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "TempWatchStepBean(date=$date, stepsArray=${Arrays.toString(stepsArray)})"
    }


}
