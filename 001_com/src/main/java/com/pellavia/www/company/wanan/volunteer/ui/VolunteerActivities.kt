/*
 * The volunteer module's screens and their shared view model. Each activity gets its own
 * VolunteerViewModel from ViewModelProvider, observes the one StateLiveData that matches its
 * request and then fires the request. Pages pass a project or user id to the next page as the int
 * extra ID through the router, and read it back with 0 as the default. The home and punch pages
 * get the current city and district from a Baidu LocationClient through listenAddress.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.TimeUtils
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.loadURI
import com.pellavia.comm.utils.ApiClient
import com.pellavia.www.company.wanan.news.databinding.ActNewsListBinding
import com.pellavia.www.company.wanan.news.ui.view.PagedListActivity
import com.pellavia.www.company.wanan.volunteer.R
import com.pellavia.www.company.wanan.volunteer.base.VolunteerApi
import com.pellavia.www.company.wanan.volunteer.databinding.ActVolunteerInfoBinding
import com.pellavia.www.company.wanan.volunteer.databinding.ActVolunteerMainBinding
import com.pellavia.www.company.wanan.volunteer.databinding.ActVolunteerPunchBinding
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerMenuEntity
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerProjectEntity
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerPunchEntity
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerUserItemEntity
import com.therouter.TheRouter
import unnamed.apiState
import unnamed.showLoading

/**
 * Wraps each VolunteerApi call in launchUI or launchUIPage and routes the result to its own live
 * data.
 */
class VolunteerViewModel : BaseViewModel() {
    private val mApi by lazy { ApiClient.create(VolunteerApi::class.java) }
    val infoLiveData = StateLiveData<VolunteerUserItemEntity>()
    val projectListLiveData = StateLiveData<List<VolunteerProjectEntity>>()
    val projectLiveData = StateLiveData<VolunteerProjectEntity>()
    val userListLiveData = StateLiveData<List<VolunteerUserItemEntity>>()
    val userLiveData = StateLiveData<VolunteerUserItemEntity>()
    val punchLiveData = StateLiveData<List<VolunteerPunchEntity>>()

    /**
     * Every request unwraps data with !!, so a response without data ends the block with an
     * exception rather than a value.
     */
    fun getVolunteerInfo() = launchUI(block = { mApi.getVolunteerInfo().data!! }, liveData = infoLiveData)

    /**
     * The page number is passed both to launchUIPage and to the request itself.
     */
    fun getProjectList(page: Int) = launchUIPage(page = page, block = { mApi.getProjectList(page).data!! }, liveData = projectListLiveData)

    fun getProjectDetails(id: Int) = launchUI(block = { mApi.getProjectDetails(id).data!! }, liveData = projectLiveData)

    fun getUserList() = launchUI(block = { mApi.getUserList().data!! }, liveData = userListLiveData)

    fun getUserInfo(id: Int) = launchUI(block = { mApi.getUserInfo(id).data!! }, liveData = userLiveData)

    /**
     * Only punch passes ShowErrorToast as onError; the other requests use launchUI's default.
     */
    fun punch(projectId: Int, type: Int, address: String) =
        launchUI(block = { mApi.punch(projectId, type, address).data!! }, onError = ShowErrorToast, liveData = punchLiveData)
}

/** 定位得到的地址（市与区）交给 [block]，定位不到时为空 */
private fun LocationClient.listenAddress(block: (String) -> Unit) = registerLocationListener(object : BDAbstractLocationListener() {
    // With no location the block receives an empty string; otherwise it gets the city and the
    // district joined with no separator.
    override fun onReceiveLocation(location: BDLocation?) = block(location?.let { it.city + it.district }.orEmpty())
})

/** 志愿者首页：我的志愿者信息、当前位置与菜单 */
class VolunteerMainActivity : BaseActivity<ActVolunteerMainBinding>() {
    private val mModel by lazy { ViewModelProvider(this)[VolunteerViewModel::class.java] }
    // Cells are created once in initView from menus, so a click position indexes menus directly.
    private val menuAdapter by lazy(CreateMenuAdapter)
    val mLocationProxy by lazy { LocationClient(this) }
    // Each pair holds a title string and the route that opens it; the order here is the order of
    // the grid.
    private val menus = listOf(R.string.volunteer_project to "/volunteer/project", R.string.volunteer_users to "/volunteer/userList")

    override fun initView() {
        setToolBartTitle(R.string.volunteer_title)
        // The menu is a grid of 4 columns.
        binding.menuRv.layoutManager = GridLayoutManager(this, 4)
        binding.menuRv.adapter = menuAdapter
        // Every cell shares one icon and takes its title from the pair.
        menuAdapter.setList(menus.map { VolunteerMenuEntity(R.drawable.ic_volunteer_menu, it.first) })
        menuAdapter.setOnItemClickListener { _, _, position -> TheRouter.build(menus[position].second).navigation(this) }
    }

    override fun initData() {
        // The listener is registered before StartLocationAction runs, so the first location result
        // reaches locationTv.
        mLocationProxy.listenAddress { binding.locationTv.text = it }
        StartLocationAction(this)()
        val dismiss = DismissLoadingAction(this)
        // hours shows as 0 when the server omits it.
        mModel.infoLiveData.observeInActivity(this) { binding.infoTv.text = getString(R.string.volunteer_info, it.usernames, it.hours ?: 0) }
        mModel.infoLiveData.state.observeInActivity(this) {
            // Loading shows the indicator; success and error both hide it, and an error also goes
            // to ShowErrorToast with its message and code.
            it.apiState(loading = { showLoading() }, onSuccess = dismiss, error = { msg, code ->
                dismiss()
                ShowErrorToast(msg, code)
            })
        }
        mModel.getVolunteerInfo()
    }

    override fun onDestroy() {
        // The location client is stopped before super.onDestroy().
        mLocationProxy.stop()
        super.onDestroy()
    }
}

/** 我的项目，点开看详情 */
class VolunteerProjectActivity : PagedListActivity<VolunteerProjectEntity>(R.string.volunteer_project) {
    private val mModel by lazy { ViewModelProvider(this)[VolunteerViewModel::class.java] }
    /**
     * The PagedListActivity hooks follow: which live data to watch, how to request a page and what
     * a click opens.
     */
    override val adapter = VolunteerProjectAdapter()

    override fun liveData() = mModel.projectListLiveData

    override fun request(page: Int) = mModel.getProjectList(page)

    override fun open(item: VolunteerProjectEntity) {
        // A project without an id opens its details with ID 0.
        TheRouter.build("/volunteer/projectDetails").withInt("ID", item.id ?: 0).navigation(this)
    }
}

/** 项目详情（参数 ID），可去打卡 */
class VolunteerProjectDetailsActivity : BaseActivity<ActVolunteerInfoBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.volunteer_project_details)
        // This layout is shared with the volunteer info page, so the head image is hidden and the
        // punch button shown.
        binding.headIv.visibility = View.GONE
        binding.punchTv.visibility = View.VISIBLE
        binding.punchTv.setOnClickListener {
            // The punch page receives the same ID this page was opened with.
            TheRouter.build("/volunteer/punch").withInt("ID", intent.getIntExtra("ID", 0)).navigation(this)
        }
    }

    override fun initData() {
        val model = ViewModelProvider(this)[VolunteerViewModel::class.java]
        model.projectLiveData.observeInActivity(this) {
            binding.titleTv.text = it.project_name
            // Missing fields become empty strings so the format string always gets four values.
            binding.contentTv.text = getString(R.string.volunteer_project_content, it.project_introduction.orEmpty(),
                it.project_starttime.orEmpty(), it.project_stime.orEmpty(), it.project_address.orEmpty())
        }
        model.getProjectDetails(intent.getIntExtra("ID", 0))
    }
}

/** 优秀志愿者，点开看信息 */
class VolunteerUserListActivity : BaseActivity<ActNewsListBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.volunteer_users)
    }

    override fun initData() {
        val model = ViewModelProvider(this)[VolunteerViewModel::class.java]
        val adapter = VolunteerUserAdapter()
        // Pull-to-refresh is off; the whole list comes from one getUserList call.
        binding.list.refreshLayout.setEnableRefresh(false)
        // Volunteers appear in a grid of 3 columns.
        binding.list.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.list.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/volunteer/userInfo").withInt("ID", adapter.getItem(position).id ?: 0).navigation(this)
        }
        model.userListLiveData.observeInActivity(this) { adapter.setList(it) }
        model.getUserList()
    }
}

/** 志愿者信息（参数 ID） */
class VolunteerUserInfoActivity : BaseActivity<ActVolunteerInfoBinding>() {
    override fun initView() {
        setToolBartTitle(R.string.volunteer_user_info)
    }

    override fun initData() {
        val model = ViewModelProvider(this)[VolunteerViewModel::class.java]
        model.userLiveData.observeInActivity(this) {
            // A missing picture is passed as an empty string and hours shows as 0.
            binding.headIv.loadURI(it.pic.orEmpty())
            binding.titleTv.text = it.usernames
            binding.contentTv.text = getString(R.string.volunteer_user_content, it.hours ?: 0, it.intro.orEmpty())
        }
        model.getUserInfo(intent.getIntExtra("ID", 0))
    }
}

/** 在定位到的地方签到、签退项目（参数 ID），下面列出打卡记录 */
class VolunteerPunchActivity : BaseActivity<ActVolunteerPunchBinding>() {
    private val mModel by lazy { ViewModelProvider(this)[VolunteerViewModel::class.java] }
    private val locationClient by lazy { LocationClient(this) }
    /**
     * Empty until the first location result arrives; a tap before then punches with an empty
     * address.
     */
    private var address = ""

    override fun initView() {
        setToolBartTitle(R.string.volunteer_punch)
        val projectId = intent.getIntExtra("ID", 0)
        // Type 1 signs in and type 2 signs out, both for the project from the ID extra.
        binding.signInTv.setOnClickListener { mModel.punch(projectId, 1, address) }
        binding.signOutTv.setOnClickListener { mModel.punch(projectId, 2, address) }
    }

    override fun initData() {
        mModel.punchLiveData.observeInActivity(this) { list ->
            binding.recordsTv.text = list.joinToString("\n") {
                // Any type other than 1, null included, is labelled as sign-out.
                getString(if (it.type == 1) R.string.volunteer_sign_in else R.string.volunteer_sign_out) + "  " +
                    TimeUtils.millis2String((it.time ?: 0) * 1000, "MM-dd HH:mm") + "  " + it.address.orEmpty()
            }
        }
        locationClient.listenAddress {
            // Each new location result replaces the address that the next punch sends.
            address = it
            binding.locationTv.text = it
        }
        // The client starts only after its listener is registered, and onDestroy stops it.
        locationClient.start()
    }

    override fun onDestroy() {
        locationClient.stop()
        super.onDestroy()
    }
}
