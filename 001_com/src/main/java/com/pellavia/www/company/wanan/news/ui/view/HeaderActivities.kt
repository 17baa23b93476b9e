/*
 * Screens for header accounts. HeaderViewModel issues paged and single requests into StateLiveData
 * fields, and PagedListActivity ties one such list to an adapter through NewsListController. The
 * header list activities add follow toggling on top. Detail screens are tab pages whose fragments
 * are created by route, and HeaderQrCodeFragment draws the account's url as a QR code bitmap. The
 * my, other and search lists share headerListLiveData, and header and leader news share
 * newsListLiveData, so each screen gets its own view model instance.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.base.BaseNewsViewModel
import com.pellavia.www.company.wanan.news.databinding.ActPagedListBinding
import com.pellavia.www.company.wanan.news.databinding.FragHeaderQrCodeBinding
import com.pellavia.www.company.wanan.news.databinding.ItemHeaderBinding
import com.pellavia.www.company.wanan.news.entity.HeaderEntity
import com.pellavia.www.company.wanan.news.entity.LeaderEntity
import com.pellavia.www.company.wanan.news.entity.LeaderResumeEntity
import com.pellavia.www.company.wanan.news.ui.adapter.NewsListAdapter
import com.therouter.TheRouter
import unnamed.dp2px
import unnamed.toast

/** 党端号与领导专栏的请求 */
class HeaderViewModel : BaseNewsViewModel() {
    val headerListLiveData = StateLiveData<List<HeaderEntity>>()
    val newsListLiveData = StateLiveData<List<NewsEntity>>()
    val leaderListLiveData = StateLiveData<List<LeaderEntity>>()
    val leaderLiveData = StateLiveData<LeaderEntity>()
    val resumeListLiveData = StateLiveData<List<LeaderResumeEntity>>()
    /**
     * Private and only handed to launchUI, so no screen observes it; results come back through
     * followHeader's onResult instead.
     */
    private val followLiveData = StateLiveData<Boolean>()

    /**
     * Shared path for paged calls: block gives the response, and its data goes to launchUIPage
     * with the page number and the target list.
     */
    private fun <E> page(page: Int, liveData: StateLiveData<List<E>>, block: suspend () -> BaseResponse<List<E>>) =
        launchUIPage(page = page, block = { block().data!! }, liveData = liveData)

    fun getHeaderNews(page: Int, headerId: Int) = page(page, newsListLiveData) { mApi.getHeaderNews(headerId, page) }

    fun getMyHeaders(page: Int) = page(page, headerListLiveData) { mApi.getMyHeaders(page) }

    fun getOtherHeaders(page: Int) = page(page, headerListLiveData) { mApi.getOtherHeaders(page) }

    fun searchHeader(page: Int, keyword: String) = page(page, headerListLiveData) { mApi.searchHeader(keyword, page) }

    /** 关注或取消关注，成功后回调是否已关注；失败时提示 */
    fun followHeader(id: Int, follow: Boolean, onResult: (Boolean) -> Unit) = launchUI(
        block = { mApi.followHeader(id, if (follow) 1 else 0).data!! }, onResult = onResult, onError = { msg, _ -> toast(msg) },
        liveData = followLiveData
    )

    fun getLeaderList(page: Int) = page(page, leaderListLiveData) { mApi.getLeaderList(page) }

    fun getLeaderInfo(id: Int) = launchUI(block = { mApi.getLeaderInfo(id).data!! }, liveData = leaderLiveData)

    fun getLeaderResume(page: Int, id: Int) = page(page, resumeListLiveData) { mApi.getLeaderResume(id, page) }

    fun getLeaderNews(page: Int, leaderId: Int) = page(page, newsListLiveData) { mApi.getLeaderNews(leaderId, page) }
}

/** 党端号一项：头像、名称、简介与关注按钮 */
class HeaderAdapter : BaseBindingAdapter<HeaderEntity, ItemHeaderBinding>(), LoadMoreModule {
    init {
        // Registers the follow button for child clicks, which HeaderListActivity handles.
        addChildClickViewIds(R.id.follow_tv)
    }

    override fun convert(holder: BindingViewHolder<ItemHeaderBinding>, item: HeaderEntity) = holder.binding.run {
        headIv.loadURI(item.pic.orEmpty())
        nameTv.text = item.name
        introTv.text = item.intro
        // The button shows the action to take: unfollow when followed, follow otherwise.
        followTv.setText(if (item.isFollow) R.string.header_unfollow else R.string.header_follow)
    }
}

/** 标题为 [title] 的分页列表（可显示搜索栏），点一项时 [open] */
abstract class PagedListActivity<T>(@StringRes private val title: Int) : BaseActivity<ActPagedListBinding>() {
    /**
     * Built in initView; any earlier access throws because it is lateinit.
     */
    protected lateinit var controller: NewsListController<T>

    abstract val adapter: BaseQuickAdapter<T, *>

    abstract fun liveData(): StateLiveData<List<T>>

    abstract fun request(page: Int)

    abstract fun open(item: T)

    override fun initView() {
        setToolBartTitle(title)
        // Each page request from the controller goes to request(page), which subclasses route to
        // their own view model call.
        controller = NewsListController(this, binding.list.stateLayout, binding.list.refreshLayout, binding.list.recyclerView,
            adapter, liveData()) { request(it) }
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position)) }
    }

    override fun initData() {
        // The list loads as soon as the screen starts; SearchHeaderActivity overrides initData to
        // wait for a search instead.
        controller.load(true)
    }
}

/** 党端号列表：点开看详情，每项可关注或取消关注 */
abstract class HeaderListActivity(@StringRes title: Int) : PagedListActivity<HeaderEntity>(title) {
    protected val mModel by lazy { ViewModelProvider(this)[HeaderViewModel::class.java] }
    override val adapter = HeaderAdapter()

    override fun liveData() = mModel.headerListLiveData

    override fun open(item: HeaderEntity) {
        TheRouter.build("/news/headerDetails/needLogin").withSerializable("DATA", item).navigation(this)
    }

    /** 关注状态变了：默认移出列表 */
    open fun onFollowChanged(item: HeaderEntity) = adapter.remove(item)

    override fun initView() {
        super.initView()
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Requests the opposite of the current state, sent as 1 to follow and 0 to unfollow; a
            // missing id is sent as 0.
            mModel.followHeader(item.id ?: 0, !item.isFollow) {
                item.isFollow = it
                // The item is updated before onFollowChanged runs, so a redraw shows the new
                // label. By default the item then leaves the list; for example, unfollowing in
                // MyHeaderActivity removes it.
                onFollowChanged(item)
            }
        }
    }
}

/** 我关注的党端号 */
class MyHeaderActivity : HeaderListActivity(R.string.header_mine) {
    override fun request(page: Int) = mModel.getMyHeaders(page)
}

/** 没关注的党端号 */
class OtherHeaderActivity : HeaderListActivity(R.string.header_other) {
    override fun request(page: Int) = mModel.getOtherHeaders(page)
}

/** 按关键词搜党端号，关注后留在列表中 */
class SearchHeaderActivity : HeaderListActivity(R.string.header_search) {
    /**
     * The keyword is read on every request, so later pages use whatever text the box holds at that
     * time.
     */
    override fun request(page: Int) = mModel.searchHeader(page, binding.searchEdt.text.toString().trim())

    /**
     * Keeps the item and redraws only its row, which shows the new follow label.
     */
    override fun onFollowChanged(item: HeaderEntity) = adapter.notifyItemChanged(adapter.getItemPosition(item))

    override fun initView() {
        super.initView()
        binding.searchLy.visibility = View.VISIBLE
        binding.searchTv.setOnClickListener {
            // A blank keyword only shows the hint text as a toast; otherwise controller.load(true)
            // runs, as it does when the other lists start.
            if (binding.searchEdt.text.isBlank()) toast(getString(R.string.search_hint)) else controller.load(true)
        }
    }

    /**
     * Left empty so nothing loads before the user searches.
     */
    override fun initData() {
    }
}

/** 党端号详情：它的新闻与二维码两页 */
class HeaderDetailsActivity : TabPagesActivity() {
    @JvmField
    var info: HeaderEntity? = null

    /**
     * Each pair is a tab title and a fragment factory; a route that yields no fragment falls back
     * to an empty Fragment.
     */
    override fun pages(): List<Pair<Int, () -> Fragment>> = listOf(
        R.string.search_news to { TheRouter.build("/news/headerNews").withInt("ID", info?.id ?: 0).createFragment() ?: Fragment() },
        R.string.header_qr_code to { TheRouter.build("/news/headerQRCode").withSerializable("DATA", info).createFragment() ?: Fragment() },
    )

    override fun initView() {
        super.initView()
        setToolBartTitle(info?.name.orEmpty())
    }
}

/** 某个党端号或领导的新闻 */
abstract class OwnerNewsListFragment : PagedListFragment<NewsEntity>() {
    abstract fun request(model: HeaderViewModel, page: Int)

    override fun initView() {
        val model = ViewModelProvider(this)[HeaderViewModel::class.java]
        // The view model is scoped to this fragment, so each owner tab keeps its own
        // newsListLiveData.
        controller = NewsListController(viewLifecycleOwner, binding.stateLayout, binding.refreshLayout, binding.recyclerView,
            NewsListAdapter(viewLifecycleOwner.lifecycle), model.newsListLiveData) { page -> request(model, page) }
    }
}

/** 党端号的新闻 */
class HeaderNewsListFragment : OwnerNewsListFragment() {
    @JvmField
    var headerId = 0

    override fun request(model: HeaderViewModel, page: Int) = model.getHeaderNews(page, headerId)
}

/** 党端号的二维码：由它的链接生成 */
class HeaderQrCodeFragment : BaseFragment<FragHeaderQrCodeBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        binding.nameTv.text = info?.name
        val size = dp2px(240f)
        val matrix = QRCodeWriter().encode(info?.url.orEmpty(), BarcodeFormat.QR_CODE, size, size)
        // Pixels go row by row: index it maps to column it % size and row it / size. For example,
        // with size 240, index 241 is column 1, row 1. Set modules are black and the rest are
        // white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        binding.qrIv.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }

    override fun initData() {
    }
}
