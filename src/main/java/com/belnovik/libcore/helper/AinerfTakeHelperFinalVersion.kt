/*
 * Watches the gyroscope and linear-acceleration sensors and asks the listener to take a picture
 * once the device has moved far enough and is now holding still. A one-time CheckHelper, started
 * by startSilentCheckByLifeCycle, first measures each sensor's event rate and stores it in
 * companion state. From that rate come the seconds per event and the length of the sliding window.
 * The main class registers its own listener on resume and drops events until that check has
 * finished. After that, each event is rounded, small readings are set to zero, and the sample is
 * added to per-sensor sums whose time-scaled totals are compared with the thresholds in
 * defaultValueInfo; startAutoTake, takeDone and stopAutoTake decide whether a detected shot
 * reaches takePic.
 */
package com.belnovik.libcore.helper

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belnovik.libcore.appContext

/**
 * Reacts only once added as an observer of a lifecycle: it registers the sensor listener on
 * ON_RESUME and removes it on ON_PAUSE. Thresholds belong to each instance, while the measured
 * rates and readiness flags live in the companion and are shared by every instance.
 */
class AinerfTakeHelperFinalVersion(
    private val mActivity: AppCompatActivity,
    private val listener: DataListener
) : LifecycleEventObserver {
    private val TAG = "AinerfTakeHelperFinalVersion"

    private val mSensorManager: SensorManager by lazy {
        (appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    }

    /**
     * If either sensor is null, onStateChanged marks the device unsupported instead of
     * registering.
     */
    private val mSensorGyroscope: Sensor? by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) }
    private val mSensorLinearAcceleration: Sensor? by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    }

    /**
     * Set after the first usable event has sent prepared(true) and frequencyLoad, so each instance
     * sends them once.
     */
    private var isTellEd = false
    /**
     * Set by moveFast and cleared by every resetData.
     */
    private var isMoveFast = false
    /**
     * Decides whether takePhoto calls takePic; resetData clears it.
     */
    private var isStart = false


    private var isTakePhoto = false

    /**
     * Called on the main thread. prepared and frequencyLoad come once, with the first usable
     * event, or prepared(false) comes when a sensor is missing. moveFast comes for each
     * over-threshold sample once the delay window is full, and takePic comes for a detected shot
     * while auto-take is started.
     */
    interface DataListener {
        fun moveFast(type: MoveFastType)
        fun takePic()
        fun prepared(isPrepared: Boolean)
        /**
         * Receives the measured events per second, the seconds per event and the window lengths
         * derived in CheckHelper.calculateCount.
         */
        fun frequencyLoad(
            gyroscopeCount: Long,
            accelerationCount: Long,
            gyroscopeOnceMill: Double,
            linearAccelerationOnceMill: Double,
            gyroscopeDelayCount: Int,
            linearAccelerationDelayCount: Int
        )
    }


    /**
     * Written only by CheckHelper and read by the main class. isChecked is never set back to
     * false, so a finished measurement holds for every later instance.
     */
    companion object {
        /**
         * Events per second measured for each sensor; zero until the check completes.
         */
        private var linearGroupCount = 0
        private var gyroscopeCount = 0

        /**
         * isPreparing stays true until a check ends, and isDeviceSupported becomes true only when
         * both rates were measured.
         */
        private var isChecked: Boolean = false
        private var isPreparing = true
        private var isDeviceSupported = false

        /**
         * 帧率判断倍率
         */
        private const val frameMagnification = 0.3f
        /**
         * Sliding-window length, round(rate × 0.3) with a minimum of 3, roughly 0.3 s of samples:
         * 50 events/s gives 15, and 5 events/s gives 2, which is raised to 3.
         */
        private var gyroscopeDelayCount = 3
        private var linearAccelerationDelayCount = 3

        /**
         * Seconds between events, 1/rate: 50 events/s gives 0.02. A sum of samples multiplied by
         * it approximates integration over time.
         */
        private var gyroscopeOnceMill = 0.0
        private var linearAccelerationOnceMill = 0.0

        /**
         * Does nothing once a check has finished. The helper starts measuring on ON_RESUME, which
         * the lifecycle also delivers right away if the activity is already resumed.
         */
        @Synchronized
        fun startSilentCheckByLifeCycle(mActivity: AppCompatActivity) {
            if (isChecked) {
                return
            }
            mActivity.lifecycle.addObserver(CheckHelper(mActivity))
        }
    }

    /**
     * 陀螺仪原始数据 是否可用
     * @param currentGyroscopeGroupCountInfo ArrayList<List<BigDecimal>> 三个值
     */
    @Synchronized
    private fun checkGyroscopeOriginalDataIsAvailable(currentGyroscopeGroupCountInfo: ArrayList<List<BigDecimal>>): Boolean {
        // Returns false at the first sample in the window that has any axis at or above
        // defaultValueInfo[0]. An empty list returns true. With the 0.5 default, a sample (0.1,
        // 0.6, 0.0) fails.
        var available = false
        for ((index, v) in currentGyroscopeGroupCountInfo.withIndex()) {
            available = !(v[0].abs() >= defaultValueInfo[0][0] || v[1].abs() >= defaultValueInfo[0][1] || v[2].abs() >= defaultValueInfo[0][2])
            if (!available) {
                return false
            }
        }
        return true
    }

    /**
     * 加速度原始数据 是否可用
     * @param currentGyroscopeGroupCountInfo ArrayList<List<BigDecimal>> 三个值
     */
    private fun checkLinearAccelerationOriginalDataIsAvailable(
        currentGyroscopeGroupCountInfo: ArrayList<List<BigDecimal>>
    ): Boolean {
        // Same test against defaultValueInfo[2], but only x and y are compared, so z never blocks
        // a shot.
        var available = false
        for ((_, v) in currentGyroscopeGroupCountInfo.withIndex()) {
            available = !(v[0].abs() >= defaultValueInfo[2][0] || v[1].abs() >= defaultValueInfo[2][1])
            if (!available) {
                return false
            }
        }
        return true
    }

    /**
     * 默认值
     * [0] 陀螺仪原始值 0.5
     * [1] 陀螺仪加工值 0.2
     * [2] 加速度原始值 0.5
     * [3] 加速度加工值 0.15
     * [4] 陀螺仪飞速值 1.5
     * [5] 加速度飞速值 1
     */
    private val defaultValueInfo = arrayOf(
        mutableListOf(BigDecimal(0.5), BigDecimal(0.5), BigDecimal(0.5)),
        mutableListOf(BigDecimal(0.2), BigDecimal(0.2), BigDecimal(0.2)),
        mutableListOf(BigDecimal(0.5), BigDecimal(0.5), BigDecimal(0.5)),
        mutableListOf(BigDecimal(0.15), BigDecimal(0.15), BigDecimal(0.15)),
        mutableListOf(BigDecimal(1.5), BigDecimal(1.5), BigDecimal(1.5)),
        mutableListOf(BigDecimal(1.0), BigDecimal(1.0), BigDecimal(1.0))
    )

    /**
     * 设置-飞速值
     * 陀螺仪
     */
    fun setGyroscopeDataMoveFast(x: Double, y: Double, z: Double) {
        // Each setter replaces a whole row, so all three axes change together. BigDecimal(Double)
        // keeps the double's exact binary value, so 0.1 compares as slightly more than 0.1.
        defaultValueInfo[4] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 设置-飞速值
     * 加速度
     */
    fun setLinearAccelerationDataMoveFast(x: Double, y: Double, z: Double) {
        // Row 5 is tested against each linear-acceleration sample once its window is full.
        defaultValueInfo[5] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 设置-加工值
     * 陀螺仪
     */
    fun setGyroscopeDealData(x: Double, y: Double, z: Double) {
        // Row 1 bounds the integrated gyroscope totals; a shot needs at least one axis above it.
        defaultValueInfo[1] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 设置-加工值
     * 加速度
     */
    fun setLinearAccelerationDealData(x: Double, y: Double, z: Double) {
        // Row 3 bounds the doubly integrated acceleration; only x and y are read.
        defaultValueInfo[3] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 设置-原始数据
     * 陀螺仪
     */
    fun setGyroscopeOriginalData(x: Double, y: Double, z: Double) {
        // Row 0: every sample in the gyroscope window must stay below it on all axes before a shot
        // is considered.
        defaultValueInfo[0] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 设置-原始数据
     * 加速度
     */
    fun setLinearAccelerationOriginalData(x: Double, y: Double, z: Double) {
        // Row 2: only the first two values are read.
        defaultValueInfo[2] = arrayListOf(BigDecimal(x), BigDecimal(y), BigDecimal(z))
    }

    /**
     * 当前陀螺仪加工值
     */
    private val currentGyroscopeGroupCountInfo by lazy { ArrayList<ArrayList<BigDecimal>>() }

    /**
     * 当前加速度一阶加工值
     */
    private val currentLinearGroupCountInfo by lazy { ArrayList<ArrayList<BigDecimal>>() }

    /**
     * 当前加速度二阶加工值
     */
    private val currentLinearGroupCountInfo2 by lazy { ArrayList<ArrayList<BigDecimal>>() }
    /**
     * Registered for both sensors in onStateChanged and removed by unRegisterListener.
     */
    private val mListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            // Each event is handled at once on the main thread, in arrival order, in a coroutine
            // tied to the activity's lifecycle. The synchronized receiptEventData runs one event at a time.
            mActivity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                receiptEventData(event)
            }
        }
    }

    /**
     * 陀螺仪延迟列表
     */
    private val gyroscopeDelayDataList by lazy { ArrayList<List<BigDecimal>>() }

    /**
     * 加速度延迟列表
     */
    private val linearAccelerationDelayDataList by lazy { ArrayList<List<BigDecimal>>() }

    /**
     *  @return  false 维持原样  true 拍摄成功
     */
    @Synchronized
    private fun calculateGyroscopeDataAndCheckShoot(x: BigDecimal, y: BigDecimal, z: BigDecimal): Boolean {
        // Every sample goes into the accumulator, which grows until resetData, and into a window
        // of the last gyroscopeDelayCount samples. Nothing is judged until the window is full.
        var xGet = x
        var yGet = y
        var zGet = z

        // Readings under 0.02 in size count as zero, so a device at rest does not drift the sums:
        // 0.0150 becomes 0.
        if (xGet.abs() < BigDecimal(0.02))
            xGet = BigDecimal(0.0)
        if (yGet.abs() < BigDecimal(0.02))
            yGet = BigDecimal(0.0)
        if (zGet.abs() < BigDecimal(0.02))
            zGet = BigDecimal(0.0)
        currentGyroscopeGroupCountInfo.run {
            add(arrayListOf(xGet, yGet, zGet))
        }
        if (gyroscopeDelayDataList.size < gyroscopeDelayCount) {
            gyroscopeDelayDataList.add(arrayListOf(xGet, yGet, zGet))
        } else {
            gyroscopeDelayDataList.removeAt(0)
            gyroscopeDelayDataList.add(arrayListOf(xGet, yGet, zGet))
            // Only the current sample is tested. moveFast is reported even when this call then
            // returns false.
            if (xGet.abs() >= defaultValueInfo[4][0] || yGet.abs() >= defaultValueInfo[4][1] || zGet.abs() >= defaultValueInfo[4][2])
                moveFast(MoveFastType.Gyroscope, xGet, yGet, zGet)
            // Waits until the device is turning slowly again. The sample stays in the accumulator,
            // so the turn made so far still counts.
            if (!checkGyroscopeOriginalDataIsAvailable(gyroscopeDelayDataList))
                return false
            // The accumulator has received every sample the window has since the last reset, so
            // here it holds at least gyroscopeDelayCount entries.
            val currentSize =
                currentGyroscopeGroupCountInfo.size
            if (currentSize > 1) {
                val xLoopList = arrayListOf<BigDecimal>()
                val yLoopList = arrayListOf<BigDecimal>()
                val zLoopList = arrayListOf<BigDecimal>()
                for (item in currentGyroscopeGroupCountInfo) {
                    xLoopList.add(item[0])
                    yLoopList.add(item[1])
                    zLoopList.add(item[2])
                }
                var xGetLoop = BigDecimal(0)
                for (item in xLoopList) {
                    xGetLoop += item
                }
                var yGetLoop = BigDecimal(0)
                for (item in yLoopList) {
                    yGetLoop += item
                }
                var zGetLoop = BigDecimal(0)
                for (item in zLoopList) {
                    zGetLoop += item
                }
                // Sum × seconds per event approximates the angle in radians turned on each axis
                // since the reset. At 0.02 s, x samples summing to 12.5 give 0.25, which is above
                // the 0.2 default.
                xGetLoop = (xGetLoop * BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)
                yGetLoop = (yGetLoop * BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)
                zGetLoop = (zGetLoop * BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)
                // No shot while all three totals stay within defaultValueInfo[1]; any one axis
                // above it is enough.
                if (xGetLoop.abs() <= defaultValueInfo[1][0] && yGetLoop.abs() <= defaultValueInfo[1][1] && zGetLoop.abs() <= defaultValueInfo[1][2])
                    return false
                takePhoto()
                return true
            }
        }
        return false
    }

    /**
     * @return  false 维持原样  true 拍摄成功
     */
    private fun calculateLinearAccelerationAndCheckShoot(x: BigDecimal, y: BigDecimal, z: BigDecimal): Boolean {
        // Works like the gyroscope path but integrates twice. The first pass turns the summed
        // accelerations into a velocity entry in currentLinearGroupCountInfo2. The second sums
        // those entries into a displacement tested against defaultValueInfo[3].
        var xGet = x
        var yGet = y
        var zGet = z
        if (xGet.abs() < BigDecimal(0.02))
            xGet = BigDecimal(0.0)
        if (yGet.abs() < BigDecimal(0.02))
            yGet = BigDecimal(0.0)
        if (zGet.abs() < BigDecimal(0.02))
            zGet = BigDecimal(0.0)
        // The size after this sample is added.
        var currentSize = currentLinearGroupCountInfo.size
        currentSize++
        currentLinearGroupCountInfo.add(arrayListOf(xGet, yGet, zGet))
        if (linearAccelerationDelayDataList.size < linearAccelerationDelayCount)
            linearAccelerationDelayDataList.add(arrayListOf(xGet, yGet, zGet))
        else {
            linearAccelerationDelayDataList.removeAt(0)
            linearAccelerationDelayDataList.add(arrayListOf(xGet, yGet, zGet))
            if (xGet.abs() >= defaultValueInfo[5][0] || yGet.abs() >= defaultValueInfo[5][1] || zGet.abs() >= defaultValueInfo[5][2])
                moveFast(MoveFastType.LinearAcceleration, xGet, yGet, zGet)
            // Returning here also skips adding a velocity entry, so currentLinearGroupCountInfo2
            // grows only while the recent x and y accelerations stay under the limit.
            if (!checkLinearAccelerationOriginalDataIsAvailable(linearAccelerationDelayDataList))
                return false
            if (currentSize > 1) {
                val xLoopList = arrayListOf<BigDecimal>()
                val yLoopList = arrayListOf<BigDecimal>()
                val zLoopList = arrayListOf<BigDecimal>()
                for (item in currentLinearGroupCountInfo) {
                    xLoopList.add(item[0])
                    yLoopList.add(item[1])
                    zLoopList.add(item[2])
                }
                var xGetLoop = BigDecimal(0)
                for (item in xLoopList) {
                    xGetLoop += item
                }
                var yGetLoop = BigDecimal(0)
                for (item in yLoopList) {
                    yGetLoop += item
                }
                var zGetLoop = BigDecimal(0)
                for (item in zLoopList) {
                    zGetLoop += item
                }
                // Velocity estimate: sum of all accelerations since reset × seconds per event. One
                // entry is stored for each call that gets this far.
                val dealSecondDataList = arrayOf(
                    (xGetLoop * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP),
                    (yGetLoop * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP),
                    (zGetLoop * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP)
                )
                currentLinearGroupCountInfo2.add(arrayListOf(*dealSecondDataList))
                if (currentSize > 2) {
                    val xLoopListSecond = arrayListOf<BigDecimal>()
                    val yLoopListSecond = arrayListOf<BigDecimal>()
                    val zLoopListSecond = arrayListOf<BigDecimal>()
                    for (item in currentLinearGroupCountInfo2) {
                        xLoopListSecond.add(item[0])
                        yLoopListSecond.add(item[1])
                        zLoopListSecond.add(item[2])
                    }
                    var xGetLoopSecond = BigDecimal(0)
                    for (item in xLoopListSecond) {
                        xGetLoopSecond += item
                    }
                    var yGetLoopSecond = BigDecimal(0)
                    for (item in yLoopListSecond) {
                        yGetLoopSecond += item
                    }
                    var zGetLoopSecond = BigDecimal(0)
                    for (item in zLoopListSecond) {
                        zGetLoopSecond += item
                    }
                    // Displacement estimate: sum of stored velocities × seconds per event. At 0.02
                    // s, x velocities summing to 8 give 0.16, which is above the 0.15 default.
                    xGetLoopSecond =
                        (xGetLoopSecond * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP)
                    yGetLoopSecond =
                        (yGetLoopSecond * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP)
                    zGetLoopSecond =
                        (zGetLoopSecond * BigDecimal(linearAccelerationOnceMill)).setScale(5, RoundingMode.HALF_UP)
                    // z is not compared; no shot while both x and y are within the limit.
                    if (xGetLoopSecond.abs() <= defaultValueInfo[3][0] && yGetLoopSecond.abs() <= defaultValueInfo[3][1])
                        return false
                    takePhoto()
                    return true
                }
            }
        }
        return false
    }


    /**
     * 重置数据
     */
    private fun resetData() {
        // Keeps the measured rates and thresholds. Because it clears isStart, startAutoTake and
        // takeDone set isStart again after calling it.
        isStart = false
        setMoveStatus(false)
        currentGyroscopeGroupCountInfo.clear()
        currentLinearGroupCountInfo.clear()
        currentLinearGroupCountInfo2.clear()
        gyroscopeDelayDataList.clear()
        linearAccelerationDelayDataList.clear()
    }

    @Synchronized
    private fun checkMoveFast(): Boolean {
        return isMoveFast
    }

    @Synchronized
    private fun setMoveStatus(status: Boolean) {
        isMoveFast = status
    }


    @Synchronized
    private fun dealData(it: SensorEvent) {
        // Other sensor types are ignored, and the Boolean results are not used; a shot is
        // signalled through takePhoto.
        when (it.sensor.type) {
            Sensor.TYPE_GYROSCOPE -> {
                // The float goes through its decimal text, so BigDecimal keeps that text's value
                // rather than the float's binary expansion. It is then rounded half-up to 4
                // places: 0.12345 becomes 0.1235.
                val x = BigDecimal(BigDecimal(it.values[0].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                val y = BigDecimal(BigDecimal(it.values[1].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                val z = BigDecimal(BigDecimal(it.values[2].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                calculateGyroscopeDataAndCheckShoot(
                    x,
                    y,
                    z
                )
            }
            Sensor.TYPE_LINEAR_ACCELERATION -> {
                val x = BigDecimal(BigDecimal(it.values[0].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                val y = BigDecimal(BigDecimal(it.values[1].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                val z = BigDecimal(BigDecimal(it.values[2].toString()).toPlainString()).setScale(4, BigDecimal.ROUND_HALF_UP)
                calculateLinearAccelerationAndCheckShoot(x, y, z)
            }
            else -> {
            }
        }
    }

    /**
     * 接收数据
     */
    @Synchronized
    private fun receiptEventData(it: SensorEvent) {
        // Events are dropped until CheckHelper finishes, so without startSilentCheckByLifeCycle
        // nothing is ever processed. The non-short-circuit or gives the same result as ||.
        if (isPreparing or !isChecked) {
            return
        }
        // A finished check that found a missing sensor makes this listener report and stop at its
        // first event.
        if (!isDeviceSupported) {
            listener.prepared(false)
            unRegisterListener()
            return
        }
        if (!isTellEd) {
            listener.prepared(true)
            listener.frequencyLoad(
                gyroscopeCount.toLong(),
                linearGroupCount.toLong(),
                gyroscopeOnceMill,
                linearAccelerationOnceMill,
                gyroscopeDelayCount,
                linearAccelerationDelayCount
            )
            isTellEd = true
        }
        dealData(it)
    }


    /**
     * Also called from both calculate methods. Only the sensor type reaches the listener; x, y and
     * z are not passed on.
     */
    @Synchronized
    fun moveFast(type: MoveFastType, x: BigDecimal, y: BigDecimal, z: BigDecimal) {
        listener.moveFast(type)
        setMoveStatus(true)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Both sensors are required. If either is missing, the device is marked
                // unsupported here, even before CheckHelper runs.
                if (mSensorGyroscope != null && mSensorLinearAcceleration != null) {
                    mSensorManager.registerListener(mListener, mSensorGyroscope, SensorManager.SENSOR_DELAY_UI)
                    mSensorManager.registerListener(mListener, mSensorLinearAcceleration, SensorManager.SENSOR_DELAY_UI)
                } else {
                    isPreparing = false
                    isDeviceSupported = false
                    listener.prepared(false)
                }
            }
            // The accumulators are kept, so samples after the next resume add to the same sums.
            Lifecycle.Event.ON_PAUSE -> {
                unRegisterListener()
            }
            else -> {}
        }
    }

    /**
     * Counts events after registering on resume, publishes the derived rates to the companion,
     * then unregisters itself.
     */
    class CheckHelper(private val mActivity: Activity) : LifecycleEventObserver {
        private val mSensorManager: SensorManager by lazy {
            (appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        }
        private val mSensorGyroscope: Sensor? by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) }
        private val mSensorLinearAcceleration: Sensor? by lazy {
            mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        }

        /**
         * [0] 陀螺仪最后时间 [1] 陀螺仪次数 [2] 加速度最后时间 [3] 加速度次数 [4] 陀螺仪频率 [5] 加速度频率
         */
        private val countData = mutableListOf<Long>(0, 0, 0, 0, 0, 0)
        private val TAG = "CheckHelper"
        /**
         * Time of the first event from either sensor; both rates are measured from it.
         */
        private var startTime: Long = -1
        /**
         * Set on the first event, so startTime is taken only once.
         */
        private var usCalStart = false
        private val mListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }

            override fun onSensorChanged(event: SensorEvent) {
                calculateCount(event)
            }
        }

        @Synchronized
        private fun calculateCount(event: SensorEvent) {
            if (!usCalStart) {
                startTime = System.currentTimeMillis()
                usCalStart = true
            }
            when (event.sensor.type) {
                Sensor.TYPE_GYROSCOPE -> {
                    countData[0] = System.currentTimeMillis()
                    countData[1] = countData[1] + 1
                }
                Sensor.TYPE_LINEAR_ACCELERATION -> {
                    countData[2] = System.currentTimeMillis()
                    countData[3] = countData[3] + 1
                }
            }
            // Only at exactly the tenth event of a sensor is its rate taken as 10 divided by the
            // elapsed seconds, truncated: 10 events in 0.2 s gives 50.
            if (countData[3] == 10.toLong())
                countData[5] = (countData[3] * 1f / ((countData[2] - startTime) * 1f / 1000 * 1f)).toInt()
                    .toLong()
            if (countData[1] == 10.toLong())
                countData[4] = (countData[1] * 1f / ((countData[0] - startTime) * 1f / 1000 * 1f)).toInt()
                    .toLong()
            // Publishes only when both rates are nonzero, then marks the check done so the main
            // class starts processing.
            if (countData[4] > 0 && countData[5] > 0) {
                gyroscopeCount = countData[4].toInt()
                linearGroupCount = countData[5].toInt()
                // 1000 / rate / 1000 is simply 1/rate seconds.
                gyroscopeOnceMill = (1000 / (gyroscopeCount.toDouble()) / 1000)
                linearAccelerationOnceMill = (1000 / (linearGroupCount.toDouble()) / 1000)
                gyroscopeDelayCount = (gyroscopeCount * 1f * frameMagnification).roundToInt()
                linearAccelerationDelayCount = (linearGroupCount * 1f * frameMagnification).roundToInt()
                if (gyroscopeDelayCount < 3) {
                    gyroscopeDelayCount = 3
                }
                if (linearAccelerationDelayCount < 3) {
                    linearAccelerationDelayCount = 3
                }
                isPreparing = false
                isDeviceSupported = true
                isChecked = true
                unregisterListener()
            }
        }

        private fun unregisterListener() {
            mSensorManager.unregisterListener(mListener)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // A finished check is not repeated on later resumes.
                    if (isChecked) {
                        return
                    }
                    if (mSensorGyroscope != null && mSensorLinearAcceleration != null) {
                        mSensorManager.registerListener(
                            mListener,
                            mSensorGyroscope,
                            SensorManager.SENSOR_DELAY_UI
                        )
                        mSensorManager.registerListener(
                            mListener,
                            mSensorLinearAcceleration,
                            SensorManager.SENSOR_DELAY_UI
                        )
                    } else {
                        // A missing sensor ends the check at once as unsupported, and the main
                        // class then reports prepared(false).
                        isPreparing = false
                        isChecked = true
                        isDeviceSupported = false
                        unregisterListener()
                    }
                }
                // Counts and startTime survive a pause, so time spent paused counts as elapsed
                // when the tenth event arrives.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                    unregisterListener()
                }
                else -> {}
            }
        }
    }


    /**
     * The accumulators are cleared before takePic, so the next shot starts again from zero.
     * takePic is asked for only between startAutoTake (or takeDone) and the next shot or
     * stopAutoTake; moveFast is still reported outside that time.
     */
    private fun takePhoto() {
        // Read before resetData, which clears isStart.
        val started = isStart
        isTakePhoto = true
        resetData()
        if (started) listener.takePic()
    }

    /**
     * 开始自动
     * 最好是在 prepared 通知后调用
     */
    @Synchronized
    fun startAutoTake(): Boolean {
        // Refuses only while the check is unfinished. After a check that found a missing sensor it
        // still returns true, because only isPreparing and isChecked are tested.
        if (isPreparing || !isChecked) {
            Log.i(TAG, "startAutoTake: 没有初始化,直接返回")
            return false
        }
        // Discards motion from before the start, so that motion cannot trigger the first shot.
        resetData()
        isTakePhoto = false
        isStart = true
        return true
    }

    /**
     * Only clears isStart: samples keep adding up, and shots still clear the sums, without calling
     * takePic.
     */
    fun stopAutoTake() {
        isStart = false
    }

    /**
     * Resumes after a shot without startAutoTake's readiness check, discarding samples taken in
     * between.
     */
    fun takeDone() {
        resetData()
        isStart = true
        isTakePhoto = false
    }

    /**
     * Removes mListener from both sensors; called on pause and when the device is found
     * unsupported.
     */
    fun unRegisterListener() {
        mSensorManager.unregisterListener(mListener)
    }
}
