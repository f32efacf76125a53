/*
 * Draws a horizontal bar split into colored segments, each as wide as its num's share of the
 * total. Segments are painted into an offscreen bitmap: first a rounded rectangle mask, then each
 * block's rectangle in SRC_IN mode, so the colors show only inside the rounded corners. Blocks
 * given before the first measure wait in mBlockList until onMeasure creates the bitmap and draws
 * them. After that, setBlockList draws straight into the bitmap and onDraw only copies the bitmap
 * to the screen.
 */
package com.sybenex.widgetlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import app.ui.click.ProgressBlock

/**
 * 按各块数值占总数的比例，在圆角条上依次绘制各块颜色
 */
class LinearDistributionView constructor(context: Context) : View(context) {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bitmap: Bitmap? = null
    var mBlockList: MutableList<ProgressBlock>? = null
    var mTotal = 0

    fun setBlockList(blockList: MutableList<ProgressBlock>) {
        // An empty list is ignored, and the bar keeps whatever it showed before.
        if (blockList.isEmpty()) return
        mTotal = 0
        blockList.forEach {
            mTotal += it.num
        }
        if (bitmap != null) {
            bitmap?.let { bap ->
                val canvas = Canvas(bap)
                // The xfermode is cleared so the mask is drawn normally; the bitmap is not erased,
                // so new segments paint over the old ones.
                mPaint.xfermode = null
                canvas.drawRoundRect(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    12f,
                    12f,
                    mPaint
                )
                mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                var endLeft = 0f
                var endRight = 0f
                blockList.forEachIndexed { _, progressBlock ->
                    endRight = endLeft + width.toFloat() * progressBlock.num / mTotal
                    mPaint.color = progressBlock.color
                    canvas.drawRect(endLeft, 0f, endRight, height.toFloat(), mPaint)
                    endLeft = endRight
                }
                postInvalidate()
            }
        } else {
            mBlockList = blockList
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Before the first measure there is no bitmap, so nothing is drawn.
        bitmap?.let {
            mPaint.xfermode = null
            canvas?.drawBitmap(it, 0f, 0f, mPaint)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
        // The bitmap is created only once, at the first nonzero size; later size changes keep the
        // same bitmap.
        if (bitmap == null && width > 0 && height > 0) {
            val bp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bp)
            mBlockList?.let { list ->
                mPaint.xfermode = null
                canvas.drawRoundRect(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    12f,
                    12f,
                    mPaint
                )
                mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                var endLeft = 0f
                var endRight = 0f
                list.forEachIndexed { _, progressBlock ->
                    endRight = endLeft + progressBlock.num * width.toFloat() / mTotal
                    mPaint.color = progressBlock.color
                    canvas.drawRect(endLeft, 0f, endRight, height.toFloat(), mPaint)
                    endLeft = endRight
                }
            }
            // The pending list is dropped once it is drawn, so later calls take the bitmap path.
            mBlockList = null

            bitmap = bp
        }
    }
}
