/*
 * Sends HTTP requests for a download mission. The probe fills in the mission's save path, name,
 * range support and length, and optionally saves the mission before it emits a marker value. The
 * config chooses a HEAD request or the other headers request. Any unsuccessful response becomes an
 * error.
 */
package unnamed

import io.reactivex.Maybe
import okhttp3.ResponseBody
import okhttp3.internal.http.HttpHeaders
import retrofit2.Response
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

object DownloadApi {
    private val api = RetrofitClient.get().create(RetrofitApi::class.java)

    /**
     * Both branches send "Range: bytes=0-", so a server that supports ranges can answer with 206.
     */
    fun probeDownload(mission: BindTarget): Maybe<Any> = (if (DownloadConfig.useHeadRequest()) {
        val header = Collections.singletonMap("Range", "bytes=0-")
        api.headHeaders(header, mission.mission.url)
    } else {
        val header = Collections.singletonMap("Range", "bytes=0-")
        api.fetchHeaders(header, mission.mission.url)
    }).flatMap { res: Response<Void> ->
        if (!res.isSuccessful) {
            throw RuntimeException(res.message())
        }

        mission.mission.savePath =
            if (mission.mission.savePath.isEmpty()) DownloadConfig.defaultSavePath() else mission.mission.savePath
        var name = mission.mission.saveName
        val url = mission.mission.url
        if (name.isEmpty()) {
            val disposition = res.headers().get("Content-Disposition")

            // The name comes from the lowercased Content-Disposition header. For example,
            // filename="a/b.apk" gives a_b.apk once the quotes are stripped and the slash is
            // replaced.
            name = disposition?.takeIf { it.isNotEmpty() }?.let { d ->
                val pattern = Pattern.compile(".*filename=(.*)")
                val matcher = pattern.matcher(d.lowercase(Locale.getDefault()))
                if (matcher.find()) {
                    val r = matcher.group(1)!!
                    val temp = if (r.startsWith("\"")) r.substring(1) else r
                    (if (temp.endsWith("\"")) temp.substring(0, temp.length - 1) else temp).replace(
                        "/",
                        "_"
                    )
                } else ""
            } ?: ""
            // If no name was found, the text after the URL's last slash is used. A URL that ends
            // in "/" leaves the name empty.
            if (name.isEmpty())
                name = url.substring(url.lastIndexOf('/') + 1)
        }

        mission.mission.saveName = name
        // Range support is true for a 206 status, or when Content-Range or Accept-Ranges is
        // non-empty.
        mission.mission.exists = res.isSuccessful
                && (res.code() == 206 || !res.headers().get("Content-Range").isNullOrEmpty()
                || !res.headers().get("Accept-Ranges").isNullOrEmpty())
        mission.contentLength = HttpHeaders.contentLength(res.headers())
        // This runs only after the save path and name above are set.
        mission.resolvedPath = mission.resolvePath()

        if (mission.persist)
            mission.dbActor.saveMission(mission)
        Maybe.just(ANY)
    }

    fun downloadRange(mission: BindTarget, range: String = ""): Maybe<Response<ResponseBody>> {
        // Without a range, only the content type is sent and the whole body is requested.
        val header = if (range.isEmpty()) Collections.singletonMap(
            "Content-Type",
            "application/octet-stream;charset=UTF-8"
        ) else mapOf(
            Pair("Range", range),
            Pair("Content-Type", "application/octet-stream;charset=UTF-8")
        )

        // The exception thrown here turns the Maybe into an error.
        return api.streamFile(header, mission.mission.url).doOnSuccess { res ->
            if (!res.isSuccessful) {
                throw RuntimeException(res.message())
            }
        }
    }
}
