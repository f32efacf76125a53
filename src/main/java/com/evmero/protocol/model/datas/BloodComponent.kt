/*
 * Plain value holder for five blood readings, each defaulting to 0. toString prints each reading
 * with the unit noted beside its field.
 */
package com.evmero.protocol.model.datas

data class BloodComponent(
    var uricAcid: Float = 0f,//尿酸(μmol/L)
    var tCHO: Float = 0f,//总胆固醇(mmol/L)
    var tAG: Float = 0f,//甘油三酯(mmol/L)
    var hDL: Float = 0f,//高密度脂蛋白(mmol/L)
    var lDL: Float = 0f//低密度脂蛋白(mmol/L)
) {

    override fun toString(): String {
        return "血液成分(尿酸=$uricAcid μmol/L, " +
                "总胆固醇=$tCHO mmol/L, " +
                "甘油三酯=$tAG mmol/L, " +
                "高密度脂蛋白=$hDL mmol/L, " +
                "低密度脂蛋白=$lDL mmol/L)"
    }
}
