/*
 * Holds body composition figures as floats. They come either from raw integers that are divided by
 * ten and cut to one decimal place, or from floats stored as given. floatScale does the cutting
 * through BigDecimal. Neither constructor sets duration, timeBean, idType or id, and toString
 * leaves them out.
 */
package com.evmero.protocol.model.datas

import java.math.BigDecimal

class BodyComponent {
    var BMI = 0f // BMI
    var bodyFatRate = 0f //体脂率
    var fatRate = 0f //脂肪率
    var FFM = 0f //去脂体重
    var muscleRate = 0f //肌肉率
    var muscleMass = 0f //肌肉量
    var subcutaneousFat = 0f //皮下脂肪
    var bodyWater = 0f //体内水分
    var waterContent = 0f //含水量
    var skeletalMuscleRate = 0f //骨骼肌率
    var boneMass = 0f //骨量
    var proteinProportion = 0f //蛋白质占比
    var proteinMass = 0f //蛋白质量
    var basalMetabolicRate = 0f //基础代谢率
    var duration = 0
    /**
     * No constructor assigns timeBean, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeBean: TimeData
    var idType = 1
    var id = -1

    constructor(
        BMI: Int,
        bodyFatRate: Int,
        fatRate: Int,
        FFM: Int,
        muscleRate: Int,
        muscleMass: Int,
        subcutaneousFat: Int,
        bodyWater: Int,
        waterContent: Int,
        skeletalMuscleRate: Int,
        boneMass: Int,
        proteinProportion: Int,
        proteinMass: Int,
        basalMetabolicRate: Int
    ) {
        // Raw values arrive in tenths. For example, a BMI of 227 becomes 227 / 10f = 22.7f, and
        // floatScale then keeps one decimal, giving 22.7.
        val scale = 10f
        this.BMI = floatScale(BMI / scale)
        this.bodyFatRate = floatScale(bodyFatRate / scale)
        this.fatRate = floatScale(fatRate / scale)
        this.FFM = floatScale(FFM / scale)
        this.muscleRate = floatScale(muscleRate / scale)
        this.muscleMass = floatScale(muscleMass / scale)
        this.subcutaneousFat = floatScale(subcutaneousFat / scale)
        this.bodyWater = floatScale(bodyWater / scale)
        this.waterContent = floatScale(waterContent / scale)
        this.skeletalMuscleRate = floatScale(skeletalMuscleRate / scale)
        this.boneMass = floatScale(boneMass / scale)
        this.proteinProportion = floatScale(proteinProportion / scale)
        this.proteinMass = floatScale(proteinMass / scale)
        this.basalMetabolicRate = floatScale(basalMetabolicRate / scale)
    }

    /**
     * Values are stored unchanged; this path does no scaling or truncation.
     */
    constructor(
        BMI: Float, bodyFatRate: Float, fatRate: Float, FFM: Float, muscleRate: Float, muscleMass: Float, subcutaneousFat: Float, bodyWater: Float, waterContent: Float, skeletalMuscleRate: Float, boneMass: Float, proteinProportion: Float, proteinMass: Float, basalMetabolicRate: Float
    ) {
        this.BMI = BMI
        this.bodyFatRate = bodyFatRate
        this.fatRate = fatRate
        this.FFM = FFM
        this.muscleRate = muscleRate
        this.muscleMass = muscleMass
        this.subcutaneousFat = subcutaneousFat
        this.bodyWater = bodyWater
        this.waterContent = waterContent
        this.skeletalMuscleRate = skeletalMuscleRate
        this.boneMass = boneMass
        this.proteinProportion = proteinProportion
        this.proteinMass = proteinMass
        this.basalMetabolicRate = basalMetabolicRate
    }

    override fun toString(): String {
        return "BodyComponent(BMI=$BMI, 体脂率=$bodyFatRate, 脂肪率=$fatRate, 去脂体重=$FFM, 肌肉率=$muscleRate, 肌肉量=$muscleMass, 皮下脂肪=$subcutaneousFat, 体内水分=$bodyWater, 含水量=$waterContent, 骨骼肌率=$skeletalMuscleRate, 骨量=$boneMass, 蛋白质占比=$proteinProportion, 蛋白质量=$proteinMass, 基础代谢率=$basalMetabolicRate)"
    }

    companion object {
        /**
         * Going through f.toString() uses the float's shortest decimal text rather than its exact
         * binary value, so 0.1f stays 0.1. ROUND_DOWN then drops extra digits toward zero: 12.37f
         * with scale 1 gives 12.3, and -12.37f gives -12.3.
         */
        fun floatScale(f: Float, newScale: Int = 1): Float {
            return BigDecimal(f.toString()).setScale(newScale, BigDecimal.ROUND_DOWN).toFloat()
        }
    }
}
