/*
 * Builds the mine page. It has a user row, a horizontal row of third-party login icons, and a menu
 * whose children open the route string held in their tag. It also shows points, unread messages
 * and the newest activity. showUser redraws the user part from ConfigManager when the page starts
 * and on every LOGIN_CHANGE event. Counts are fetched again on each resume while logged in.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.comm.isVisible
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.FragMineBinding
import com.therouter.TheRouter
import unnamed.ConfigManager

/**
 * 我的：头像和昵称（未登录时为登录入口和第三方登录），积分、未读消息、最新活动，各功能入口（路由写在入口视图的 tag 上）
 */
class MineFragment : BaseFragment<FragMineBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * AUTH_ICONS and AUTH_SOURCES are matched by index, so a click at position 1 opens login with
     * TYPE qq. Keep both lists the same length and order.
     */
    private val mLoginAdapter by lazy { MineLoginAdapter().apply { setList(AUTH_ICONS) } }

    override fun initView() {
        binding.loginRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.loginRv.adapter = mLoginAdapter
        mLoginAdapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/mine/login").withString("TYPE", AUTH_SOURCES[position]).navigation(requireContext())
        }
        binding.userLl.singleClick {
            TheRouter.build(if (ConfigManager.isLogin()) "/mine/editUserInfo/needLogin" else "/mine/login").navigation(requireContext())
        }
        // Each direct child of menuLl must carry a String tag; a missing or non-String tag fails
        // the cast when that child is clicked.
        binding.menuLl.children.forEach { item -> item.singleClick { TheRouter.build(item.tag as String).navigation(requireContext()) } }
    }

    override fun initData() {
        mModel.integralLiveData.observeInFragment(this) { binding.integralTv.text = getString(R.string.mine_integral, it) }
        mModel.messageCountLiveData.observeInFragment(this) { binding.msgTv.text = getString(R.string.mine_msg_count, it) }
        mModel.newActivityLiveData.observeInFragment(this) { activity ->
            binding.activityTv.text = activity.title
            // The click listener is replaced on each new activity value, so only the latest URL
            // opens. A null URL is sent as an empty string.
            binding.activityTv.singleClick { TheRouter.build("/comm/simpleWeb").withString("URL", activity.url.orEmpty()).navigation(requireContext()) }
        }
        LiveEventBus.get<Boolean>(Constants.LOGIN_CHANGE).observe(viewLifecycleOwner) { showUser() }
        showUser()
        mModel.getNewActivity()
    }

    /** 按登录状态显示用户或登录入口 */
    private fun showUser() {
        val login = ConfigManager.isLogin()
        val user = ConfigManager.loginInfo
        // When logged in with a null or empty nickname, the uid is shown instead. When logged out,
        // the login prompt is shown.
        binding.nameTv.text = if (login) user.nickname.takeUnless { it.isNullOrEmpty() } ?: user.uid else getString(R.string.mine_login)
        // Passes null instead of the stored avatar when logged out.
        binding.avatarIv.setImageURI(user.avatar.takeIf { login })
        binding.loginRv.isVisible(!login)
        binding.integralTv.isVisible(login)
        // Resets the message text to its plain label; the count returns only when
        // messageCountLiveData delivers again.
        binding.msgTv.setText(R.string.mine_msg)
    }

    /** 每次显示时重新取积分和未读消息数 */
    override fun onResume() {
        super.onResume()
        if (ConfigManager.isLogin()) mModel.getUserCounts()
    }

    companion object {
        /** 第三方登录的来源及其图标 */
        val AUTH_SOURCES = listOf("wechat", "qq")
        val AUTH_ICONS = mutableListOf(R.drawable.ic_login_wechat, R.drawable.ic_login_qq)
    }
}

/** 单独打开的我的页面 */
class MineActivity : BaseActivity<ActWebBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.mine)
        // Uses replace, not add, so the container holds a single MineFragment each time initView
        // runs.
        supportFragmentManager.beginTransaction().replace(binding.container.id, MineFragment()).commit()
    }

    override fun initData() {
    }
}
