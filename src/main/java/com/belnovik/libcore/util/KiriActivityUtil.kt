/*
 * Keeps a process-wide list of activities in the order they were added, so the last entry is the
 * top and the first is the bottom, and both return null when the list is empty. Callers add and
 * remove activities themselves.
 */
package com.belnovik.libcore.util

import android.app.Activity
import android.text.TextUtils
import android.util.Log

/**
 * 用于各种管理
 */
class KiriActivityUtil {
    companion object {
        private val actListStore: ArrayList<Activity> = ArrayList()
        val actList: MutableList<Activity>
            get() = actListStore

        val topActivity: Activity?
            get() {
                return if (actList.isNotEmpty()) {
                    actList[actList.size - 1]
                } else null
            }

        val bottomActivity: Activity?
            get() {
                return if (actList.isNotEmpty()) {
                    actList[0]
                } else null
            }

        fun add(activity: Activity) {
            actList.add(activity)
        }

        fun remove(activity: Activity) {
            if (actList.isNotEmpty()) {
                // Removes only the first entry equal to the activity; an activity that is not in
                // the list leaves it unchanged.
                actList.remove(activity)
            }
        }

        fun hasMainActivity(): Boolean {
            var exist = false
            actList.forEach {
                // Matches by simple class name only, so a class named HomeNaviActivity in any
                // package counts.
                if (TextUtils.equals(it::class.java.simpleName, "HomeNaviActivity")) {
                    exist = true
                }
            }
            return exist
        }

        /**
         * Every tracked activity is finished, including home; home appears only in the log line,
         * and this loop leaves the entries in the list.
         */
        fun removeAllExceptParams(home: Class<*>?) {
            actList.let {
                for (next in it) {
                    Log.i("liup", "removePerAll: 当前it的名字:${next.localClassName},home:${home?.simpleName}")
                    next.finish()
                }
            }
        }
    }
}
