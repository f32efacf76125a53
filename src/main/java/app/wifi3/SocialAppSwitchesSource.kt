package app.wifi3

/** A scan callback that KolunScanHelper keeps while its scan is active. */
interface SocialAppSwitchesSource
