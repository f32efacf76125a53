/*
 * Receiver of step updates pushed by StepTool.distributeStepChange.
 */
package com.transsion.common.step

interface StepChangeListener {
    fun onStepChanged(phoneStep: Int, multipleStep: Int)
}
