/*
 * Sealed two-state status, Taking or Taken, so an exhaustive when over it needs no else branch.
 */
package com.belnovik.libcore.widget.camera

sealed class TakeStatus {
    object Taking : TakeStatus()
    object Taken : TakeStatus()
}
