package app.notification

import android.app.Application
import android.content.Context
import android.media.AudioManager

/**
 * The connector's media control: the phone's audio and the silent mode the connector restores on reset (the ringer
 * mode saved on entering it, null while not in it, and whether ring and music were muted before).
 */
class PushFeature(application: Application) {

    val audioManager: AudioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var savedRingerMode: Int? = null

    var ringIsMute: Boolean = false

    var musicIsMute: Boolean = false
}
