/*
 * Lists the swipe directions a pager can be set to allow.
 */
package com.altetra.othermodule.widget

enum class SwipeDirection {
    all,left,right,none,leftAndRight
}
