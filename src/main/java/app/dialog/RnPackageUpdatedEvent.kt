package app.dialog

/** Sent (eventbus) when a new React Native offline package is unpacked and AppConfig.rnOfflinePath points at it. */
object RnPackageUpdatedEvent
