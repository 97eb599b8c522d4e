/*
 * Declares one callback, changePage, which takes no arguments and returns nothing, for
 * implementers to supply.
 */
package com.belnovik.libcore.helper.intf

interface IPageChangedEvent {

    fun changePage()
}
