package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

/*
 * Resolves a font either from a font resource or from a theme attribute that points to one.
 */
@CheckResult
fun MaterialDialog.font(
    @FontRes res: Int? = null,
    @AttrRes attr: Int? = null
): Typeface? {
    // Exactly one of attr and res is expected; res wins if it is set.
    MDUtil.assertOneSet("font", attr, res)
    return if (res != null) {
        safeGetFont(windowContext, res)
    } else {
        val array = windowContext.theme.obtainStyledAttributes(intArrayOf(requireNotNull(attr)))
        try {
            val resId = array.getResourceId(0, 0)
            // An unset attribute, or one that is not a resource reference, gives 0, so return null
            // rather than loading id 0.
            if (resId == 0) return null
            safeGetFont(windowContext, resId)
        } finally {
            array.recycle()
        }
    }
}

/* Loads the font, returning null instead of propagating any failure. */
private fun safeGetFont(
    context: Context,
    @FontRes resId: Int
): Typeface? {
    return try {
        ResourcesCompat.getFont(context, resId)
    } catch (e: Throwable) {
        // Any load failure becomes null.
        e.printStackTrace()
        null
    }
}
