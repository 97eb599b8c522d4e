/*
 * Stores per-account video-guide flags in SafeSPUtils: whether the user should be guided to watch,
 * and whether video A and video B have been watched. Each key is a fixed prefix followed directly
 * by the current account's email. The email is read from UserInfoHelper.userInfo at call time, so
 * after a login switch the same calls address the other account's flags.
 */
package com.belnovik.libcore.helper
import com.belnovik.libcore.util.SafeSPUtils


class VideoWatchHelper {


    companion object {
        private const val GUID_VIDEO_SHOULD_WATCHED = "GUID_VIDEO_SHOULD_WATCHED"
        private const val GUID_VIDEO_A_WATCHED = "GUID_VIDEO_A_WATCH_STATUS"
        private const val GUID_VIDEO_B_WATCHED = "GUID_VIDEO_B_WATCH_STATUS"
        const val EVENT_VIDEO_WATCHED = "EVENT_VIDEO_WATCHED"

        /**
         * 清空指引用户观看视频的状态以及视频观看状态
         */
        fun clearShouldWatchStatus() {
            // Each line re-reads userInfo, which parses the stored JSON again each time.
            SafeSPUtils.remove("${GUID_VIDEO_SHOULD_WATCHED}${UserInfoHelper.userInfo.email}")
            SafeSPUtils.remove("${GUID_VIDEO_A_WATCHED}${UserInfoHelper.userInfo.email}")
            SafeSPUtils.remove("${GUID_VIDEO_B_WATCHED}${UserInfoHelper.userInfo.email}")
        }

        /**
         * 清空用户视频观看状态
         */
        fun clearVideoWatchStatus() {
            // Leaves the should-watch flag in place, unlike clearShouldWatchStatus.
            SafeSPUtils.remove("${GUID_VIDEO_A_WATCHED}${UserInfoHelper.userInfo.email}")
            SafeSPUtils.remove("${GUID_VIDEO_B_WATCHED}${UserInfoHelper.userInfo.email}")
        }

        val showWatchVideo: Boolean
            get() {
                // An unset key reads as false, and any throw while reading also yields false.
                return try {
                    SafeSPUtils.getBoolean("${GUID_VIDEO_SHOULD_WATCHED}${UserInfoHelper.userInfo.email}", false)
                } catch (e: Throwable) {
                    false
                }
            }

        /**
         * 对用户进行主动的视频观看引导
         */
        fun startWatchVideo() {
            SafeSPUtils.putValue("${GUID_VIDEO_SHOULD_WATCHED}${UserInfoHelper.userInfo.email}", true)
        }

        /**
         * 视频引导课程，记录APP A用户已经观看完毕
         */
        fun videoAWatched() {
            SafeSPUtils.putValue("${GUID_VIDEO_A_WATCHED}${UserInfoHelper.userInfo.email}", true)
        }

        /**
         * 视频引导课程，记录APP B用户已经观看完毕
         */
        fun videoBWatched() {
            SafeSPUtils.putValue("${GUID_VIDEO_B_WATCHED}${UserInfoHelper.userInfo.email}", true)
        }

        val isVideoAWatched: Boolean
            get() {
                return try {
                    SafeSPUtils.getBoolean("${GUID_VIDEO_A_WATCHED}${UserInfoHelper.userInfo.email}", false)
                } catch (e: Throwable) {
                    false
                }
            }

        val isVideoBWatched: Boolean
            get() {
                return try {
                    SafeSPUtils.getBoolean("${GUID_VIDEO_B_WATCHED}${UserInfoHelper.userInfo.email}", false)
                } catch (e: Throwable) {
                    false
                }
            }


    }
}
