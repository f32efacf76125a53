package app.goal

/**
 * One row of the workout history: the sport's name ([valueRes]) and picture ([arrowRes]), the
 * main value ([title]) and date ([subtitle]), the source device's icon ([iconRes]) and a status
 * line: [primaryStatus] for distance sports, [secondaryStatus] for the others.
 */
class SportItemModel(
    @JvmField val valueRes: Int,
    @JvmField val subtitle: String,
    @JvmField val arrowRes: Int,
    @JvmField val title: String,
    @JvmField val secondaryStatus: String,
    @JvmField val primaryStatus: String,
    @JvmField val usePrimaryStatus: Boolean,
    @JvmField val iconRes: Int
)
