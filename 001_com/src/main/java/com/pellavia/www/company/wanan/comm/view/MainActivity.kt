/*
 * Hosts the main tabbed screen: a ViewPager2 whose pages change only through the MagicIndicator
 * tab callback, which also refreshes the current page on a repeat tap and toggles a gray layer per
 * tab. Events arrive over LiveEventBus: login changes, video play and complete statistics
 * forwarded to the view model, pin-to-top changes and tab background colors. The forever observers
 * among them are removed in onDestroy. A floating no-login panel is shown or hidden by
 * controlChange on resume and on login change. At data init the view model is asked for update
 * info, and upgradeFlag 1 leads to a dialog that downloads the package with progress notifications
 * and installs it on success.
 */
package com.pellavia.www.company.wanan.comm.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.NewsTopEntity
import com.pellavia.comm.entity.VideoStatistics
import com.pellavia.comm.isVisible
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.IntegralProxy
import com.pellavia.comm.utils.ViewPager2Helper
import com.pellavia.comm.weight.showUpdateApp
import com.pellavia.comm.works.UserConfigWorker
import com.pellavia.www.company.wanan.R
import com.pellavia.www.company.wanan.comm.vm.MainViewModel
import com.pellavia.www.company.wanan.databinding.ActMainBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.AppConfigManager
import unnamed.BackPressHandler
import unnamed.ConfigManager
import unnamed.FadeAnimation
import unnamed.GrayLayerManager
import unnamed.GrayModeHelper
import unnamed.MagnetView
import unnamed.MenuTabAdapter
import unnamed.PermissionHelper
import unnamed.Refreshable
import unnamed.SkinThemeCallback
import unnamed.changeImageModel
import unnamed.dp2px
import unnamed.isNotNull
import unnamed.isNull
import unnamed.isNullorEmpty
import unnamed.runOnUiThreadDelayed
import unnamed.toast
import zlc.season.downloadx.State
import zlc.season.downloadx.download

class MainActivity : BaseActivity<ActMainBinding>(), SkinThemeCallback {

    private val mFragmentAdapter by lazy {
        MainFragmentStateAdapter(this)
    }
    private val mModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }
    /**
     * Built on the first controlChange call, from onResume or a login change; touch is disabled,
     * and logging follows the debug flag under the "NoLogin_Panel" tag.
     */
    private val control by lazy {
        val builder = MagnetView.builder()
        builder.setLayout(R.layout.layout_no_login)
        builder.setAnimationImpl(FadeAnimation())
        builder.setEnableTouch(false)
        builder.setEnableLog(ConfigManager.getDebug(), "NoLogin_Panel")
        (builder.build() as MagnetView).toControl(this)
    }
    /**
     * Index of the selected tab; it starts at 0 to match the grayNotify(0) call in initView.
     */
    private var oldPosition = 0
    /**
     * The callback gets the tapped tab and its position. A repeat tap looks the fragment up by "f"
     * plus the tab hash code, so it is found only if the pager registered it under that tag. Only
     * fragments implementing Refreshable are refreshed.
     */
    private val mAdapter: MenuTabAdapter = MenuTabAdapter { tab, position ->
        if (oldPosition == position) {
            // tapping the current tab again refreshes its fragment
            LogUtils.d(tab.hashCode().toLong())
            val fragment = supportFragmentManager.findFragmentByTag("f${tab.hashCode().toLong()}")
            if (fragment.isNotNull() && fragment is Refreshable) fragment.onRefresh()
        } else {
            binding.viewPager.setCurrentItem(position, false)
            // Runs before oldPosition is overwritten, so the default isTop=false clears the pinned
            // state of the tab being left rather than the new one.
            setTop(oldPosition)

            oldPosition = position
            grayNotify(position)
            KeyboardUtils.hideSoftInput(this)
        }
    }
    /**
     * Set when the user closes the panel and never reset here, so the panel stays hidden for the
     * rest of this activity's life.
     */
    private var isCloseLoginTips = false

    private var isExit = false

    /**
     * These observers are kept as fields because observeForever has no lifecycle owner; onDestroy
     * must remove these exact instances.
     */
    private val videoPlayObserve = Observer<VideoStatistics> {
        mModel.addNewsHit(it.contentid, it.channelId)
    }
    private val videoCompleteObserve = Observer<VideoStatistics> {
        mModel.addEndBroadcasting(it.contentid, it.channelId)
    }
    /**
     * Re-checks the panel, then uploads the auth code only when logged in and the code is
     * non-empty.
     */
    private val loginChangeObserve = Observer<Any?> {
        controlChange()
        if (ConfigManager.isLogin() && !ConfigManager.authCode.isNullorEmpty())
            mModel.uploadAuthCode()
    }

    /**
     * Shows the panel when the config flag is true, the user is logged out, it was not dismissed
     * and it is not already visible. It hides it after 200 ms when the flag is true, it is
     * showing, and the user either dismissed it or logged in. When the flag is not true, nothing
     * happens.
     */
    private fun controlChange() {
        if (AppConfigManager.getInstance().config.is_no_login_tips == true && !ConfigManager.isLogin() && !isCloseLoginTips && !control.isShow()) {
            control.show()
            control.updateView { holder ->
                // views are looked up once and cached in the holder's sparse array
                val noLoginCl = holder.sparseArray.get(R.id.no_login_cl)
                    ?: holder.magnetView.findViewById<View>(R.id.no_login_cl)
                        ?.also { view -> holder.sparseArray.put(R.id.no_login_cl, view) }
                (noLoginCl as? ConstraintLayout)?.layoutParams?.width =
                    ScreenUtils.getAppScreenWidth() - dp2px(24f)
                // Same look-up-then-cache pattern as the container above; a missing view leaves
                // loginTv null and no listener is set.
                val loginTv = (holder.sparseArray.get(R.id.login_tv)
                    ?: holder.magnetView.findViewById<View>(R.id.login_tv)
                        ?.also { view -> holder.sparseArray.put(R.id.login_tv, view) }) as? TextView
                if (loginTv != null) {
                    loginTv.setOnClickListener {
                        // ignore repeated taps within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        // A Checkable view skips the debounce. Example: taps at 1000 ms and 1500
                        // ms differ by 500, which is not above 800, so the second is dropped.
                        if (currentTimeMillis - loginTv.lastClickTime > 800L || loginTv is Checkable) {
                            loginTv.lastClickTime = currentTimeMillis
                            TheRouter.build("/mine/login").navigation()
                        }
                    }
                }
                // Text from the remote config wins; otherwise the string resource is formatted
                // with the app name.
                val noLoginTips = AppConfigManager.getInstance()
                    .config.no_login_tips ?: getString(
                    R.string.login_get_integral, getString(
                        R.string.app_name
                    )
                )
                holder.text(R.id.no_login_tv, noLoginTips)
                // Closing hides the panel and sets isCloseLoginTips, so later controlChange calls
                // take the hide branch instead of showing it again.
                val closeIv = (holder.sparseArray.get(R.id.no_login_close_iv)
                    ?: holder.magnetView.findViewById<View>(R.id.no_login_close_iv)
                        ?.also { view -> holder.sparseArray.put(R.id.no_login_close_iv, view) }) as? ImageView
                if (closeIv != null) {
                    closeIv.setOnClickListener {
                        // ignore repeated taps within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - closeIv.lastClickTime > 800L || closeIv is Checkable) {
                            closeIv.lastClickTime = currentTimeMillis
                            control.hide()
                            isCloseLoginTips = true
                        }
                    }
                }
            }
        } else if (AppConfigManager.getInstance().config.is_no_login_tips == true && (isCloseLoginTips || ConfigManager.isLogin()) && control.isShow()) {
            runOnUiThreadDelayed(200L) {
                control.hide()
            }
        }
    }

    /**
     * 双击退出函数
     */
    private fun exitBy2Click() {
        // A fresh main-looper Handler per call; the posted reset is not cancelled, so it still
        // runs after a second press.
        val mHandler = Handler(Looper.getMainLooper())
        // The first press shows a toast and opens a 2000 ms window. A second press inside it
        // finishes every activity; after it, isExit is false again and the toast repeats.
        if (!isExit) {
            isExit = true
            R.string.exit_app.toast()
            mHandler.postDelayed({ isExit = false }, SECONDS.toMillis(2L))
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    /**
     * The gray layer is applied to or cleared from the whole decor view, so it covers every page,
     * not only the selected fragment.
     */
    private fun grayNotify(position: Int) {
        if (GrayModeHelper.isGray(position))
            GrayLayerManager.getInstance()
                .setLayerGrayType(window.decorView)
        else
            GrayLayerManager.getInstance()
                .clearLayerGrayType(window.decorView)
    }

    /**
     * Matches the menu whose id equals the event's modelId; an index of -1 means no such tab, and
     * the event is ignored.
     */
    private fun setMenuTopView(it: NewsTopEntity) {
        mAdapter.menus.indexOfFirst { menu -> TextUtils.equals(menu.id, it.modelId) }
            .takeIf { index -> index != -1 }?.run {
                setTop(this, it.isTop)
            }
    }

    private fun setTop(index: Int, isTop: Boolean = false) = mAdapter.setTop(index, isTop)

    override fun initData() {
        LiveEventBus.get<Any?>("LOGIN_CHANGE").observeForever(loginChangeObserve)
        // Lifecycle-bound observers, unlike the forever ones, detach on their own and need no
        // removal in onDestroy.
        LiveEventBus.get("newsListTopChange", NewsTopEntity::class.java).observe(this) {
            setMenuTopView(it)
        }
        LiveEventBus.get("tabBgChange", Int::class.java).observe(this) {
            mAdapter.backgroundColor = it
            // The divider line is visible only when the posted color is null; any color hides it.
            binding.line.isVisible(it.isNull())
        }
        LiveEventBus.get("VIDEO_PLAY", VideoStatistics::class.java).observeForever(videoPlayObserve)
        LiveEventBus.get("VIDEO_COMPLETE", VideoStatistics::class.java)
            .observeForever(videoCompleteObserve)
        // Only upgradeFlag 1 is handled; every other value shows nothing.
        mModel.getUpdateAppLiveData.observeInActivity(this) {
            when (it.upgradeFlag) {
                1 -> {
                    val updateDialog = MaterialDialog(this)
                    // forceFlag == 1 is passed as the boolean argument, and the lambda runs when
                    // the user confirms.
                    updateDialog.showUpdateApp(
                        it.upgradePrompt ?: "", it.forceFlag == 1
                    ) { dialog ->
                        dialog.dismiss()
                        // A null upgradeUrl becomes an empty string instead of being rejected
                        // here.
                        val task = lifecycleScope.download(it.upgradeUrl ?: "")
                        // Each download state is handled on the UI thread, and the channel config
                        // is rebuilt for every emission.
                        task.state().onEach { progress ->
                            runOnUiThread {
                                val builderConfig = NotificationUtils.ChannelConfig(
                                    "应用升级",
                                    "10003",
                                    NotificationManager.IMPORTANCE_DEFAULT,
                                ).apply {
                                    // Channel settings exist only from Android O on, so older
                                    // versions use the config without them.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        notificationChannel.enableLights(true)
                                        notificationChannel.enableVibration(true)
                                        notificationChannel.lockscreenVisibility =
                                            NotificationCompat.VISIBILITY_PRIVATE
                                    }
                                }
                                // On success the package is installed, the progress notification
                                // (id 10) is cancelled and id 11 is posted with an install intent.
                                // The return keeps the progress code below from re-posting id 10.
                                if (progress is State.Succeed) {
                                    AppUtils.installApp(task.file())
                                    NotificationUtils.cancel(10)
                                    NotificationUtils.notify(11, builderConfig) { builder ->
                                        builder.setSmallIcon(R.mipmap.ic_launcher)
                                            .setContentTitle(this@MainActivity.getString(R.string.app_name) + "更新完成")
                                            .setContentText("点击安装新版本")
                                            .setContentIntent(
                                                PendingIntent.getActivity(
                                                    this@MainActivity,
                                                    0,
                                                    IntentUtils.getInstallAppIntent(task.file()),
                                                    PendingIntent.FLAG_IMMUTABLE
                                                )
                                            )
                                    }
                                    return@runOnUiThread
                                }
                                LogUtils.d(
                                    progress.progress.downloadSize, progress.progress.totalSize
                                )
                                // Both sizes must be positive to avoid dividing by zero. Example:
                                // 512 of 2048 bytes gives rate 0.25 and percent 25.
                                if (progress.progress.downloadSize > 0 && progress.progress.totalSize > 0) {
                                    val rate: Float =
                                        progress.progress.downloadSize / progress.progress.totalSize.toFloat()
                                    val percent = (rate * 100).toInt()
                                    NotificationUtils.notify(10, builderConfig) { builder ->
                                        builder.setSmallIcon(R.mipmap.ic_launcher)
                                            .setContentTitle(this@MainActivity.getString(R.string.app_name) + "正在更新")
                                            .setProgress(100, percent, false)
                                    }
                                }
                            }
                        }.launchIn(this@MainActivity.lifecycleScope)
                        task.start()
                        // Posts id 10 at 0%; later progress notifications reuse id 10 and replace
                        // it.
                        NotificationUtils.notify(10) { builder ->
                            builder.setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(this@MainActivity.getString(R.string.app_name) + "开始更新")
                                .setProgress(100, 0, false)
                        }
                    }
                    updateDialog.show()
                }
            }
        }
        // Called after the observer above is registered, so the result has a listener when it
        // arrives.
        mModel.getUpdateApp()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            // When SkinHelper reports dark font, status bar dark font is turned off; otherwise it
            // is turned on with a 0.2 alpha.
            if (SkinHelper.isDarkFont()) statusBarDarkFont(false)
            else statusBarDarkFont(true, 0.2F)
        }.init()
    }

    override fun initView() {
        UserConfigWorker.startSyncUserConfig(this)
        PermissionHelper.requestRequiredPermission(this)
        changeImageModel()
        PermissionHelper.clearBadgeNumber()

        IntegralProxy.getInstance().onStart()
        // Swiping is disabled, so pages change only through the tab callback.
        binding.viewPager.isUserInputEnabled = false
        // The limit equals the menu count, so every page stays created once loaded.
        binding.viewPager.offscreenPageLimit = AppConfigManager.getInstance().menus.size
        binding.viewPager.adapter = mFragmentAdapter
        mFragmentAdapter.data = AppConfigManager.getInstance().menus
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = mAdapter
        with(binding.magicIndicator) {
            navigator = commonNavigator
            // Binds the indicator and pager so the selected tab follows the current page.
            ViewPager2Helper.bind(this, binding.viewPager)
        }
        // Applies the gray state for the first tab, matching oldPosition's starting value.
        grayNotify(0)
    }

    override fun onBackPressed() {
        // Back is offered to BackPressHandler first; only an unhandled press counts toward the
        // double-press exit.
        if (!BackPressHandler.handleBackPress(this)) {
            exitBy2Click()    // 调用双击退出函数
        }
    }

    override fun onDestroy() {
        // The player is released and the three forever observers are removed before
        // super.onDestroy.
        GSYVideoManager.instance().releaseMediaPlayer()
        LiveEventBus.get("VIDEO_PLAY", VideoStatistics::class.java).removeObserver(videoPlayObserve)
        LiveEventBus.get("VIDEO_COMPLETE", VideoStatistics::class.java)
            .removeObserver(videoCompleteObserve)
        LiveEventBus.get<Any?>("LOGIN_CHANGE").removeObserver(loginChangeObserve)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a login or a config change made on another screen updates
        // the panel here.
        controlChange()
    }

    override fun shareEnabled() = true

    override fun onTheme() {
        // A theme change only redraws the tab strip through its adapter.
        mAdapter.notifyDataSetChanged()
    }
}
