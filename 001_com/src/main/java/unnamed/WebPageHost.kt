/*
 * Lets a page receive a web page's title, which may be null.
 */
package unnamed

/** 显示网页标题的页面 */
interface WebPageHost {
    fun setWebTitle(s: String?)
}
