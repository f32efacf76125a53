/*
 * Declares a Koin module that wires up the device feature. Two service-provider interfaces are
 * looked up once through ServiceLoader and kept as singletons. Each listed view model is built on
 * request, and its constructor arguments are resolved by type with get(). Koin creates a single
 * lazily by default, so the ServiceLoader lookup runs only when something first asks for that
 * interface.
 */
package com.transsion.module.device.global

import com.transsion.module.device.viewmodel.AlarmViewModel
import com.transsion.module.device.viewmodel.AppListViewModel
import com.transsion.module.device.viewmodel.CallInViewModel
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.module.device.viewmodel.DeviceScanViewModel
import com.transsion.module.device.viewmodel.UpdateViewModel
import com.transsion.module.device.viewmodel.ZenViewModel
import com.transsion.module.device.viewmodel.SwitchViewModel
import com.transsion.module.device.viewmodel.ApplicationViewModel
import com.transsion.module.device.viewmodel.BrightScreenViewModel
import com.transsion.spi.device.IDeviceSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.util.ServiceLoader

val deviceModule: Module = module {
        single<IDeviceManagerSpi> {
            // first() takes whichever provider the class loader lists first and throws
            // NoSuchElementException when none is found, so resolving any view model that depends
            // on this interface then fails.
            ServiceLoader.load(IDeviceManagerSpi::class.java, Scope::class.java.classLoader).first()
        }
        single<IDeviceSpi> {
            ServiceLoader.load(IDeviceSpi::class.java, Scope::class.java.classLoader).first()
        }
        // The Application passed through get() is not declared in this module, so it has to be
        // registered elsewhere in the Koin graph before any of these view models can resolve.
        viewModel {
            SwitchViewModel(
                application = get()
            )
        }
        viewModel {
            DeviceScanViewModel(
                mDeviceManagerSpi = get(), application = get()
            )
        }
        viewModel {
            DeviceConnectedListViewModel(
                deviceManager = get(), application = get()
            )
        }
        viewModel {
            AlarmViewModel(
                application = get(), iDeviceManagerSpi = get()
            )
        }
        viewModel {
            ApplicationViewModel(application = get())
        }
        viewModel {
            UpdateViewModel(application = get(), mIDeviceManagerSpi = get())
        }
        viewModel {
            CallInViewModel(application = get(), iDeviceManagerSpi = get())
        }
        viewModel {
            AppListViewModel(application = get(), iDeviceManagerSpi = get())
        }
        viewModel {
            ZenViewModel(application = get(), deviceManager = get())
        }
        viewModel {
            BrightScreenViewModel(application = get(), deviceManager = get())
        }
        // These entries name their classes through package prefixes rather than imports but
        // resolve their arguments the same way as the entries above.
        viewModel { viewmodel.DeviceViewModel(application = get(), deviceManager = get()) }
        viewModel { vd.DeviceConnectedViewModel(application = get(), deviceManager = get()) }
        viewModel { viewmodel.DeviceBannerViewModel(application = get()) }
        viewModel { viewmodel.DialCenterViewModel(deviceManager = get()) }
        viewModel { viewmodel.DialCenterDetailViewModel(application = get()) }
        viewModel { viewmodel.DialCenterMyViewModel(application = get()) }
        viewModel { viewmodel.DialCenterRecommendViewModel(application = get(), deviceManager = get()) }
        viewModel { viewmodel.UploadWatchDialViewModel(deviceManager = get()) }
    }
