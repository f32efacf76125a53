/*
 * An empty view model that only holds the Application through its base class.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
}
