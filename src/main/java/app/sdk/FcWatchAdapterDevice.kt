package app.sdk

import android.content.Context
import app.watch3.StubTransHealthDevice

/**
 * The Topstep models' link adapter, built with the application. Only its construction is called
 * so far: it answers as the program's do-nothing device until the Fc SDK's connection is in.
 */
class FcWatchAdapter(@JvmField val context: Context) : StubTransHealthDevice()
