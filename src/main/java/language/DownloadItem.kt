package language

/**
 * One row of ApplicationClass's download list: the URL being fetched and the file it is saved as
 * (directoryPath/name).
 */
data class DownloadItem(
    val url: String,
    val directoryPath: String,
    val name: String
)
