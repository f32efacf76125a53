/*
 * Root container of a remotely shown card: it reports lifecycle events and applies updates that
 * arrive as bundles. Lifecycle callbacks are forwarded to ViewLifecycle, and show and dismiss also
 * fire the pending intents registered through the add methods. onRemoteReceive decodes a bundle
 * with OutScreenViewAnimator and, on the view's queue, applies text, animations, visibility and
 * images to children by view id. The hierarchy listener set in init turns a child added after
 * addIntent into a load-complete notice.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.transsion.healthlife.appwidget.outscreen.R
import com.transsion.secondaryhome.TranResManager
import com.transsion.secondaryhome.view.StandRemoteViews
import java.lang.reflect.Method

@Keep
class RootRemoteView(context: Context) : StandRemoteViews(context),
    ViewGroup.OnHierarchyChangeListener {

    private var dismissIntent: PendingIntent? = null
    private var showIntent: PendingIntent? = null
    private var pendingIntent3: PendingIntent? = null
    private var viewLoadedCompleteNotifyIntent: PendingIntent? = null


    init {
        println("gsa RootRemoteView")
        this.id = 0x00000001
        // Listens to its own hierarchy so that onChildViewAdded sees views added by replaceView.
        setOnHierarchyChangeListener(this)
    }



    fun addDismissIntent(dismissIntent: PendingIntent?) {
        Log.d("gsa", "rootview addDismissIntent")
        this.dismissIntent = dismissIntent
    }

    fun addIntent(pendingIntent: PendingIntent) {
        Log.d("gsa", "rootview addIntent")
        // If children already exist, the load-complete notice goes out at once. The intent is kept
        // either way, and onChildViewAdded sends it on the next added child and then clears it.
        if (childCount > 0){
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }
        viewLoadedCompleteNotifyIntent = pendingIntent
    }

    fun addIntent3(pendingIntent3: PendingIntent?) {
        Log.d("gsa", "rootview addIntent3")
        this.pendingIntent3 = pendingIntent3
    }

    fun addShowIntent(showIntent: PendingIntent?) {
        Log.d("gsa", "rootview addLifecycleIntent")
        this.showIntent = showIntent
        // When ViewLifecycle reports the card visible, the show intent is sent immediately, and
        // runCatching swallows any failure. onShow sends it again on each later show.
        if (ViewLifecycle.isCardVisible) {
            runCatching {
                this.showIntent?.send()
            }
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        println("gsa onActivityResume")
        ViewLifecycle.onActivityResume()
    }

    override fun onChildViewAdded(parent: View, child: View) {
        Log.d("gsa", "onChildViewAdded")
        // The field is cleared only after a successful send, so a cancelled intent is tried again
        // on the next child.
        viewLoadedCompleteNotifyIntent?.run {
            try {
                this.send()
                viewLoadedCompleteNotifyIntent = null
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        Log.d(RootRemoteView::class.java.name, "onChildViewRemoved")
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewLifecycle.onDestroy()
        println("gsa onDestroy")
    }

    override fun onDismiss() {
        super.onDismiss()
        println("gsa onDismiss")
        // ViewLifecycle is told first, then the dismiss intent fires. A cancelled intent is only
        // printed.
        ViewLifecycle.onDismiss()
        try {
            dismissIntent?.send()
        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
        }
    }

    override fun onPreShow() {
        super.onPreShow()
        println("gsa onPreShow")
        ViewLifecycle.onPreShow()
    }

    override fun onRemoteReceive(bundle: Bundle) {
        println("gsa onRemoteReceive $bundle")
        val updateAction = OutScreenViewAnimator.getFromBundle(bundle)
        // When getFromBundle returns null, nothing is applied.
        updateAction?.run {
            // Posted so the updates run on the view's thread. Each list may be null and is then
            // skipped. The updates apply in order: text, animations, visibility, images.
            post {
                textBean?.forEach {
                    setText(it.viewId, it.text)
                }
                animatorBean?.forEach {
                    OutScreenViewAnimator.startAnimator(this@RootRemoteView, it, null)
                }
                visibilityBean?.forEach {
                    setVisibility(it.viewId, it.visibility)
                }
                imageBean?.forEach {
                    setImage(it.viewId, it.res)
                }
            }
        }
    }

    override fun onShow() {
        super.onShow()
        println("gsa onShow")
        ViewLifecycle.onShow()
        try {
            // Sent on every show, not only the first. A cancelled intent is logged.
            showIntent?.send()
        } catch (e: PendingIntent.CanceledException) {
            Log.e(RootRemoteView::class.java.simpleName, e.message.toString())
        }


    }

    fun replaceView(it: Int?) {
        // Inflates with this view as the parent for layout params but without attaching. addView
        // then adds the child, which triggers onChildViewAdded. A null id throws
        // NullPointerException here.
        val templateView = TranResManager.from(context).inflate(it!!, this@RootRemoteView, false)
        addView(templateView)
    }


    /**
     * viewId is a view id and resId a resource id remapped via getRemoteResId. A missing view or
     * a non-ImageView is only logged.
     */
    fun setImage(viewId: Int, resId: Int) {
        try {
            val view = findViewById<View>(viewId)
            (view as ImageView).setImageResource(
                TranResManager.getRemoteResId(
                    context, R::class.java, 0, resId
                )
            )
        } catch (e: Exception) {
            Log.e(RootRemoteView::class.java.simpleName, e.message.toString())
        }
    }

    fun setProperty(propertyBean: PropertyBean) {
        try {
            // Looks up a method declared on View itself that takes one int; for example, name
            // setVisibility with value 8 hides the view. Methods declared only in subclasses are
            // not found, and any failure, including a missing view, is logged.
            val declaredMethod: Method = View::class.java.getDeclaredMethod(
                propertyBean.name, Int::class.java
            )
            // Allows non-public View methods to be invoked as well.
            declaredMethod.isAccessible = true
            declaredMethod.invoke(findViewById<View>(propertyBean.viewId), propertyBean.value)
        } catch (e: Exception) {
            Log.e(RootRemoteView::class.java.simpleName, e.message.toString())
        }
    }

    fun setText(viewId: Int, text: String?) {
        try {
            // A missing view or a view that is not a TextView fails the cast, and the catch only
            // logs it.
            val view = findViewById<View>(viewId)
            (view as TextView).text = text
        } catch (e: Exception) {
            Log.e(RootRemoteView::class.java.simpleName, e.message.toString())
        }
    }

    fun setVisibility(viewId: Int, visibility: Int) {
        try {
            val view = findViewById<View>(viewId)
            // !! turns a missing view into an exception, which the catch then logs.
            view!!.visibility = visibility
        } catch (e: Exception) {
            Log.e(RootRemoteView::class.java.simpleName, e.message.toString())
        }
    }
}
