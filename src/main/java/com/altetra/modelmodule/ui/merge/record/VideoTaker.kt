/*
 * Registers a gravity sensor listener on the application's SensorManager at game rate. It forwards
 * each event's three values as doubles until release is called.
 */
package com.altetra.modelmodule.ui.merge.record

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.belnovik.libcore.appContext

/**
 * 录像时采集重力传感器数据，每个采样回调 x、y、z。
 */
class VideoTaker {
    private val sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: SensorEventListener? = null

    fun startListening(onSensorData: (Double, Double, Double) -> Unit) {
        // Any earlier listener is unregistered first, so repeated starts never leave two listeners
        // running.
        release()
        // On a device without a gravity sensor this returns with nothing registered, and the
        // callback never fires.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) ?: return
        listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                onSensorData(event.values[0].toDouble(), event.values[1].toDouble(), event.values[2].toDouble())
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun release() {
        listener?.let { sensorManager.unregisterListener(it) }
        listener = null
    }
}
