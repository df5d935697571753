/*
 * Holds the settings for one download: the source URL, the file name, the target folder and
 * whether it may resume or overwrite. Equality and hashing depend on tag alone.
 */
package unnamed

open class DownloadMission(var url: String) {
    var saveName: String = ""
    var savePath: String = ""
    /**
     * Defaults to the URL. Unless the tag-taking constructor sets another value, two missions
     * built from the same URL compare equal.
     */
    var tag: String = url
    var resumable = true
    var exists: Boolean? = null
    var overwrite = false

    constructor(url: String, saveName: String, savePath: String, overwrite: Boolean, resumable: Boolean) : this(url) {
        this.saveName = saveName
        this.savePath = savePath
        this.overwrite = overwrite
        this.resumable = resumable
    }

    constructor(url: String, saveName: String, savePath: String, exists: Boolean?, tag: String, overwrite: Boolean = false, resumable: Boolean = true) : this(url) {
        this.saveName = saveName
        this.savePath = savePath
        this.exists = exists
        this.tag = tag
        this.overwrite = overwrite
        this.resumable = resumable
    }

    /**
     * Name, path, URL and flags are ignored here, so two missions with one tag count as duplicates
     * in sets and maps.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        val el = o as DownloadMission
        return tag.equals(el.tag)
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
