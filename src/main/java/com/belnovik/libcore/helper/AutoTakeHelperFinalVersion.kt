/*
 * Triggers an automatic photo once the device has turned or shifted far enough, using the
 * gyroscope and linear acceleration sensors. A CheckHelper, added through
 * startSilentCheckByLifeCycle, measures how many events per second each sensor delivers and writes
 * the time step and window sizes into companion state that every instance reads. An instance
 * registers its own sensor listener on resume, and each event passes through receiptEventData,
 * dealData and a per-sensor calculate method. That method checks a sliding window of readings,
 * integrates them over time and calls takePhoto once a threshold is crossed. The caller drives
 * each cycle with startAutoTake, then takeDone after every takePic callback, and can pause with
 * stopAutoTake.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

import com.belnovik.libcore.appContext

/**
 * Reacts to lifecycle events once added as an observer and reports every outcome through listener.
 */
class AutoTakeHelperFinalVersion(
    private val mActivity: AppCompatActivity,
    private val listener: DataListener
) : LifecycleEventObserver {
    /**
     * Process-wide state shared by all instances: CheckHelper writes it and instances only read
     * it, so the measured rates apply to every screen.
     */
    companion object {
        private var isDeviceSupported = false
        private var isChecked = false
        /**
         * isPreparing starts true, so receiptEventData drops events and startAutoTake returns
         * false until a CheckHelper or the missing-sensor branch clears it.
         */
        private var isPreparing=true

        private var checkObserver: LifecycleObserver? = null

        /**
         * Measured events per second for each sensor, stored as whole numbers.
         */
        private var gyroscopeCount = 0
        private var linearGroupCount = 0
        /**
         * Each holds 1 / rate, the seconds between events, which is the time step used when
         * integrating.
         */
        private var gyroscopeOnceMill = 0.0
        private var linearAccelerationOnceMill = 0.0
        /**
         * Window lengths stay at 3 until the measurement replaces them with 30% of the rate, with
         * a minimum of 3.
         */
        private var gyroscopeDelayCount = 3
        private var linearAccelerationDelayCount = 3

        @Synchronized
        fun startSilentCheckByLifeCycle(mActivity: Lifecycle) {
            // Once isChecked is true, later calls do nothing and the stored rates are kept.
            if (isChecked) {
                return
            }
            // Lifecycle.addObserver brings a new observer up to the current state, so on an
            // already resumed lifecycle the helper gets ON_RESUME and starts counting at once.
            checkObserver = CheckHelper()
            checkObserver?.let { mActivity.addObserver(it) }
        }

        fun destroy(lifecycle: Lifecycle?) {
            // The observer is removed only when both it and lifecycle exist, but the reference is
            // dropped in every case.
            if (checkObserver != null && lifecycle != null) {
                lifecycle.removeObserver(checkObserver!!)
            }
            checkObserver = null
        }
    }


    /**
     * prepared(true) and frequencyLoad arrive together on the first event after the check, takePic
     * arrives on each trigger, and moveFast arrives for every reading that is too fast.
     */
    interface DataListener {
        fun takePic()

        fun prepared(isSupported: Boolean)

        fun frequencyLoad(
            gyroscopeCount: Long,
            linearGroupCount: Long,
            gyroscopeOnceMill: Double,
            linearAccelerationOnceMill: Double,
            gyroscopeDelayCount: Int,
            linearAccelerationDelayCount: Int,
        )

        fun moveFast(type: MoveFastType)
    }

    private val TAG = "AutoTakeHelperFinalVersion"
    private val mSensorManager: SensorManager by lazy {
        appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * Null when the device has no such sensor; onStateChanged treats either null sensor as
     * unsupported.
     */
    private val mSensorGyroscope: Sensor? by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) }
    private val mSensorLinearAcceleration: Sensor? by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    }
    /**
     * One x, y, z row per check. Rows 0 and 2 cap every raw reading in the window (rad/s and
     * m/s²), rows 1 and 3 cap the integrated angle and displacement, and rows 4 and 5 mark a
     * single reading as too fast. BigDecimal(double) keeps the double's exact binary value, so
     * BigDecimal(0.2) is slightly above 0.2.
     */
    private val defaultValueInfo = arrayOf(
        mutableListOf(BigDecimal(0.5), BigDecimal(0.5), BigDecimal(0.5)), //原始陀螺仪最小值
        mutableListOf(BigDecimal(0.2), BigDecimal(0.2), BigDecimal(0.2)), //角速度处理最小值

        mutableListOf(BigDecimal(0.5), BigDecimal(0.5), BigDecimal(0.5)),//加速计原始最小值
        mutableListOf(BigDecimal(0.15), BigDecimal(0.15), BigDecimal(0.15)),//加速计处理最小值

        mutableListOf(BigDecimal(1.5), BigDecimal(1.5), BigDecimal(1.5)),//陀螺仪速率过快下限
        mutableListOf(BigDecimal(1.0), BigDecimal(1.0), BigDecimal(1.0))//加速计过快下限
    )


    /**
     * Passes every event to receiptEventData and ignores accuracy changes.
     */
    private val mListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            receiptEventData(event)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }


    //加速计积分数据结果
    private val currentLinearGroupCountInfo   by lazy {
        // Holds every linear acceleration reading since the last reset, including those taken
        // while the window was filling. The first integration sums all of them.
        ArrayList<ArrayList<BigDecimal>>()
    }

    private val currentLinearGroupCountInfo2   by lazy {
        // Holds the running first-integration results (velocity, m/s), one per event that reached
        // the summing step. The second integration sums them again.
        ArrayList<ArrayList<BigDecimal>>()
    }

    //陀螺仪积分数据结果
    private val currentGyroscopeGroupCountInfo   by lazy {
        // Holds every gyroscope reading since the last reset. The angle turned is the sum of these
        // readings times the time step.
        ArrayList<ArrayList<BigDecimal>>()
    }

    private val linearAccelerationDelayDataList  by lazy {
        // Keeps the last linearAccelerationDelayCount readings. Every one of them must pass the
        // raw limit before integrated values are compared.
        ArrayList<List<BigDecimal>>()
    }

    private val gyroscopeDelayDataList  by lazy {
        // Keeps the last gyroscopeDelayCount readings, with the same rule as the linear window.
        ArrayList<List<BigDecimal>>()
    }

    /**
     * Measured from lastTakeTimestamp, which takePhoto sets. dealData drops events that arrive
     * within this interval.
     */
    private val minTakeIntervalMs = 300L //300ms 防抖
    private var lastTakeTimestamp = 0L
    /**
     * Set by takePhoto and cleared by takeDone or startAutoTake. While it is true, dealData
     * empties all buffers on each event.
     */
    private var isTakePhoto = false
    private var isMoveFast = false
    /**
     * Set by stopAutoTake and cleared by startAutoTake. While it is true, receiptEventData skips
     * all processing.
     */
    var stop = false


    /**
     * Returns true only when it has called takePhoto. The steps run in order: noise cut, record,
     * window, too-fast report, raw check, then integration and comparison.
     */
    @Synchronized
    private fun calculateGyroscopeDataAndCheckShoot(
        originx: BigDecimal,
        originy: BigDecimal,
        originz: BigDecimal
    ): Boolean {
        /*
       原始数据归零，降低误差，这里最小值定为0.02
       */
        var x=originx
        var y=originy
        var z=originz
        // Readings under 0.02 in magnitude count as noise, so 0.0150 becomes 0 and slow drift does
        // not build up in the sum.
        if (x.abs() < BigDecimal(0.02)) {
            x = BigDecimal(0.0)
        }
        if (y.abs() <BigDecimal(0.02)) {
            y = BigDecimal(0.0)
        }

        if (z.abs() < BigDecimal(0.02)) {
            z = BigDecimal(0.0)
        }
        // This is the 1-based position of the reading among all readings since the reset, and it
        // is used only in logs.
        val currentIndex = currentGyroscopeGroupCountInfo.size + 1
        //记录进入的数据
        currentGyroscopeGroupCountInfo.add(arrayListOf(x, y, z))

        //使用队列进行处理，队列未满时不求和
        if (gyroscopeDelayDataList.size < gyroscopeDelayCount) {
            // While the window is short, the reading is stored and nothing is compared. With a
            // window of 5, the first 5 events return false but still count toward the sum.
            gyroscopeDelayDataList.add(arrayListOf(x, y, z))
            return false
        } else {
            // Once the window is full, the oldest reading is dropped and the newest added, so the
            // length stays fixed.
            gyroscopeDelayDataList.removeAt(0)
            gyroscopeDelayDataList.add(arrayListOf(x, y, z))
        }

        //移动过快处理
        if (   x.abs() >= defaultValueInfo[4][0]
            || y.abs() >= defaultValueInfo[4][1]
            || z.abs() >=defaultValueInfo[4][2]) {
            // Any axis at or above row 4 (1.5 rad/s by default) reports moveFast, and processing
            // continues. With the default limits, such a reading also fails the raw check just
            // below.
            moveFast(MoveFastType.Gyroscope, x, y, z)
        }

        //校验源数据是否可用
        if (!checkGyroscopeOriginalDataIsAvailable(gyroscopeDelayDataList)) {
            // A single window reading with any axis at or above row 0 rejects this event, but the
            // reading stays in the accumulated list.
            return false
        }

        Log.d(
            TAG,
            "旋转速率处理 --- 周期下第${currentIndex}添加数据 -> x:${x},y:${y},z:${z}"
        )

        //如果超过1次次数，就求和处理
        if (currentGyroscopeGroupCountInfo.size > 1) {
            val XList = ArrayList<BigDecimal>()
            val YList = ArrayList<BigDecimal>()
            val ZList = ArrayList<BigDecimal>()

            currentGyroscopeGroupCountInfo.forEach {
                XList.add(it[0])
                YList.add(it[1])
                ZList.add(it[2])
            }

            // Rectangle-rule integration: these sums are multiplied by seconds per event to give
            // the angle in radians. At 20 events/s the step is 0.05, so an x sum of 4.2 gives
            // 0.21000.
            val sumX = XList.sumOf { it }
            var sumY = BigDecimal(0)
            runCatching {
                YList.forEach { sumY = sumY.add(it) }
            }
            val sumZ = ZList.sumOf { it }
                Log.d(
                TAG,
                "旋转速率处理 --- 本次求和(${currentGyroscopeGroupCountInfo.size})结果 -> x:${sumX},y:${sumY},z:${sumZ}"
            )

            //乘以单次采样间隔（秒）
            val finalSumX =
                sumX.multiply(BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)
            val finalSumY =
                sumY.multiply(BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)
            val finalSumZ =
                sumZ.multiply(BigDecimal(gyroscopeOnceMill)).setScale(5, RoundingMode.HALF_UP)

            Log.d(
                TAG,
                "旋转速率处理 --- 最终结果(${currentGyroscopeGroupCountInfo.size})结果 -> x:${finalSumX},y:${finalSumY},z:${finalSumZ}"
            )

            //与当前默认最小处理值比较
            if (finalSumX.abs() > defaultValueInfo[1][0]
                    || finalSumY.abs() > defaultValueInfo[1][1]
                    
                    || finalSumZ.abs() > defaultValueInfo[1][2]
            ) {
                // Any axis above row 1 (0.2 rad, about 11.5 degrees, by default) triggers, so
                // 0.21000 takes a photo and takePhoto clears every buffer.
                Log.d(
                    TAG,
                    "自动拍照了，角度满足条件：x: ${finalSumX}, y: ${finalSumY}, z: ${finalSumZ}"
                )
                takePhoto()
                return true
            } else {
                return false
            }

        } else {
            Log.d(TAG, "旋转速率处理 --- 无需求和")
            return false

        }
    }

    private fun calculateLinearAccelerationAndCheckShoot(
        originx: BigDecimal,
        originy: BigDecimal,
        originz: BigDecimal
    ): Boolean {

        // Applies the same 0.02 noise cut as the gyroscope path.
        var x=originx
        var y=originy
        var z=originz
                   /*
                   原始数据归零，降低误差
                    */
                   if (x.abs() < BigDecimal(0.02)) {
                       x = BigDecimal(0.0)
                   }
                   if (y.abs() <BigDecimal(0.02)) {
                       y = BigDecimal(0.0)
                   }

                   if (z.abs() < BigDecimal(0.02)) {
                       z = BigDecimal(0.0)
                   }

                   //记录进入的数据
                   val currentIndex = currentLinearGroupCountInfo.size + 1
                   currentLinearGroupCountInfo.add(arrayListOf(x, y, z))

                   //使用队列进行处理，队列未满时不求和
                   if (linearAccelerationDelayDataList.size < linearAccelerationDelayCount) {
                       // While the window is short, the reading is only stored; it still counts in
                       // currentLinearGroupCountInfo.
                       linearAccelerationDelayDataList.add(arrayListOf(x, y, z))
                       return false
                   } else {
                       linearAccelerationDelayDataList.removeAt(0)
                       linearAccelerationDelayDataList.add(arrayListOf(x, y, z))
                   }

                   //移动过快处理，只记录
                   if (   x.abs() >= defaultValueInfo[5][0]
                       || y.abs() >= defaultValueInfo[5][1]
                       || z.abs() >=defaultValueInfo[5][2]) {
                       // Any axis at or above row 5 (1.0 m/s² by default) reports moveFast, and
                       // processing continues.
                       moveFast(MoveFastType.LinearAcceleration, x, y, z)
                   }

                   //校验源数据是否可用
                   if (!checkLinearAccelerationOriginalDataIsAvailable(linearAccelerationDelayDataList)) {
                       // Only x and y of each window reading are checked against row 2; z has no
                       // raw limit here.
                       return false
                   }


                   Log.d(
                       TAG,
                       "加速计处理 --- 周期下第${currentIndex}添加初始化数据 -> x:${x},y:${y},z:${z}"
                   )


                   //如果超过1次次数，就求和处理
                   if (currentLinearGroupCountInfo.size > 1) {
                       val XList = ArrayList<BigDecimal>()
                       val YList = ArrayList<BigDecimal>()
                       val ZList = ArrayList<BigDecimal>()

                       currentLinearGroupCountInfo.forEach {
                           XList.add(it[0])
                           YList.add(it[1])
                           ZList.add(it[2])
                       }

                       val sumX =   XList.sumOf { it }
                       val sumY =   YList.sumOf { it }
                       val sumZ =   ZList.sumOf { it }

                      Log.d(
                           TAG,
                           "加速计处理 --- 本次求和(${currentLinearGroupCountInfo.size})结果 -> x:${sumX},y:${sumY},z:${sumZ}"
                       )

                       //乘以单次采样间隔（秒）
                       val result = ArrayList<BigDecimal>()
                       // First integration: the sum of all readings times seconds per event is the
                       // current velocity estimate.
                       result.add(
                           sumX.multiply(BigDecimal(linearAccelerationOnceMill))
                               .setScale(5, RoundingMode.HALF_UP)
                       )
                       result.add(
                           sumY.multiply(BigDecimal(linearAccelerationOnceMill))
                               .setScale(5, RoundingMode.HALF_UP)
                       )
                       result.add(
                           sumZ.multiply(BigDecimal(linearAccelerationOnceMill))
                               .setScale(5, RoundingMode.HALF_UP)
                       )

                       //追加计算
                       currentLinearGroupCountInfo2.add(arrayListOf(*result.toTypedArray()))
                       // count is the number of accumulated readings including this one, so the
                       // second integration needs at least three readings.
                       val count = currentIndex
                       if (count > 2) {
                           val XList2 = ArrayList<BigDecimal>()
                           val YList2 = ArrayList<BigDecimal>()
                           val ZList2 = ArrayList<BigDecimal>()
                           currentLinearGroupCountInfo2.forEach {
                               XList2.add(it[0])
                               YList2.add(it[1])
                               ZList2.add(it[2])
                           }

                           // Summing the velocity estimates and multiplying again by the step
                           // gives displacement in metres. At 20 events/s, velocities summing to
                           // 3.2 give 0.16000.
                           val sumX2 =   XList2.sumOf { it }
                           val sumY2 =   YList2.sumOf { it }
                           val sumZ2 =  ZList2.sumOf { it }

                       Log.d(
                               TAG,
                               "加速计处理 --- 二次求和(${currentLinearGroupCountInfo.size})结果 -> x:${sumX2},y:${sumY2},z:${sumZ2}"
                           )

                           val finalSumX =
                               sumX2.multiply(BigDecimal(linearAccelerationOnceMill))
                                   .setScale(5, RoundingMode.HALF_UP)
                           val finalSumY =
                               sumY2.multiply(BigDecimal(linearAccelerationOnceMill))
                                   .setScale(5, RoundingMode.HALF_UP)
                           val finalSumZ = sumZ2.multiply(BigDecimal(linearAccelerationOnceMill))
                               .setScale(5, RoundingMode.HALF_UP)


                       Log.d(
                               TAG,
                               "加速计处理 --- 二次处理(${currentLinearGroupCountInfo.size})结果 -> x:${finalSumX},y:${finalSumY},z:${finalSumZ}"
                           )

                           //与当前默认最小处理值比较
                           if (finalSumX.abs() > defaultValueInfo[3][0]
                               || finalSumY.abs() > defaultValueInfo[3][1]
                           ) {
                               // Either x or y above row 3 (0.15 m by default) triggers, and z is
                               // never compared, so 0.16000 on x takes a photo.
                               Log.d(TAG, "自动拍照了，位于满足条件: x:${finalSumX}, y:${finalSumY}, z:${finalSumZ} ")
                               takePhoto()
                               return true
                           } else {
                               return false
                           }

                       } else {
                           Log.d(TAG, "加速计处理 --- 二次处理，无需处理 ")
                           return false
                       }
                   } else {
                       Log.d(TAG, "加速计处理 --- 无需求加速计")
                       return false

                   }
    }


    /*
    结果检测，原始数据中：这个三个数据都是小于最小值判断为可用
     */
    @Synchronized
    private fun checkGyroscopeOriginalDataIsAvailable(gyroscopeDataList: ArrayList<List<BigDecimal>>): Boolean {
        // Returns true only if every window reading has all three axes strictly below row 0. It
        // returns false at the first reading that fails, and an empty list returns true.
        gyroscopeDataList.forEach {
            val x = it[0]
            val y = it[1]
            val z = it[2]
            if (x.abs() < defaultValueInfo[0][0] &&
                y.abs() < defaultValueInfo[0][1] &&
                z.abs() < defaultValueInfo[0][2]) {
            } else {
                return false
            }

        }
        return true
    }

    private fun checkLinearAccelerationOriginalDataIsAvailable(gyroscopeDataList: ArrayList<List<BigDecimal>>): Boolean {
        // Works like the gyroscope check but compares only x and y against row 2.
        gyroscopeDataList.forEach {
            val x = it[0]
            val y = it[1]
            if (x.abs() < defaultValueInfo[2][0] &&
                y.abs() < defaultValueInfo[2][1]) {
            } else {
                return false
            }

        }
        return true
    }

    @Synchronized
    private fun checkMoveFast(): Boolean {
        return isMoveFast
    }

    /**
     * Gates events before the per-sensor math: it drops them while a photo is pending or during
     * the cooldown, then converts the values to BigDecimal.
     */
    @Synchronized
    private fun dealData(event: SensorEvent) {
        if (isTakePhoto) {
            Log.d(TAG, "dealData: 正在拍照中，等待拍照完成.... ")
            // Clearing on every event while a photo is pending keeps readings taken during capture
            // out of the next cycle.
            currentLinearGroupCountInfo.clear()
            currentLinearGroupCountInfo2.clear()
            currentGyroscopeGroupCountInfo.clear()
            gyroscopeDelayDataList.clear()
            linearAccelerationDelayDataList.clear()
            return
        } else {
            //检查冷却时间
            if (System.currentTimeMillis() - lastTakeTimestamp < minTakeIntervalMs) {
                // For example, a photo triggered at t=1000 ms drops events until t=1300 ms.
                Log.d(TAG, "dealData: 拍照冷却期内，丢弃本次传感器数据")
                return
            }
        }

        when (event.sensor.type) {
            //加速计
           Sensor.TYPE_LINEAR_ACCELERATION -> {

                // Going through Float.toString keeps the float's printed digits, so 0.1f becomes
                // 0.1 rather than the long binary expansion that BigDecimal(double) would keep.
                var x = event.values[0].toString().toBigDecimal()
                var y = event.values[1].toString().toBigDecimal()
                var z = event.values[2].toString().toBigDecimal()


                //转为普通数字字符串，避免科学计数法，保留4位小数
                x = x.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                // setScale(4, HALF_UP) rounds, for example, 0.123456 to 0.1235.
                y = y.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                z = z.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                calculateLinearAccelerationAndCheckShoot(x, y, z)
            }

            //陀螺仪
            Sensor.TYPE_GYROSCOPE -> {
                var x = event.values[0].toString().toBigDecimal()
                var y = event.values[1].toString().toBigDecimal()
                var z = event.values[2].toString().toBigDecimal()

                //转为普通数字字符串，避免科学计数法，保留4位小数
                x = x.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                y = y.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                z = z.toPlainString().toBigDecimal().setScale(4, RoundingMode.HALF_UP)
                Log.d(TAG, "onSensorChanged:旋转速率 x:${x}, y:${y}, z:${z} ")
                calculateGyroscopeDataAndCheckShoot(x, y, z)
            }
        }
    }

    /**
     * Handles every sensor event, and the order of checks matters: wait for the shared check, stop
     * if unsupported, announce readiness once, then process only while started and not stopped.
     */
    @Synchronized
    private fun receiptEventData(event: SensorEvent) {
        if (isPreparing || !isChecked) {
            return
        }
        if (!isDeviceSupported) {
            // Unregistering means no further events arrive until the next ON_RESUME registers the
            // listener again.
            this@AutoTakeHelperFinalVersion.listener.prepared(false)
            unRegisterListener()
            return
        }


        // isTellEd makes prepared(true) and frequencyLoad fire only on the first event that gets
        // this far for each instance.
        if (isTellEd.not()) {
            this@AutoTakeHelperFinalVersion.listener.prepared(true)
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

        if (!isStart) {
            return
        }

        if (stop) {
            return
        }

        dealData(event)
    }

    private var isTellEd = false
    //处理结束清理资源
    private fun resetData() {
        // Runs on each start, each photo and each takeDone. It also clears isStart, which takeDone
        // sets back right afterwards.
        isStart = false
        setMoveStatus(false)
        currentGyroscopeGroupCountInfo.clear()
        currentLinearGroupCountInfo.clear()
        currentLinearGroupCountInfo2.clear()
        gyroscopeDelayDataList.clear()
        linearAccelerationDelayDataList.clear()
    }

    @Synchronized
    private fun setMoveStatus(isMoveFast: Boolean) {
        this.isMoveFast = isMoveFast
    }

    private fun takePhoto() {
        // isTakePhoto and the timestamp are set before the reset and the callback, so dealData
        // discards any events during takePic. Detection resumes only after takeDone or
        // startAutoTake.
        isTakePhoto = true
        lastTakeTimestamp = System.currentTimeMillis()//记录拍照时间
        resetData()
        listener.takePic()
    }

    @Synchronized
    fun moveFast(type: MoveFastType, x: BigDecimal, y: BigDecimal, z: BigDecimal) {
        Log.d(
            TAG,
            "自动拍照失败，移动过快，类型${
                when (type) {
                    MoveFastType.Gyroscope -> "旋转速率"
                    MoveFastType.LinearAcceleration -> "加速力"
                }
            }，值x:${x},y:${y},z:${z}"
        )
        listener.moveFast(type)
        setMoveStatus(true)
    }

    /*
    做了生命周期管理的开始检测
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_RESUME registers one listener for both sensors at SENSOR_DELAY_UI, and ON_PAUSE
        // unregisters it. A missing sensor reports prepared(false) without setting isChecked, so
        // startAutoTake keeps returning false.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (mSensorGyroscope == null || mSensorLinearAcceleration == null) {
                    isPreparing = false
                    isDeviceSupported = false
                    listener.prepared(false)
                    return
                }

                mSensorManager.registerListener(
                    mListener,
                    mSensorGyroscope,
                    SensorManager.SENSOR_DELAY_UI
                ) //陀螺仪传感器
                mSensorManager.registerListener(
                    mListener,
                    mSensorLinearAcceleration,
                    SensorManager.SENSOR_DELAY_UI
                )  //加速器

            }

            Lifecycle.Event.ON_PAUSE -> {
                unRegisterListener()
            }

            else -> {}
        }
    }

    /**
     * True from startAutoTake or takeDone until the next photo or stopAutoTake; receiptEventData
     * processes events only while it is set.
     */
    var isStart=false

    @Synchronized
    fun startAutoTake(): Boolean {
        // Returns false until the shared rate check has finished. Otherwise it clears the buffers
        // and any pending photo, then enables detection.
        if (isPreparing || !isChecked) {
            return false
        }
        resetData()
        isTakePhoto = false
        isStart = true
        stop = false
        return true
    }

    /**
     * Pauses detection without touching the buffers or the sensor registration.
     */
    fun stopAutoTake() {
        isStart = false
        stop = true
    }

    /**
     * Call this once the photo from takePic is handled: it clears the buffers and restarts
     * detection. stop is left unchanged, so a stopped helper stays stopped, and the 300 ms
     * cooldown still counts from the trigger.
     */
    fun takeDone() {
        resetData()
        isStart = true
        isTakePhoto = false
    }

    /**
     * Each setter replaces a whole threshold row through BigDecimal(double). This one sets row 0,
     * the raw gyroscope limit for each window reading.
     */
    fun setGyroscopeOriginalData(x: Double, y: Double, z: Double) {
        defaultValueInfo[0] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Sets row 1, the integrated angle limit per axis in radians.
     */
    fun setGyroscopeDealData(x: Double, y: Double, z: Double) {
        defaultValueInfo[1] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Sets row 2, the raw acceleration limit; only its x and y values are ever read.
     */
    fun setLinearAccelerationOriginalData(x: Double, y: Double, z: Double) {
        defaultValueInfo[2] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Sets row 3, the displacement limit; only its x and y values are compared.
     */
    fun setLinearAccelerationDealData(x: Double, y: Double, z: Double) {
        defaultValueInfo[3] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Sets row 4, the per-reading gyroscope rate that reports moveFast.
     */
    fun setGyroscopeDataMoveFast(x: Double, y: Double, z: Double) {
        defaultValueInfo[4] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Sets row 5, the per-reading acceleration that reports moveFast.
     */
    fun setLinearAccelerationDataMoveFast(x: Double, y: Double, z: Double) {
        defaultValueInfo[5] =
            arrayListOf(BigDecimal(x),BigDecimal(y),BigDecimal(z))
    }

    /**
     * Also called from receiptEventData when the device is unsupported.
     */
    fun unRegisterListener() {
        mSensorManager.unregisterListener(mListener)
    }


    //静默采集频率
    class CheckHelper : LifecycleEventObserver {
        /**
         * Measures how many events per second each sensor really delivers, then fills the
         * companion's rate, time step and window fields and sets the flags that let instances
         * start.
         */
        private val TAG = "CheckHelper"
        private val mSensorManager: SensorManager by lazy {
            appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        private val mSensorGyroscope: Sensor? by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) }
        private val mSensorLinearAcceleration: Sensor? by lazy {
            mSensorManager.getDefaultSensor(
                Sensor.TYPE_LINEAR_ACCELERATION

            )
        }

        //0:陀螺仪通道时间 1:陀螺仪组数
        //2:加速计通道时间 3:加速计组数
        //4:陀螺仪采集频率 5:加速计采集频率
        private val countData: MutableList<Long> = mutableListOf(0L, 0L, 0L, 0L, 0L, 0L)
        /**
         * Set from the first event of either sensor, so both rates are measured from the same
         * start.
         */
        private var startTime = -1L

        private val mListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                calculateCount(event)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }

        /**
         * Set on the first event and never cleared, so startTime is taken only once.
         */
        private var usCalStart = false

        @Synchronized
        private fun calculateCount(event: SensorEvent) {
            // countData keeps, for each sensor type, the event count and the time of the latest
            // event.
            val toMillis = System.currentTimeMillis()
            if (!usCalStart) {
                startTime = toMillis
                usCalStart = true
            }
            when (event.sensor.type) {
                Sensor.TYPE_LINEAR_ACCELERATION -> {
                    countData[2] = toMillis
                    countData[3] += 1
                }

                Sensor.TYPE_GYROSCOPE -> {
                    countData[0] = toMillis
                    countData[1] += 1
                }


            }

            // Runs once, when the count is exactly 10: rate = 10 / seconds elapsed, truncated to
            // an integer. A tenth linear event arriving 500 ms after startTime gives 10 / 0.5 =
            // 20.
            if (countData[3] == 10L) {
                Log.d(TAG, "calculateCount: $startTime")
                Log.d(TAG, "calculateCount: ${countData[2]}")
                val linearRate = ((countData[3].toFloat() * 1.0f / ((countData[2] - startTime) * 1.0f / 1000 * 1.0f)).toInt())
                Log.d(TAG, "calculateCount: $linearRate")
                countData[5] = linearRate.toLong()
            }

            if (countData[1] == 10L) {
                Log.d(TAG, "calculateCount: $startTime")
                Log.d(TAG, "calculateCount: ${countData[0]}")
                val gyroscopeRate = ((countData[1].toFloat() * 1.0f / ((countData[0] - startTime) * 1.0f / 1000 * 1.0f)).toInt())
                Log.d(TAG, "calculateCount: $gyroscopeRate")
                countData[4] = gyroscopeRate.toLong()
            }

            // The step below runs only once both rates are known and positive.
            if (countData[4] > 0 && countData[5] > 0) {

                gyroscopeCount = countData[4].toInt()
                linearGroupCount = countData[5].toInt()
                // 1000.0 / rate / 1000.0 equals 1 / rate seconds, so 20 events/s gives a step of
                // 0.05.
                gyroscopeOnceMill = 1000.0 / gyroscopeCount / 1000.0
                linearAccelerationOnceMill = 1000.0 / linearGroupCount / 1000.0


                //延迟队列长度取采样频率的30%，最少3
                val gyroscopeDelay = (gyroscopeCount.toFloat() * 1.0f * 0.3f).roundToInt()
                val linearDelay = (linearGroupCount.toFloat() * 1.0f * 0.3f).roundToInt()
                // For example, 20 events/s gives round(6.0) = 6, while 8 events/s gives round(2.4)
                // = 2, which is raised to 3.
                gyroscopeDelayCount = if (gyroscopeDelay < 3) 3 else gyroscopeDelay
                linearAccelerationDelayCount = if (linearDelay < 3) 3 else linearDelay

                // These flags unblock receiptEventData and startAutoTake in every instance, and
                // then the helper stops listening.
                isPreparing = false
                isDeviceSupported = true
                isChecked = true
                unregisterListener()
            }

        }

        private fun unregisterListener() {
            mSensorManager.unregisterListener(mListener)
        }

        /*
    做了生命周期管理的开始检测
     */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Without both sensors the check ends at once as unsupported, and instances
                    // then see isDeviceSupported as false.
                    if (mSensorGyroscope == null || mSensorLinearAcceleration == null) {
                        isPreparing = false
                        isChecked = true
                        isDeviceSupported = false
                        unregisterListener()

                        return
                    }

                    // ON_PAUSE and ON_DESTROY unregister the listener. A later ON_RESUME registers
                    // it again with the counts kept.
                    mSensorManager.registerListener(
                        mListener,
                        mSensorGyroscope,
                        SensorManager.SENSOR_DELAY_UI
                    ) //陀螺仪传感器
                    mSensorManager.registerListener(
                        mListener,
                        mSensorLinearAcceleration,
                        SensorManager.SENSOR_DELAY_UI
                    )  //加速器
                }

                Lifecycle.Event.ON_PAUSE -> {
                    unregisterListener()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    unregisterListener()
                }

                else -> {}
            }
        }

    }
}
