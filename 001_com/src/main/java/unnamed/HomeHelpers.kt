/*
 * Small hooks for the home screen: a refresh contract, skin-switch callbacks and redraw,
 * back-press handling through the fragment back stack, per-menu gray mode drawn as a desaturated
 * hardware layer, the notification permission and badge, and pausing image loading in no-image
 * mode.
 */
package unnamed

import android.Manifest
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.facebook.drawee.backends.pipeline.Fresco

/** 可刷新的页面：再次点击当前菜单时刷新 */
interface Refreshable {
    fun onRefresh()
}

/** 皮肤切换的回调 */
interface SkinThemeCallback {
    fun onTheme()

    /**
     * Both defaults end in onTheme, so an implementer only has to supply onTheme.
     */
    fun onThemeSkinSwitch() = onThemeSkinSwitchRunOnUiThread()

    fun onThemeSkinSwitchRunOnUiThread() = onTheme()
}

/** 换肤后在主线程重设页面的皮肤颜色并重绘 */
object ThemeSwitchHelper {
    fun themeSwitchInvalidate(target: Fragment) {
        val view = target.view ?: return
        // Runs through the view's message queue on the main thread; a fragment without a view is
        // skipped, and one without SkinThemeCallback is only redrawn.
        view.post {
            (target as? SkinThemeCallback)?.onThemeSkinSwitchRunOnUiThread()
            view.invalidate()
        }
    }
}

/** 返回键先退出页面内的层级（fragment 返回栈） */
object BackPressHandler {
    fun handleBackPress(activity: FragmentActivity): Boolean {
        val fragments = activity.supportFragmentManager
        // Returns false with an empty back stack so the caller handles the press itself.
        if (fragments.backStackEntryCount == 0) return false
        // One entry is popped per press, and true reports the press as consumed.
        fragments.popBackStack()
        return true
    }
}

/** 菜单项 gray 为 1 的页面显示为灰色 */
object GrayModeHelper {
    /**
     * An out-of-range position, or a gray value other than 1, is not gray.
     */
    fun isGray(position: Int): Boolean = AppConfigManager.getInstance().menus.getOrNull(position)?.gray == 1
}

class GrayLayerManager private constructor() {
    /**
     * Saturation 0 turns every color the paint draws into grey.
     */
    private val grayPaint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }

    /**
     * Rendering the view through a hardware layer with this paint draws the whole view in gray;
     * clearLayerGrayType removes the layer and its paint.
     */
    fun setLayerGrayType(view: View) = view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)

    fun clearLayerGrayType(view: View) = view.setLayerType(View.LAYER_TYPE_NONE, null)

    companion object {
        private val manager = GrayLayerManager()

        fun getInstance() = manager
    }
}

object PermissionHelper {
    /** 通知权限（更新进度和推送） */
    fun requestRequiredPermission(activity: FragmentActivity) {
        // Only asked for on Android 13 and above, and only when not yet granted, with request code
        // 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    /** 打开应用后清除通知角标 */
    fun clearBadgeNumber() = NotificationUtils.cancelAll()
}

/** 按设置的无图模式暂停或恢复图片加载 */
fun changeImageModel() {
    // No-image mode pauses Fresco's pipeline; turning it off resumes it.
    if (ConfigManager.noImage) Fresco.getImagePipeline().pause() else Fresco.getImagePipeline().resume()
}
