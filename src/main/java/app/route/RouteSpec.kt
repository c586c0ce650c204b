package app.route

/** What ServiceProvider's route indices (13-17) give: one of the app.settings objects. Nothing reads a member. */
interface RouteSpec
