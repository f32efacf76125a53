package app.notification

import android.app.Application
import app.device.DeviceFeature
import connector.ConnectorImpl

/** The connector's music control, built on the link and the message feature; no file calls a member of it. */
class SyncFeature(application: Application, connector: ConnectorImpl, messageFeature: DeviceFeature)
