/*
 * Search entry screen. Hot words come from the view model. Recent words are kept in the "search"
 * preferences under "recent" as a JSON list of strings and reloaded on each onResume. Tapping a
 * word or the search button runs search, which rejects empty input, moves the word to the front of
 * the recent list (at most 10 words) and opens the result list with the word.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.databinding.ActSearchBinding
import com.pellavia.www.company.wanan.news.databinding.ItemColumnBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import unnamed.toast

/**
 * 搜索：热词与最近的搜索，搜索词不能为空
 */
class SearchActivity : BaseActivity<ActSearchBinding>() {
    @JvmField
    var searchContent: String? = null

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val hots = WordAdapter()
    private val history = WordAdapter()
    private val sp get() = SPUtils.getInstance("search")

    override fun initView() {
        binding.searchEdt.setText(searchContent)
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
        binding.searchTv.setOnClickListener { search(binding.searchEdt.text.toString().trim()) }
        listOf(binding.hotsRv to hots, binding.historyRv to history).forEach { (rv, words) ->
            rv.layoutManager = GridLayoutManager(this, 3)
            rv.adapter = words
            // Hot and recent words start the same search as typed input, including adding the word
            // to the recent list.
            words.setOnItemClickListener { _, _, position -> search(words.getItem(position)) }
        }
    }

    override fun initData() {
        mModel.getSearchHotsLiveData.observeInActivity(this) { hots.setList(it) }
        mModel.getSearchHots()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed in onResume, so a word saved just before opening the results shows when the
        // user comes back.
        history.setList(recent())
    }

    /**
     * A missing key reads as an empty JSON array, so the list starts empty.
     */
    private fun recent(): List<String> = GsonUtils.fromJson(sp.getString("recent", "[]"), GsonUtils.getListType(String::class.java))

    private fun search(word: String) {
        if (word.isEmpty()) {
            R.string.search_hint.toast()
            return
        }
        // Example: with recent [b, a, c] and word a, the saved list is [a, b, c]. Duplicates are
        // removed before the list is cut to 10.
        sp.put("recent", GsonUtils.toJson((listOf(word) + recent().filter { it != word }).take(10)))
        TheRouter.build("/news/searchList").withString("DATA", word).navigation(this)
    }

    class WordAdapter : BaseBindingAdapter<String, ItemColumnBinding>() {
        override fun convert(holder: BindingViewHolder<ItemColumnBinding>, item: String) {
            holder.binding.nameTv.text = item
        }
    }
}
