package download

/** Where a dial file's download stands; each state names the dial's download URL. */
sealed class DialDownloadState(val url: String) {
    class Downloading(url: String, val progress: Int) : DialDownloadState(url)

    class Downloaded(url: String) : DialDownloadState(url)

    class Failed(url: String, val error: String) : DialDownloadState(url)
}
