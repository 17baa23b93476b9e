/*
 * Sends debug, error and verbose messages to android.util.Log under one fixed tag.
 */
package unnamed

import android.util.Log

class TaggedLogger private constructor(private val tag: String) {

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun e(message: String) {
        Log.e(tag, message)
    }

    fun v(message: String) {
        Log.v(tag, message)
    }

    companion object {
        private var defaultTag = "FloatingX"

        /**
         * Prefixes defaultTag and a hyphen: builder("Menu") logs under "FloatingX-Menu".
         */
        fun builder(tag: String): TaggedLogger {
            return TaggedLogger("$defaultTag-$tag")
        }
    }
}
