package com.transsion.module.mine.view.activity

import android.app.Application
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.elvishew.xlog.XLog
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.mine.R
import com.transsion.module.mine.global.mineModule
import com.transsion.module.mine.view.fragment.MesFragment
import et.AppContextHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import mine.databinding.MesBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Personal body data; choosing a gender in its dialog stores and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(mineModule)
        }
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun storedGender() = runBlocking { DataStoreUtil.output(app, "key_gender", -1) }

    @Test
    fun choosingAGenderStoresAndShowsIt() {
        runBlocking { DataStoreUtil.input(app, "key_gender", 0) }
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        val form = person.supportFragmentManager.findFragmentById(R.id.fcv_mes) as MesFragment
        // the clock of a phone that has been up a while (the rows' clicks are debounced)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        DataBindingUtil.getBinding<MesBinding>(form.requireView())!!.itemGender.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = person.supportFragmentManager.findFragmentByTag("gender_dialog") as CurrencyDialog?
        assertNotNull("the gender dialog is shown", dialog)
        // the first row is female (code 2)
        val row = dialog!!.mBinding.modeGroup.getChildAt(0)
        row.findViewById<android.view.View>(com.transsion.common.R.id.ll_container)!!.performClick()
        var gender = -1
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            gender = storedGender()
            if (gender == 2) break
            Thread.sleep(20)
        }
        assertEquals(2, gender)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.mine_female), form.viewModel.mGenderText.value)
    }

    @Test
    fun aBirthdayTheDateFormatCannotReadIsRefused() {
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        val form = person.supportFragmentManager.findFragmentById(R.id.fcv_mes) as MesFragment
        assertEquals(false, runBlocking { form.viewModel.saveBirthdayToLocal("10/05/1990") })
    }
}
