/*
 * Device kinds with integer codes; toString gives the bare code, e.g. "1" for Android.
 */
package com.belnovik.libcore.network

sealed class DeviceType(val value: Int) {
    object iOS : DeviceType(0)
    object Android : DeviceType(1)
    object Web : DeviceType(2)
    override fun toString(): String {
        return value.toString()
    }
}
