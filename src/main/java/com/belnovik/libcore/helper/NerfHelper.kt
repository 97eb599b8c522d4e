/*
 * Builds, as a string only, a fresh per-user folder path under the app's internal files directory.
 * The path has the form <files>/UserNerf/User_<email or
 * GuestUser>/NerfForCreate/<timestamp>_<random>/. No directory is created here.
 */
package com.belnovik.libcore.helper

import top.quanotra.mkbaselib.utils.RandomUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import com.belnovik.libcore.base.ext.createTime

object NerfHelper {

    private const val NERF_ROOT_FOLDER = "UserNerf"
    /**
     * Length of the random suffix, so two paths made in the same millisecond still differ.
     */
    private var pathLastNameRandomLength = 32

    fun generateNewNerf(email:String):String{
        return createUserNerfSerializeFolder(email)
    }

    /**
     * The millisecond timestamp keeps names in time order, and the trailing separator lets callers
     * append file names directly.
     */
    private fun createUserNerfSerializeFolder(email : String):String{
        return createUserPrivateDataFolder(email) +
                "NerfForCreate" + File.separator +
                System.currentTimeMillis().createTime("yyyy_MM_dd_HH_mm_ss_SSS") +
                "_" + RandomUtils.INSTANCE.randomLengthNormal(pathLastNameRandomLength) +File.separator
    }


    /**
     * An empty email falls back to the GuestUser folder, so all guests share one folder.
     */
    private fun createUserPrivateDataFolder(email:String):String{
        return PathUtils.getInternalAppFilesPath() +
                File.separator +
                NERF_ROOT_FOLDER +
                File.separator +
                "User_" + email.ifEmpty { "GuestUser" } + File.separator
    }

}
