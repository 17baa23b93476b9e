package unnamed

object CommonUtils {

    fun isHttp(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")
}
