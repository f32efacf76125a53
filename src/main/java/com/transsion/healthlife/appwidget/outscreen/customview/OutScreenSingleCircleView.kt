/*
 * Plays a one-shot animation where a single ring with an icon and text turns into a three-ring
 * progress view, then sends a stored PendingIntent. A host fills a Bundle and calls
 * startAnim(Bundle). That method sets up the inflated child views and passes the parsed progress
 * data to the private startAnim, which waits for a nonzero size, then builds and starts a timed
 * AnimatorSet. The set is kept in mAnimatorSet so that cancelAnimatorSet, onDestroy and detaching
 * can cancel it. addIntent must run before the last converging animator ends or is cancelled,
 * because mPendingIntent is only read at that point.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.transsion.healthlife.appwidget.outscreen.R
import com.transsion.secondaryhome.TranResManager
import com.transsion.secondaryhome.view.TranRemoteInterface
import com.transsion.common.utils.CubicBezierInterpolator

class OutScreenSingleCircleView @JvmOverloads constructor(context: Context, attr: AttributeSet?= null) :
    FrameLayout(context, attr), TranRemoteInterface {

    /**
     * Set to false by isPlaySound with any nonzero value. It is read only when the animation
     * really starts, not when startAnim(Bundle) is called.
     */
    private var mIsPlaySound = true

    /**
     * Bundle keys that startAnim(Bundle) reads.
     */
    companion object{
        val key_icon="icon"
        val key_color="color"
        val key_index="index"
        val key_text="text"

        /**
         * JvmStatic lets Java callers use this as a static method; as a companion member it can
         * reach the private mAnimatorSet.
         */
        @JvmStatic
        fun cancelAnimatorSet(view: OutScreenSingleCircleView) {
            view.mAnimatorSet?.cancel()
        }
    }

    /**
     * The constructor inflates the layout and prepares the single ring and the three-ring view
     * before any data arrives. The three-ring images go in the order step, calories, time, the
     * same order as progress1, progress2 and progress3 in convergeAnim3.
     */
    init {
        id=4
        val view = TranResManager.from(context).inflate(
            TranResManager.getRemoteResId(
                context,
                R::class.java,
                5,
                R.layout.single_circle_anim
            ), this, false
        )
        // The view is inflated with attachToRoot false and added here, so the findRemoteViewId
        // lookups below only work after this call.
        addView(view)
        (findRemoteViewId(this,R.id.one_circle) as ThreeCircleView).mUseSingleMode = true
        (findRemoteViewId(this,R.id.one_circle) as ThreeCircleView).setFixedSize()
        (findRemoteViewId(this,R.id.iv_icon) as ImageView).setImageDrawable(null)

        (findRemoteViewId(this,R.id.three_circle) as ThreeCircleView).setFixedSize()
        (findRemoteViewId(this,R.id.three_circle) as ThreeCircleView).setImageResources(
            TranResManager.getRemoteResId(
                context,
                R::class.java,
                0,
                R.drawable.ic_step
            ),
            TranResManager.getRemoteResId(
                context,
                R::class.java,
                0,
                R.drawable.ic_calories
            ),
            TranResManager.getRemoteResId(
                context,
                R::class.java,
                0,
                R.drawable.ic_time
            )
        )
    }
    /**
     * Applies the bundle to the child views, then starts the sequence. It can be called before
     * layout, because the private overload waits for a size.
     */
    fun startAnim(bundle: Bundle){
        val color=bundle.getInt(key_color,0)
        val icon=bundle.getInt(key_icon,0)
        val index0=bundle.getInt(key_index,0)
        // Missing keys become 0 and an empty string. A color of 0 means the single ring keeps its
        // current color.
        val text=bundle.getString(key_text,"")
        (findRemoteViewId(this,R.id.three_circle) as ThreeCircleView).disable(index0)
        (findRemoteViewId(this,R.id.tv_text) as TextView).setText(text)
        // The progress values come from the same bundle. They also set mAlwaysDrawBg below, which
        // is true when any of the three is under 1f; for example, steps 1.0, calories 0.4 and time
        // 1.0 gives true.
        val data = Constants.parseData(bundle, ViewPagerData::class.java)
        Log.d(
            "startAnim",
            "$index0,$text,${data.timeProgress},${data.calProgress},${data.stepsProgress}"
        )
        (findRemoteViewId(this,R.id.three_circle) as ThreeCircleView).mAlwaysDrawBg =
            data.calProgress<1f||data.timeProgress<1f||data.stepsProgress<1f

        (findRemoteViewId(this,R.id.iv_icon) as ImageView).setImageResource(icon)
        if (color!=0){
            (findRemoteViewId(this,R.id.one_circle) as ThreeCircleView).setSingleModeColor(color)
        }
        // index0 picks both the icon's target row and the startRatio end value in the private
        // overload.
        startAnim(data,index0)
    }
    /**
     * The animation offsets use view positions and sizes, so it cannot run until the view has been
     * laid out.
     */
    private fun startAnim(threeCircleData: ViewPagerData, index:Int){
        // With a zero width or height, start is deferred to the next layout pass.
        if (width==0||height==0){
            addOnLayoutChangeListener(object : OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first so it fires only once. If the size is still
                    // zero, the retry registers a new listener.
                    removeOnLayoutChangeListener(this)
                    startAnim(threeCircleData, index)
                }
            })
        }else{
            // A sound failure is only logged, so the animation still runs.
            if (mIsPlaySound){
                kotlin.runCatching {
                    OutScreenUtils.play(context,"audio.mp3")
                }.onFailure {
                    Log.e("appwidget","startAnim sound error $it")
                }
            }
            val iconView = findRemoteViewId(this, R.id.iv_icon) as ImageView
            val textView = findRemoteViewId(this, R.id.tv_text) as TextView
            val oneCircleView = findRemoteViewId(this, R.id.one_circle) as ThreeCircleView
            // 初始缩小为 0.95f
            oneCircleView.scaleX=0.95f
            oneCircleView.scaleY=0.95f
            val threeCircleView = findRemoteViewId(this, R.id.three_circle) as ThreeCircleView
            // The three-ring view stays GONE until convergeAnim3 starts, and the text starts
            // transparent for its fade-in. The 0.95f scale set above matches the start of
            // circleScaleAnim.
            threeCircleView.visibility=View.GONE
            textView.alpha=0f
            //1:icon的缩放动画 333ms from:137% to:100%
            val icon37Up = ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("scaleY", 1.37f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1.37f, 1f)
            ).setDuration(333)
            icon37Up.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
            //2:icon放大动画 257ms from 100%to 116%
            val icon16Up = ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("scaleY", 1.16f),
                PropertyValuesHolder.ofFloat("scaleX", 1.16f)
            ).setDuration(257)
            // icon16Up lists only end values, so ObjectAnimator takes its start from the icon's
            // scale when it begins, which is 1f after icon37Up.
            icon16Up.interpolator=CubicBezierInterpolator(0.59f,0f,0.41f,1f)

//            4: 步数文本的出现动画 166ms from 0% to 100%
            val textAlpha0to1 = ObjectAnimator.ofPropertyValuesHolder(
                textView,
                PropertyValuesHolder.ofFloat("alpha", 0f,1f)
            ).setDuration(166)
            textAlpha0to1.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
//            3：步数背景进度条增长动画 500ms from:0%to:100%
            val ringProgress0To100 = ObjectAnimator.ofPropertyValuesHolder(
                oneCircleView, PropertyValuesHolder.ofFloat("progress1", 0f, 1f),
            ).setDuration(500)
            // Property names such as progress1, startRatio and startPos1 are turned by
            // ObjectAnimator into setter calls (setProgress1 and so on) on ThreeCircleView, so
            // they must match public setters there.
            ringProgress0To100.interpolator=CubicBezierInterpolator(0.33f,0f,0.67f,1f)
//            5: 步数文本的消失动画 333ms from 100% to 0%
            val textAlpha1To0 = ObjectAnimator.ofPropertyValuesHolder(
                textView,
                PropertyValuesHolder.ofFloat("alpha", 1f,0f)
            ).setDuration(333)
            textAlpha1To0.interpolator=CubicBezierInterpolator(0.33f,0f,0.67f,1f)
//            6：icon的缩小动画 500ms，比例由icon的宽决定
            val icon36Or56Ratio = ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("scaleY", oneCircleView.iconSize / iconView.width.toFloat()),
                PropertyValuesHolder.ofFloat("scaleX", oneCircleView.iconSize / iconView.width.toFloat())
            ).setDuration(500)
            // The icon shrinks to the ring's icon size. For example, an iconSize of 24 and an icon
            // width of 60 give a scale of 0.4.
            icon36Or56Ratio.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
            //7：icon的移动动画 360ms
            val padding=oneCircleView.padding
            // The target row depends on index. Index 0 sits at the ring's top, index 1 is one
            // padding lower and any other index is two paddings lower. Only the first two add
            // dp2Px(0.33f).
            val finalY=if (index==0){
                oneCircleView.top+dp2Px(0.33f).toFloat()//相对位置
            }else if (index==1){
                oneCircleView.top+padding+ dp2Px(0.33f).toFloat()//相对位置
            }else{
                oneCircleView.top+padding*2
            }
            // For example, at density 3 with index 1, a ring top of 10 and padding 20, finalY is
            // 31. With an icon top of 50, an icon height of 60 and an iconSize of 24, translationY
            // is 31 − 50 − 18 − 5 = −42.
            val translationY=finalY-iconView.top-(iconView.height-oneCircleView.iconSize)/2f-dp2Px(1.5f)
            val iconTranslationY =ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("translationY", 0f,translationY)
            ).setDuration(360)
            iconTranslationY.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
//            8：步数圆缩放动画 333ms 0.95倍-->1，以及startRatio
            val circleScaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                oneCircleView,
                PropertyValuesHolder.ofFloat("startRatio",1f,when(index){
                    0->0f
                    1->padding.toFloat()
                    else->padding*2.toFloat()
                }),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f)
            ).setDuration(333)
            // startRatio goes from 1f to 0, padding or 2 × padding, matching the row that finalY
            // chose.
            circleScaleAnim.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
//            9：聚合动画 433ms ，延迟33
            val startPos = -translationY.toInt()
            val convergeAnim1 = ObjectAnimator.ofPropertyValuesHolder(
                threeCircleView,
                PropertyValuesHolder.ofInt("startPos1", startPos, 0)
            ).setDuration(433)
            // The 33 ms delay applies to all three converge animators, but not to iconTranslationY
            // or circleScaleAnim.
            convergeAnim1.startDelay=33
            convergeAnim1.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
//            聚合动画 startPos2/startPos3 433ms，延迟33
            val convergeAnim2 = ObjectAnimator.ofPropertyValuesHolder(
                threeCircleView,
                PropertyValuesHolder.ofInt("startPos2", startPos, 0),
                PropertyValuesHolder.ofInt("startPos3", startPos, 0)
            ).setDuration(433)
            convergeAnim2.startDelay=33
            convergeAnim2.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
            convergeAnim2.addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    Log.d("OutScreenSingleCircleView","onAnimationStart")
                }
                // The entries disabled through disable(index0) are cleared, and the single icon is
                // hidden once the rings have merged.
                override fun onAnimationEnd(animation: Animator) {
                    threeCircleView.mDisableArray?.clear()
                    iconView.visibility=INVISIBLE
                }
                override fun onAnimationCancel(animation: Animator) {
                    Log.d("OutScreenSingleCircleView","onAnimationCancel")
                }
                override fun onAnimationRepeat(animation: Animator) {
                    Log.d("OutScreenSingleCircleView","onAnimationRepeat")
                }
            })
//            10: 过渡合并为三个环的进度动画 533ms，延迟33
            val convergeAnim3 = ObjectAnimator.ofPropertyValuesHolder(
                threeCircleView,
                PropertyValuesHolder.ofFloat("progress1", 0f, threeCircleData.stepsProgress),
                PropertyValuesHolder.ofFloat("progress2", 0f, threeCircleData.calProgress),
                PropertyValuesHolder.ofFloat("progress3", 0f, threeCircleData.timeProgress),
                PropertyValuesHolder.ofFloat("alpha", 0f,1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f)
            ).setDuration(533)
            convergeAnim3.startDelay=33
            convergeAnim3.interpolator=CubicBezierInterpolator(0.2f,0f,0.1f,1f)
            // Timeline from start: icon37Up runs 0–333 ms, textAlpha0to1 100–266, icon16Up
            // 333–590, ringProgress0To100 590–1090, textAlpha1To0 1090–1423, icon36Or56Ratio
            // 1090–1590. After that, iconTranslationY runs 1590–1950, circleScaleAnim 1590–1923,
            // convergeAnim1 and convergeAnim2 1623–2056, and convergeAnim3 1623–2156.
            mAnimatorSet= AnimatorSet()
            mAnimatorSet?.play(icon16Up)?.after(icon37Up)
            // after(100) with a number delays textAlpha0to1 by 100 ms from the set's start, not
            // after another animator.
            mAnimatorSet?.play(textAlpha0to1)?.after(100)
            mAnimatorSet?.play(ringProgress0To100)?.after(icon16Up)
            mAnimatorSet?.play(textAlpha1To0)?.after(ringProgress0To100)
            mAnimatorSet?.play(icon36Or56Ratio)?.after(ringProgress0To100)
            // These five animators start together once icon36Or56Ratio ends. Each one's own
            // startDelay still applies.
            mAnimatorSet?.play(convergeAnim3)?.with(convergeAnim1)?.with(convergeAnim2)?.with(iconTranslationY)?.with(circleScaleAnim)?.after(icon36Or56Ratio)
            mAnimatorSet?.start()
            convergeAnim3.addListener(object :Animator.AnimatorListener{
                // Reset on each start so that a later run of the same animator is not blocked.
                private var mCancelled=false
                override fun onAnimationStart(animation: Animator) {
                    mCancelled=false
                    // convergeAnim3 是虚拟点，并不代表这个动画最后才运行
                    threeCircleView.visibility=View.VISIBLE
                    textView.visibility=View.INVISIBLE
                }
                // The pending intent is sent once, when the sequence ends or when it is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled animator reports cancel and then end, and cancel has already
                    // sent the intent. This flag keeps the intent from being sent twice.
                    if (mCancelled) return
                    try {
                        println("gsa onAnimationEnd $mPendingIntent")
                        mPendingIntent?.send()
                    }catch (t:Throwable){
                        Log.e("OutScreenSingleCircleView","onAnimationEnd send error $t")
                    }
                }
                // A cancel, from cancelAnimatorSet, onDestroy or detaching, still sends the
                // intent. Send errors are logged and not rethrown.
                override fun onAnimationCancel(animation: Animator) {
                    mCancelled=true
                    try {
                        println("gsa onAnimationCancel $mPendingIntent")
                        mPendingIntent?.send()
                    }catch (t:Throwable){
                        Log.e("OutScreenSingleCircleView","onAnimationCancel send error $t")
                    }
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }
    /**
     * Replaced on each started run, and read by each cancel path.
     */
    private var mAnimatorSet: AnimatorSet?=null
    /**
     * Rounds to the nearest pixel. For example, 1.5 dp at density 3 gives 4.5 + 0.5 = 5.0, which
     * becomes 5, and 0.33 dp at density 3 gives 1.49, which becomes 1.
     */
    private fun dp2Px(dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
    /**
     * Read only inside convergeAnim3's listener, so the latest value set before that point is the
     * one sent.
     */
    internal var mPendingIntent: PendingIntent?=null
    fun addIntent(pendingIntent: PendingIntent) {
        println("gsa pendingIntent")
        mPendingIntent = pendingIntent
    }
    fun isPlaySound(isPlay:Int){
      // 0 turns sound on, and any other value turns it off.
      mIsPlaySound=isPlay==0
    }
    override fun onDestroy() {
        // Posting defers the cancel to the view's message queue instead of running it inside this
        // callback.
        post {
            mAnimatorSet?.cancel()
        }
    }
    override fun onActivityResume() {
        Log.d(OutScreenSingleCircleView::class.java.name, "onActivityResume")
    }
    override fun onActivityPause() {
        Log.d(OutScreenSingleCircleView::class.java.name, "onActivityPause")
    }
    override fun onPreShow() {
        Log.d(OutScreenSingleCircleView::class.java.name, "onPreShow")
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels right away on detach, which also sends the pending intent if convergeAnim3 is
        // cancelled.
        mAnimatorSet?.cancel()
    }
    override fun onShow() {
        Log.d(OutScreenSingleCircleView::class.java.name, "onShow")

    }
    override fun onDismiss() {
        Log.d(OutScreenSingleCircleView::class.java.name, "onDismiss")
    }
}
