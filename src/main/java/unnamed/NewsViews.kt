package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** MovieDetailScreen's name for Navigator.NewReleaseItem, the "new release" row of a followed title. */
object NewsViews {
    @JvmStatic
    fun newsItem(item: NewsItem, composer: RealComposer, changed: Int) =
        Navigator.NewReleaseItem(item, Composer.of(composer), changed)
}
