package app.device

/** What ConnectorFeature is, as its declaration names it; no caller names a member of it. */
interface AllSetNotifier
