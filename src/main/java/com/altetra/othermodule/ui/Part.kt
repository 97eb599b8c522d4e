/*
 * A sealed type with three singleton parts: A, B and C.
 */
package com.altetra.othermodule.ui

sealed class Part {
    object A: Part()
    object B: Part()
    object C: Part()
}
