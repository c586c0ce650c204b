package location

/** How GetLocationUtil picks its provider: low power, high accuracy, or in between. */
enum class Priority { PRIORITY_SPEED, PRIORITY_ACCURACY, PRIORITY_BALANCED }
