/*
 * Two-value visibility flag: visible or gone.
 */
package com.altetra.modelmodule.ui

enum class ViewStatus {
    VISIBLE,
    GONE
}
