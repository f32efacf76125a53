/*
 * Wraps requestBluetoothPermissions in a lambda, used as the requireLogin callback.
 */
package com.transsion.module.device.view.fragment

internal fun DeviceFragment.requestBluetoothPermissionsCallback(): () -> Unit {
    return { requestBluetoothPermissions() }
}
