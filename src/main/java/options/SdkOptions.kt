package options

/** The MelriTec SDK's option flags, as FcSdkManager passes them to FcSDK.Builder. */
class SdkOptions(val flags: Int)
