/*
 * Pairs an integer icon value with a display name for one feature.
 */
package com.altetra.vipmodule.adapter

data class ProFeatureInfo constructor(val icon: Int, val name: String)
