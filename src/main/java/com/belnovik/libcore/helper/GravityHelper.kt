/*
 * Reads the device gravity sensor and hands one converted reading to a GravityInfoListener each
 * time loadOnce is called. The sensor listener is registered either by the lifecycle events in
 * onStateChanged or by calling onResume and onPause by hand. Every sensor event adds to a use
 * count. Only when loadOnce has set the isCanLoadData flag does the next event clear that flag and
 * deliver its scaled x, y and z values. If the device has no gravity sensor, loadOnce delivers the
 * triple -444, -444, -444 at once instead.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.belnovik.libcore.appContext
import top.quanotra.mkbaselib.base.ktx.safeRun

class GravityHelper(private val gravityInfoListener:GravityInfoListener) : LifecycleEventObserver {

    interface GravityInfoListener{
        fun loadData(values:FloatArray)
    }

    /**
     * This flag is set by loadOnce and cleared by the first sensor event that sees it, so one
     * request delivers at most one reading.
     */
    private var isCanLoadData = false

    // 重力传感器使用次数，如果 >0 则认为该设备存在重力传感器
    private var sensorUseCount:Long = 0

    /**
     * This stays false until the first event arrives, so it can return false right after
     * registration even when a sensor exists.
     */
    fun isGravityCanUse():Boolean{
        return sensorUseCount > 0
    }

    /**
     * When a sensor exists nothing is delivered here; the reading comes only with a later event,
     * and only while the listener is registered.
     */
    fun loadOnce(){
        if (mSensor == null){
            gravityInfoListener.loadData(floatArrayOf(-444f,-444f,-444f))
            return
        }
        isCanLoadData = true
    }

    private val format = DecimalFormat("0.######", DecimalFormatSymbols(Locale.US))
    private val mSensorManager: SensorManager by lazy {
        appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * This is null when getDefaultSensor finds no gravity sensor; every null check in the class
     * depends on this value.
     */
    private  val mSensor: Sensor? by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
    }

    fun onPause() {
        if (mSensor == null){
            return
        }
        // Errors from unregistering are caught and dropped.
        runCatching {
            mSensorManager.unregisterListener(mListener)
        }
    }

    fun onResume() {
        // Unregistering first keeps the same listener from being registered twice when onResume is
        // called again.
        onPause()
        mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    private val mListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // The count goes up before the flag check, so every event counts, not just the
            // delivered ones.
            sensorUseCount++
            if (!isCanLoadData){
                return
            }
            // The flag is cleared before the reading is delivered, so any later events are skipped
            // until loadOnce is called again.
            isCanLoadData = false
            safeRun({
                gravityInfoListener.loadData(floatArrayOf(-444f,-444f,-444f))
            }, {
                Log.i("wangt","onSensorChanged: wangt 获取到的值:x:${event.values[0]},y:${event.values[1]},z:${event.values[2]}")

                // The reading is scaled by -1/10 and cut to six decimals, e.g. 9.80665 becomes
                // -0.980665. The format uses fixed US symbols, so toFloat can always parse the text.
                val x = format.format(event.values[0] / 10.0 * -1.0).toFloat()
                val y = format.format(event.values[1] / 10.0 * -1.0).toFloat()
                val z = format.format(event.values[2] / 10.0 * -1.0).toFloat()
                gravityInfoListener.loadData(floatArrayOf(x,y,z))
            })
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Does the same work as onResume and onPause, driven by the lifecycle; here unregistering is
     * not wrapped in runCatching, and all other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (mSensor == null){
                    return
                }
                mSensorManager.registerListener(
                    mListener,
                    mSensor,
                    SensorManager.SENSOR_DELAY_FASTEST
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (mSensor == null){
                    return
                }
                mSensorManager.unregisterListener(mListener)
            }
            else -> {}
        }
    }



}
