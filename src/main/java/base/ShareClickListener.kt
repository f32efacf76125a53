package base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import com.transsion.common.utils.shareBitmap
import com.transsion.healthlife.R

/** Shares the fragment's card (its fl_share view) as a picture through the system chooser. */
class ShareClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val card = fragment.view?.findViewById<View>(R.id.fl_share) ?: return
        val bitmap = Bitmap.createBitmap(maxOf(card.width, 1), maxOf(card.height, 1), Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        fragment.requireContext().shareBitmap(bitmap, fragment.getString(R.string.sport_preview))
    }
}
