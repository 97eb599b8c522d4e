/*
 * Holds whether the network is connected, as set by NetworkStateReceive.
 */
package top.quanotra.mkbaselib.network.manager

class NetState(var isSuccess: Boolean = false)
