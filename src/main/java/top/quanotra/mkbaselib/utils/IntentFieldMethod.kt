/*
 * On first use of the object, looks up the hidden Intent and bundle extras fields and the unparcel
 * method by reflection, and makes them accessible.
 */
package top.quanotra.mkbaselib.utils

import android.content.Intent
import android.os.BaseBundle
import java.lang.reflect.Field
import java.lang.reflect.Method

object IntentFieldMethod {

    lateinit var mExtras: Field
    lateinit var mMap: Field
    lateinit var unparcel: Method

    init {
        // Reflective access to the hidden extras storage of Intent and Bundle
        try {
            mExtras = Intent::class.java.getDeclaredField("mExtras").apply { this.isAccessible = true }
            mMap = BaseBundle::class.java.getDeclaredField("mMap").apply { this.isAccessible = true }
            unparcel = BaseBundle::class.java.getDeclaredMethod("unparcel").apply { this.isAccessible = true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
