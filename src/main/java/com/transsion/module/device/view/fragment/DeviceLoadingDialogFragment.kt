/*
 * Shows a loading dialog that the user cannot cancel. It inflates the loading layout and binds it
 * through DeviceItemRootBinding. The window is made transparent, full width, wrap-content height
 * and lightly dimmed. Touch-outside and back-key cancelling are blocked. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.transsion.module.device.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.device.databinding.DeviceItemRootBinding
import com.transsion.module.device.R

class DeviceLoadingDialogFragment : DialogFragment() {

	companion object {

		const val initialValue = 0
	}

	private var binding: DeviceItemRootBinding? = null
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DeviceItemRootBinding.bind(inflater.inflate(R.layout.device_dialog_loading, container, false))
		dialog?.run {
			// A dim amount of 0.2 leaves the screen behind the dialog mostly visible.
			window?.setDimAmount(0.2f)
			window?.run {
				setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				decorView.setBackgroundColor(Color.TRANSPARENT)
				// Assigning attributes back is what applies the new width and height to the
				// window.
				attributes = attributes.apply {
					width = WindowManager.LayoutParams.MATCH_PARENT
					height = WindowManager.LayoutParams.WRAP_CONTENT
				}
			}
		}
		dialog?.run {
			setCanceledOnTouchOutside(false)
			setCancelable(false)
			// The key listener receives key events before the dialog's default key handling.
			setOnKeyListener(DialogBackKeyListener())
		}
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the reference lets the old view hierarchy be collected while the fragment
		// instance lives on.
		binding = null
	}

}
