package app.settings

import app.route.RouteSpec

// The route specs ServiceProvider gives by index; no caller reads a member of them.
object DefaultSetting : RouteSpec
object ZoneSetting : RouteSpec
object SecuritySetting : RouteSpec
object ProfileSetting : RouteSpec
object WebSetting : RouteSpec
