/*
 * Forwards each sensor reading to a Flutter event sink as a double array: the reading's values,
 * then one shifted timestamp in microseconds.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.flutter.plugin.common.EventChannel

class SensorEventStreamer(val config: SensorConfig, val eventSink: EventChannel.EventSink) : SensorEventListener {


    override fun onSensorChanged(event: SensorEvent) {
        val list = event.values
        val size = list.size
        // One extra slot at the end holds the timestamp.
        val array = DoubleArray(size + 1)
        list.forEachIndexed { index: Int, fl: Float ->
            array[index] = fl.toDouble()
        }
        // 传感器时间戳为纳秒，转为微秒后加上当前配置的 dartTimeOffset，作为最后一个元素
        val pointTimestamp = config.dartTimeOffset + event.timestamp / 1000
        array[size] = pointTimestamp.toDouble()
        eventSink.success(array)
    }


    /**
     * Accuracy changes are ignored, so nothing reaches the sink for them.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

}
