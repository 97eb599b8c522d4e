/*
 * Turns six fixed English category labels into localized strings taken from app resources and
 * passes any other label through unchanged. The lookup table is built once, on the first non-empty
 * lookup, from the current top activity. After that its values stay fixed for the life of the
 * process.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.R
import java.util.HashMap
import com.blankj.utilcode.util.ActivityUtils

class ModelLabelHelper {

    companion object {
        /**
         * Built lazily, once, on first access. If no activity is on top at that moment, the
         * non-null assertion throws a NullPointerException and the map is not built.
         */
        private val chineseLabelMap: HashMap<String, String> by lazy {
            hashMapOf<String, String>().apply {
                put("Furniture & Home", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_furniture))
                put("People & Creatures", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_people))
                put("Art & Heritage", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_art))
                put("Nature & Plants", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_nature))
                put("Places & Travel", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_places))
                put("Lifestyle & Others", ActivityUtils.getTopActivity()!!.getString(R.string.common_lable_lifestyle))
            }
        }


        /**
         * An empty label returns early without touching the map, so it never triggers the map's
         * construction. For example, "Art & Heritage" returns the common_lable_art string, while
         * an unknown label such as "Cars" comes back as "Cars".
         */
        fun getLabelInfo(label: String): String {
            if (label.isEmpty()) {
                return label
            }
            //如果在本地标签表中找不到则不翻译
            return chineseLabelMap[label] ?: label
        }


    }

}
