/*
 * Shows the media menu as a two-column grid. MediaViewModel fetches the menu on lazy load, on
 * refresh, or on a click on the state-1 view. The observers set up in initData then fill the
 * adapter and switch the state view: loading selects state 3, errors show a toast and select state
 * 1, and data selects state 0. Tapping an item opens it through NewsDetailStarter, and the theme
 * callbacks recolor the icon.
 */
package com.pellavia.www.company.wanan.media.ui

import android.graphics.Color
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.media.R
import com.pellavia.www.company.wanan.media.databinding.FragMediaBinding
import unnamed.CommonUtils
import unnamed.NewsDetailStarter
import unnamed.Refreshable
import unnamed.SkinThemeCallback
import unnamed.apiState
import unnamed.ThemeSwitchHelper

class MediaFragment : BaseFragment<FragMediaBinding>(), Refreshable, SkinThemeCallback {

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so
     * DebouncedClickListener reaches the same instance when it reloads the menu.
     */
    internal val mMediaModel: MediaViewModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }

    private val mAdapter: MediaAdapter by lazy {
        MediaAdapter()
    }

    // 切换状态视图
    internal fun showStateView(state: Int) {
        binding.c.setViewState(state)
    }

    override fun initData() {
        mMediaModel.run {
            getMenuLiveData().observeInFragment(this@MediaFragment) {
                mAdapter.setList(it)
                showStateView(0)
            }
            // Observes the request state separately from the data; only the loading and error
            // branches act here, while the data observer above selects state 0.
            getMenuLiveData().state.observeInFragment(this@MediaFragment) { state ->
                state.apiState(loading = {
                    showStateView(3)
                }, error = { msg, _ ->
                    CommonUtils.toast(msg)
                    showStateView(1)
                })
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            navigationBarColorInt(navigationBarColor)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun initView() {

        // The view for state 1 gets a debounced reload, so taps within 800 ms of the last accepted
        // one don't fetch again.
        binding.c.getView(1)?.let { view ->
            view.setOnClickListener(DebouncedClickListener(view, 800, this))
        }

        binding.d.run {
            // Vertical scrolling is disabled, so the grid itself never scrolls.
            layoutManager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mAdapter
            // Transparent 18 dp gaps, also after the last item and at the sides, space the cells
            // without drawing visible lines.
            requireContext().dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(18, TypedValue.COMPLEX_UNIT_DIP)
                .showLastDivider()
                .showSideDividers()
                .build()
                .addTo(this)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            NewsDetailStarter.start(mAdapter.getItem(position))
        }

    }

    override fun lazyData() {
        mMediaModel.getMediaMenu()
    }

    override fun immersionBarEnabled(): Boolean = true

    override fun onRefresh() {
        mMediaModel.getMediaMenu()
    }

    override fun onTheme() {
        binding.b.setColorFilter(SkinHelper.getColor(R.color.media_icon))
    }

    override fun onThemeSkinSwitch() {
        ThemeSwitchHelper.themeSwitchInvalidate(this)
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        super<SkinThemeCallback>.onThemeSkinSwitchRunOnUiThread()
    }

}
