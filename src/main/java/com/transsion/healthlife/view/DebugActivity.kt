/*
 * Builds a debug screen. onCreate finishes early under monkey testing; otherwise it looks up a
 * sensor, records in DataStore that this screen was opened, binds DebugActivityViewModel through
 * data binding, and attaches a listener to each button and radio group. All but one of these
 * listeners receive this activity. Its lateinit fields are therefore only usable once onCreate has
 * assigned them. onDestroy unregisters any stored heart-rate listener from the sensor manager.
 */
package com.transsion.healthlife.view

import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.debug.DebugActivityBinding
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ToolsUtil
import com.transsion.common.utils.applyLightSystemBars
import com.transsion.healthlife.viewmodel.DebugActivityViewModel
import healthui.ClickListenerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebugActivity : AppCompatActivity() {

    /**
     * Reading this field before onCreate inflates the binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DebugActivityBinding
    lateinit var mDebugViewModel: DebugActivityViewModel
    val logTag = "DebugActivity"

    var sensorManager: SensorManager? = null
    var oximetrySensor: Sensor? = null

    /**
     * Nullable so that onDestroy can tell whether there is a listener to unregister.
     */
    var heartRateSensorListener: HeartRateSensorListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The return is needed because finish() does not stop onCreate. Without it, the DataStore
        // write, binding and listeners would still run.
        if (ActivityManager.isUserAMonkey()) {
            finish()
            return
        }
        // The nullable cast gives null instead of throwing when no service is returned. Every
        // later use goes through ?.
        sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        // 获取血氧传感器
        oximetrySensor = sensorManager?.getDefaultSensor(65628)
        // Logs null when the device has no sensor of that type.
        LogUtil.logInfo("init mOximetrySensor:$oximetrySensor")

        applyLightSystemBars()

        // Runs the DataStore write on the IO dispatcher, off the main thread. The write is not
        // awaited before the UI is bound.
        lifecycleScope.launch(Dispatchers.IO) {
            DataStoreUtil.input(
                this@DebugActivity,
                "is_back_from_debug_act",
                true
            )
        }

        // 绑定视图和viewmodel
        mDebugViewModel = ViewModelProvider(this).get(DebugActivityViewModel::class.java)
        mBinding = DebugActivityBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData such as goalInfo would not push updates into the
        // layout.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mDebugViewModel
        setContentView(mBinding.root)
        // 设置点击监听
        mBinding.testButton.setOnClickListener(HeartBloodTestClickListener(this))
        mBinding.exportButton.setOnClickListener(ClickListenerAdapter(this, 1))
        mBinding.firstRadioGroup.setOnCheckedChangeListener(MapSwitchCheckedListener(this))
        mBinding.secondRadioGroup.setOnCheckedChangeListener(DebugModeCheckedListener(this))
        mBinding.stopButton.setOnClickListener(StopServiceClickListener(this))
        mBinding.loadButton.setOnClickListener(ThreeCircleGoalClickListener(this))
        mBinding.resumeButton.setOnClickListener(PlanCompleteClickListener())
        mBinding.refreshButton.setOnClickListener(DebugSensorClickListener(this))

        // Lets the status text scroll inside its own bounds instead of growing the view.
        mBinding.statusText.movementMethod = ScrollingMovementMethod.getInstance()
        // 默认值
        lifecycleScope.launch {
            // lifecycleScope uses the main dispatcher by default, so setText runs on the UI thread
            // after the view model call returns.
            mBinding.portField.setText(mDebugViewModel.getThreeCircleGoal())
        }
        val isOpenXLog = ToolsUtil.isPrintXLog()
        // The label offers the opposite of the current state. If XLog printing is on, it offers to
        // close it. postValue delivers the value asynchronously on the main thread.
        mDebugViewModel.goalInfo.postValue(if (isOpenXLog) "关闭XLog" else "打开XLog")

        mBinding.nextButton.setOnClickListener(SetProgressClickListener(this))
        mBinding.previousButton.setOnClickListener(OpenVpLogClickListener(this))
        mBinding.saveButton.setOnClickListener(AllSetNotifier(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field after unregistering means a second pass would find nothing to
        // unregister.
        heartRateSensorListener?.also {
            sensorManager?.unregisterListener(it)
            heartRateSensorListener = null
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

    }


}
