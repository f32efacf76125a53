/*
 * Models the rows of a connected-device list: each subclass wraps a HealthDeviceClient and reports
 * one fixed row type code, while the function row also carries an icon, titles, a view-state
 * number and a LiveData operation state.
 */
package com.transsion.module.device.bean

import androidx.lifecycle.MutableLiveData

import com.transsion.spi.devicemanager.device.HealthDeviceClient

abstract class HistoryConnectDeviceEntity(val mHealthDeviceClient: HealthDeviceClient) {
    /**
     * The VIEW_SHOW values below are distinct powers of two, so they can be OR-ed into one mask,
     * for example CHECKBOX or DIVIDER_HOR gives 5, and each can be tested with and.
     */
    companion object {
        /**
         * Row type codes returned by the type property, one per subclass.
         */
        const val TYPE_HEADER = 0
        const val TYPE_DIAL = 1
        const val TYPE_FUNCTION = 2
        const val TYPE_UNTYING = 3
        const val TYPE_TITLE = 4

        /** 显示多选框 */
        const val VIEW_SHOW_CHECKBOX = 1

        /** 显示下一步箭头 */
        const val VIEW_SHOW_NEXT = 2

        /** 显示底部横向分割线 */
        const val VIEW_SHOW_DIVIDER_HOR = 4

        /** 显示纵向分割线 */
        const val VIEW_SHOW_DIVIDER_VER = 8

        /** 显示红点 */
        const val VIEW_SHOW_RED_POINT = 16

        /** 显示搜索图标 */
        const val VIEW_SHOW_SEARCH = 32
    }

    /**
     * Each subclass overrides this with a constant getter, so a row's type never changes.
     */
    abstract val type: Int

    /**
     * Starts false for every row type.
     */
    var isSelected = false

    /**
     * By default a new function row has an operation state of false and a last click time of zero.
     */
    class HistoryConnectDeviceFunctionEntity(
        healthDeviceClient: HealthDeviceClient,
        val operateType: Int,
        val iconRes: Int,
        val title: String,
        var subTitle: String?,
        var viewState: Int,
        val operateState: MutableLiveData<Boolean> = MutableLiveData(false),
        var lastClickTime: Long = 0,
    ) : HistoryConnectDeviceEntity(healthDeviceClient) {
        override val type: Int
            get() = TYPE_FUNCTION

        /**
         * Leaves out operateState, lastClickTime and isSelected.
         */
        override fun toString(): String {
            return "(operateType: $operateType, title: $title, iconRes: $iconRes, subTitle: $subTitle, viewState: $viewState)"
        }
    }

    class HistoryConnectDeviceDialEntity(
        healthDeviceClient: HealthDeviceClient
    ) : HistoryConnectDeviceEntity(healthDeviceClient) {
        override val type: Int
            get() = TYPE_DIAL
    }

    class HistoryConnectDeviceUntyingEntity(
        healthDeviceClient: HealthDeviceClient
    ) : HistoryConnectDeviceEntity(healthDeviceClient) {
        override val type: Int
            get() = TYPE_UNTYING
    }

    class HistoryConnectDeviceHeadEntity(
        healthDeviceClient: HealthDeviceClient
    ) : HistoryConnectDeviceEntity(healthDeviceClient) {
        override val type: Int
            get() = TYPE_HEADER
    }

    class HistoryConnectDeviceTitleEntity(
        healthDeviceClient: HealthDeviceClient
    ) : HistoryConnectDeviceEntity(healthDeviceClient) {
        override val type: Int
            get() = TYPE_TITLE
    }
}
