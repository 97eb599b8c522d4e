/*
 * Two-value state: normal or selected.
 */
package com.altetra.modelmodule.ui

enum class Status {
    Normal,
    Selected
}
