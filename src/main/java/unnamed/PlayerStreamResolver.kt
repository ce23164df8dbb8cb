/*
 * Builds a stream URL from the configured account and the player's request, then loads it into the
 * player and starts playback. Before loading, it resolves redirects. Movies and series are
 * resolved on every run. Live streams use a per-stream cache in "live_redirects.json", which is
 * refreshed only when skipRedirectCache is set. The file lives in AppRuntime.store and is shared
 * across runs, so writes to it happen under a lock on that store.
 */
package unnamed

import android.net.Uri
import com.jaltatia.mobile.player.PlayerActivity
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

class PlayerStreamResolver(
    private val playerActivity: PlayerActivity,
    private val skipRedirectCache: Boolean,
    private val startPosition: Long,
) : suspend (Hl) -> Unit {

    override suspend fun invoke(scope: Hl) {
        // Clears any earlier message before a new attempt.
        playerActivity.messageText.setValue(null)

        val req = playerActivity.req
        // With no profile the coroutine fails here and the player is never touched.
        val base = AppRuntime.repository?.profile
            ?: throw IllegalStateException("Pas de compte configuré")

        // Example: serverUrl S, user u, password p, streamId 42, a MOVIE with no extension gives
        // "S/movie/u/p/42.mp4". LIVE always ends in ".ts", whatever the extension is.
        val url: String = when (req.type) {
            ContentCategory.MOVIE   -> "${base.serverUrl}/movie/${base.login.username}/${base.login.password}/${req.streamId}.${req.extension ?: "mp4"}"
            ContentCategory.SERIES  -> "${base.serverUrl}/series/${base.login.username}/${base.login.password}/${req.streamId}.${req.extension ?: "mp4"}"
            ContentCategory.LIVE    -> "${base.serverUrl}/live/${base.login.username}/${base.login.password}/${req.streamId}.ts"
        }

        // Movie and series redirects are resolved on every play; any failure but a cancellation
        // falls back to the unresolved URL.
        val resolved: String =
            if (req.type != ContentCategory.LIVE) {
                try {
                    rE.P(nq.b, RedirectResolveTask(url, null))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    url
                }
            } else {
                // When set, a fresh resolve is done and written back; otherwise only the cache is
                // read.
                if (skipRedirectCache) {
                    val fetched = try {
                        rE.P(nq.b, RedirectResolveTask(url, null))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        url
                    }
                    // A failed fetch returns the URL unchanged, so only a real redirect is stored.
                    if (fetched != url) {
                        val store = AppRuntime.store
                        val id = playerActivity.req.streamId
                        // Holding the store's lock keeps this load, put and save from interleaving
                        // with other blocks that lock the same object.
                        synchronized(store) {
                            val cache = store.loadJsonObject("live_redirects.json")
                            cache.put(
                                id.toString(),
                                JSONObject()
                                    .put("url", fetched)
                                    .put("at", System.currentTimeMillis()),
                            )
                            store.saveString("live_redirects.json", cache.toString())
                        }
                    }
                    fetched
                } else {
                    val store = AppRuntime.store
                    val cache = store.loadJsonObject("live_redirects.json")
                    val entry =
                        cache.optJSONObject(req.streamId.toString())
                    val cachedUrl: String? =
                        if (entry == null) null
                        else {
                            val u = entry.optString("url")
                            if (u.isBlank()) null
                            // cached redirects expire after six hours
                            else if (System.currentTimeMillis() -
                                entry.optLong("at") >= 21_600_000L
                            ) null
                            else u
                        }
                    // A missing, blank or expired entry plays the unresolved URL without fetching.
                    cachedUrl ?: url
                }
            }

        // If there is no player, the resolved URL is dropped and nothing plays.
        val player: yu = playerActivity.player ?: return
        val current = playerActivity.req
        val title = current.title
        val subtitle = current.subtitle
        val clipping = T5()
        Ft()
        val uri = Uri.parse(resolved)
        val path = Uri.parse(resolved).path
        // Only the path is checked, so a query string after ".m3u8" does not hide the HLS type;
        // any other path leaves the type null.
        val mime =
            if ((path ?: "").endsWith(".m3u8")) "application/x-mpegURL" else null
        // Metadata is built only when there is a title; otherwise XM.A is used below.
        val metadata: XM? =
            if (title != null) {
                val builder = WM()
                builder.a = title
                builder.e = subtitle
                XM(builder)
            } else {
                null
            }
        val item = if (uri != null) {
            QM(
                uri,
                mime,
                null,
                emptyList<Any>(),
                w20.n,
                -9223372036854775807L,
            )
        } else {
            null
        }
        val source = TM("", MM(clipping), item, PM(OM()), metadata ?: XM.A, RM.a)
        player.u(source)
        player.U()
        // A start position of zero or less is not passed to p.
        if (startPosition > 0L) player.p(startPosition, 5)
        player.a0(true)
    }
}
