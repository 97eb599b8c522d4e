/*
 * Holds a fixed tutorial address, unlike the remotely configurable links in ConfigConstants.
 */
package com.belnovik.libcore.config

object URLConstant {
    const val TutorialUrl = "https://www.scanapp.example/share/#/answer"
}
