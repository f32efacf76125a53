package com.transsion.module.health.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.transsion.common.flutter.MainEngineManager

/**
 * Opened once a watch connects from the blood-oxygen about page: it hands over to the Flutter
 * blood-oxygen chart of the watch table (type 1, as the health card opens it) and closes.
 */
class BloodOxygenDataActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainEngineManager.openPage(this, "id_blood_oxygen", mapOf("type" to 1))
        finish()
    }
}
