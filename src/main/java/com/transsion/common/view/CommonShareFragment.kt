/*
 * Builds a shareable card screen: subclasses supply a content binding that is placed in the frame
 * container, plus optional flows that feed a device name and a background entry. A view model
 * shared with the activity holds the selected background index and an optional picked image Uri.
 * The observers keep the two apart: choosing a preset index clears the Uri, and loading a Uri sets
 * the index to -1. Picked images reach onCropResult, which first launches ImageCropper and then
 * stores the cropped Uri. Tapping the card draws the root layout into a bitmap and passes it to
 * shareBitmap.
 */
package com.transsion.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import et.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caltenex.ble.lordanix.dfu.a_2
import com.caltenex.c0.CommonHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.R
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getScreenWidthDp
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.utils.shareBitmap
import app.databinding.ShareBinding as ShareFragmentBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.toast.ShowToastTextRunnable
import app.toast.ToastHooks
import unnamed.QrCodeBitmaps
import androidx.viewbinding.ViewBinding
import java.util.Locale

/**
 * The outer binding is always ShareFragmentBinding, while T is only the subclass's inner content,
 * which createBinding(Context) builds and bindLifeCycle wires before it is added to
 * frameContainer.
 */
abstract class CommonShareFragment<T : ViewBinding> : SensorBindingFragment<ShareFragmentBinding>() ,
    ImageCropper.CropResultListener {

    abstract fun createBinding(context: Context): T
    abstract fun bindLifeCycle(binding: T)
    open fun getShareTextFlow(): Flow<String>? = null

    /**
     * Scoped to the activity, so the selection and the picked Uri outlive this fragment's view and
     * are shared with anything else using the same activity's view model.
     */
    private val viewModelDelegate by activityViewModels<CommonShareViewModel>()
    val viewModel: CommonShareViewModel get() = viewModelDelegate

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShareFragmentBinding {
        return ShareFragmentBinding.inflate(inflater, container, false)
    }

    open fun getShareTypeFlow(): Flow<Int>? {
        return null
    }

    abstract fun reportSecondShareClick()

    /**
     * The lookup by tag "photo_pick" stops activity recreation from adding a second
     * CommonPhotoFragment to the activity's fragment manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        val existingFragment = fm.findFragmentByTag("photo_pick")
        if (existingFragment == null) {
            transaction.add(CommonPhotoFragment(), "photo_pick")
            transaction.commit()
        }
        // ret records whether a saved Uri was restored. Only when none was restored and no
        // selection exists yet (index -1) does the default preset index 1 get chosen, so a
        // restored custom photo is not overwritten by a preset.
        var ret = false
        if (savedInstanceState != null) {
            val savedShareUri = savedInstanceState.getParcelable<Uri>("uri")
            if (savedShareUri != null) {
                viewModel.shareUri.postValue(savedShareUri)
                ret = true
            }
        }
        if (!ret && viewModel.getCurrentIndex() == -1) {
            viewModel.setCurrentIndex(1)
        }
    }

    /**
     * Persists the picked Uri so a custom background survives recreation. When there is none, the
     * key is removed so that onCreate cannot restore a stale one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val shareUri = viewModel.shareUri.value
        if (shareUri != null) {
            outState.putParcelable("uri", shareUri)
        } else {
            outState.remove("uri")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = viewModel
        val content = createBinding(requireContext())
        bindLifeCycle(content)
        // This runs after bindLifeCycle, so the subclass's content is wired before loginState is
        // posted.
        viewModel.loginState.postValue(true)
        mBinding.frameContainer.addView(content.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.shareIcon.setImageBitmap(QrCodeBitmaps.encodeQrCode(Contants.appDownloadUrl,"L","0",null))
        val mLayoutParams = mBinding.healthText.layoutParams as ConstraintLayout.LayoutParams
        // With no device name, the health text is centred vertically on iv_user. The text flow
        // below updates this for later names.
        if (TextUtils.isEmpty(mBinding.deviceNameText.text)){
             mLayoutParams.topToTop = R.id.iv_user
             mLayoutParams.bottomToBottom = R.id.iv_user
        }
        mBinding.cardContainer.setDebouncedClickListener {
            reportSecondShareClick()
            val bundle = Bundle()
            // "0" is reported when a custom photo is the background (index -1), and "1" when a
            // preset is selected.
            bundle.putString("button",if (viewModel.currentIndex.value==-1)"0" else "1")
            BaseLibLogger.INSTANCE.log("sendAthenaData:health_customize_share_page_share_button_cl")
            val tid = AthenaSender.athenaDeviceType
            // The event goes through a_2 only when a device type is known, and the type string
            // must parse as an Int.
            if (tid != null) {
                a_2.c("health_customize_share_page_share_button_cl", tid.toInt(), bundle)
            }
            val layout = mBinding.rootLayout
            // Uses the measured size of rootLayout, so the card has to have been laid out before
            // the click, or createBitmap receives zero dimensions.
            val bitmap = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layout.draw(canvas)
            val activity = requireActivity()
            activity.shareBitmap(bitmap, requireContext().getString(R.string.common_share))
        }
        val screenWidthDp = requireContext().getScreenWidthDp().toInt()
        // The ranges overlap at 600, and the first one matches. For example, 600dp gives 4 columns
        // at MATCH_PARENT width, 650dp gives 1 column at 124dp, and 800dp gives 2 columns at
        // 210dp.
        val spanCount = when (screenWidthDp) {
            in 0..600 -> 4
            in 600..700 -> 1
            else -> 2
        }
        val itemLayoutManager = GridLayoutManager(requireContext(), spanCount)
        mBinding.recyclerShare.layoutManager = itemLayoutManager
        val width = when (screenWidthDp) {
            in 0..600 -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
           in 600..700 -> {
                CommonHelpers.dpToPx(124f)
            }
            else -> {
                CommonHelpers.dpToPx(210f)
            }
        }
        mBinding.recyclerShare.apply {
            layoutParams.width = width
            requestLayout()
        }
        if(screenWidthDp>=600){
           // Enlarge the share card on wide screens, anchored at its leading edge
           val moveX = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
               0f
           }else{
               CommonHelpers.dpToPx(332f).toFloat()
            }
           val moveY = 0f
           mBinding.rootLayout.apply {
              pivotX = moveX
              pivotY = moveY
              scaleX = 1.295f
              scaleY = 1.295f
          }
        }
       // A change duration of zero means selection refreshes through notifyItemChanged redraw
       // without a cross-fade.
       mBinding.recyclerShare.itemAnimator?.changeDuration = 0
       mBinding.recyclerShare.adapter = SharePhotoAdapter(this, screenWidthDp,
           spanCount,R.layout.common_pic_select, viewModel.shareBackgrounds)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older value when a new one arrives. Each emitted
            // value replaces entry 1 of shareBackgrounds.
            getShareTypeFlow()?.collectLatest { index ->
                viewModel.shareBackgrounds.set(1, index)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getShareTextFlow()?.collectLatest { deviceName ->
                 mBinding.deviceNameText.visibility = if(TextUtils.isEmpty(deviceName))View.GONE else View.VISIBLE
                 mBinding.deviceNameText.text = deviceName
                // When a name is present, bottomToBottom is unset so the health text pins only to
                // the top of iv_user. Without a name it is centred again.
                if(TextUtils.isEmpty(deviceName)){
                    mLayoutParams.topToTop = R.id.iv_user
                    mLayoutParams.bottomToBottom = R.id.iv_user
                }else{
                    mLayoutParams.topToTop = R.id.iv_user
                    mLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        // Redraws the previously selected cell so that its selected state can update.
        viewModel.previousIndex.observe(viewLifecycleOwner) {
            mBinding.recyclerShare.adapter?.notifyItemChanged(it)
        }

        viewModel.currentIndex.observe(viewLifecycleOwner) { index ->
            LogUtil.logInfo("mCurSelectIndex $index")
            mBinding.recyclerShare.adapter?.notifyItemChanged(index)
            // A negative index means a custom photo, which has no preset resource. For a preset,
            // the Uri is cleared so that the photo and the preset never both count as the
            // background.
            if (index >= 0) {
                mBinding.bgImage.setImageResource(viewModel.shareBackgrounds.get(index))
                viewModel.shareUri.postValue(null)
            }
        }
        viewModel.shareUri.observe(viewLifecycleOwner) { uri ->
            if (uri == null) {
                // A null Uri is skipped, so clearing it from the index observer does not loop back
                // here.
                return@observe
            }
            LogUtil.logInfo("uri, $uri")
            // Disk and memory caches are skipped, so a new crop written to the same Uri is loaded
            // fresh.
            Glide.with(mBinding.bgImage).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mBinding.bgImage)
            // Setting the index to -1 marks the photo as the active background. The index observer
            // then skips resource loading because the index is negative.
            viewModel.setCurrentIndex(-1)
        }
    }

    override fun onCropResult(requestCode: Int, uri: Uri?) {
        // For codes 602 and 603, the picked image is sent to ImageCropper sized to bgImage, so the
        // crop matches the visible background's dimensions.
        if (requestCode == 602 || requestCode == 603) {
            if (uri == null) {
                return
            }
            // Checking viewDestroyed avoids touching mBinding after the view has gone, because
            // results can arrive late.
            if (viewDestroyed) {
                return
            }
            if (mBinding.bgImage.width <= 0 || mBinding.bgImage.height <= 0) {
                // Wait until the background image has been measured
                mBinding.bgImage.post {
                    ImageCropper.startCrop(requireActivity(), uri, mBinding.bgImage.width, mBinding.bgImage.height)
                }
                return
            }
            ImageCropper.startCrop(requireActivity(), uri, mBinding.bgImage.width, mBinding.bgImage.height)
        } else if (requestCode == 601) {
            // For code 601, a null Uri shows the "file not supported" toast on the main handler
            // with the application context. A non-null Uri is set directly, which triggers the Uri
            // observer above.
            if (uri == null) {
                val message = getString(R.string.common_file_not_support)
                val context = AppContextHolder.get()
                if (!TextUtils.isEmpty(message)) {
                    ToastHooks.mainHandler.post(ShowToastTextRunnable(message, context))
                }
                return
            }
            viewModel.shareUri.value = uri
        }
    }
}
