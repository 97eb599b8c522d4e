/*
 * Holds an auto-tuned upper and lower threshold; isEmpty is true while both stay -1.
 */
package com.belnovik.model.viewer.entity

/** 自动调整阈值*/
data class AutoTuneThreshParams(
  /** 上限*/
  var upper: Int = -1,

  /** 下限*/
  var lower: Int = -1,

  ) {
  fun isEmpty(): Boolean {
    return upper == -1 && lower == -1
  }
}
