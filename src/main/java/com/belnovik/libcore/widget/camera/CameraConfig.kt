/*
 * Holds fixed ISO and shutter-speed choices and maps a raw value to the index of a matching
 * choice. Both lists are built lazily on first use and shared through the companion object.
 * findISO scans the ISO list upward for the first value at or above its input. findShutterSpeed
 * scans the exposure list from its shortest end. Both return positions in those lists, not values.
 */
package com.belnovik.libcore.widget.camera

class CameraConfig {
    /**
     * Pairs a text form such as "1/4" with the exposure time in nanoseconds.
     */
    data class ShutterSpeed(val showName: String, val shutterSpeed: Long)

    companion object {
        /**
         * 1纳秒 = 10的-9次方 秒
         */
        private const val secondsToNanoseconds = 1000000000L

        /**
         * 支持的ISO列表
         */
        val isoSupportList by lazy {
            // Sorted ascending; findISO relies on this order to stop at the first value that is
            // not smaller than its input.
            arrayListOf(
                12,
                16,
                20,
                25,
                32,
                40,
                50,
                64,
                80,
                100,
                125,
                160,
                200,
                250,
                320,
                400,
                500,
                640,
                800,
                1000,
                1250,
                1600,
                2000,
                2500,
                3200,
                4000,
                5000,
                6400,
            )
        }

        /**
         * 快门速度列表
         */
        val shutterSpeedSupportList: ArrayList<ShutterSpeed> by lazy {
            // Ordered from the longest exposure to the shortest. Every value uses the same scale
            // as secondsToNanoseconds, e.g. "1/4" is 250000000 = secondsToNanoseconds / 4 and
            // "1/10000" is 100000.
            arrayListOf(
                ShutterSpeed("1", 1 * secondsToNanoseconds),
                ShutterSpeed("0.8", 8 * secondsToNanoseconds / 10),
                ShutterSpeed("0.6", 600000040L),
                ShutterSpeed("0.5", 5 * secondsToNanoseconds / 10),
                ShutterSpeed("0.4", 4 * secondsToNanoseconds / 10),
                ShutterSpeed("0.3", 300000020L),
                ShutterSpeed("1/4", 250000000),
                ShutterSpeed("1/5", 200000000),
                ShutterSpeed("1/6", 166666670),
                ShutterSpeed("1/8", 125000000),

                ShutterSpeed("1/10", 100000000),
                ShutterSpeed("1/15", 66666670L),
                ShutterSpeed("1/20", 50000000L),
                ShutterSpeed("1/25", 40000000L),
                ShutterSpeed("1/30", 33333333L),
                ShutterSpeed("1/40", 25000000L),
                ShutterSpeed("1/50", 20000000L),
                ShutterSpeed("1/60", 16666667L),
                ShutterSpeed("1/80", 12500000L),
                ShutterSpeed("1/100", 10000000L),
                ShutterSpeed("1/125", 8000000L),
                ShutterSpeed("1/160", 6250000L),
                ShutterSpeed("1/200", 5000000L),
                ShutterSpeed("1/250", 4000000L),
                ShutterSpeed("1/320", 3125000L),
                ShutterSpeed("1/400", 2500000L),
                ShutterSpeed("1/500", 2000000L),
                ShutterSpeed("1/640", 1562500L),
                ShutterSpeed("1/800", 1250000L),
                ShutterSpeed("1/1000", 1000000L),
                ShutterSpeed("1/1250", 800000L),
                ShutterSpeed("1/1600", 625000L),
                ShutterSpeed("1/2000", 500000L),
                ShutterSpeed("1/2500", 400000L),
                ShutterSpeed("1/3200", 312500L),
                ShutterSpeed("1/4000", 250000L),
                ShutterSpeed("1/5000", 200000L),
                ShutterSpeed("1/6400", 156250L),
                ShutterSpeed("1/8000", 125000L),
                ShutterSpeed("1/10000", 100000L),
            )
        }


        /**
         * Returns the index of the first ISO at or above iso. For example, 90 gives 9 (ISO 100),
         * and anything below 12 gives 0. Values above 6400 fall through to the last index, 27.
         */
        fun findISO(iso: Int): Int {
            for (i in 0 until (isoSupportList.size)) {
                if (iso <= isoSupportList[i]) {
                    return i
                }
            }
            return isoSupportList.size - 1
        }

        /**
         * Returns the list index of the shortest entry that is at least nanos, e.g. the "1/30"
         * value gives 14.
         */
        fun findShutterSpeed(nanos: Long): Int {
            var targetIndex = 0
            // Works on a copy of the list. Scanning from the shortest exposure upward means the
            // first hit is the shortest entry that is still at least nanos.
            shutterSpeedSupportList.toMutableList().also {
                list ->
                list.size.also {
                        count ->
                    for (i in (count - 1) downTo 0) {
                        // An exact value counts as a hit, e.g. 10000000 returns 19, the "1/100"
                        // entry.
                        if (nanos <= list[i].shutterSpeed) {
                            return i
                        }
                    }
                }
            }
            // Reached only when nanos is longer than every entry (over one second), so the longest
            // exposure, at index 0, is chosen.
            return targetIndex
        }
    }
}
