/*
 * Lists street entries that SettingViewModel fetches when the screen opens. A tap sends the tapped
 * entry's id as a string to updateCode, and on success the screen shows a toast and closes.
 * Failures of either request show as toasts through observeState.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActFontSizeBinding
import com.pellavia.www.company.wanan.mine.databinding.ItemFontSizeBinding
import unnamed.toast

/**
 * 身份识别码：从街道列表中选一个，其编号即识别码
 */
class SbmActivity : BaseActivity<ActFontSizeBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }

    private val mAdapter = object : BaseBindingAdapter<StreetEntity, ItemFontSizeBinding>() {
        override fun convert(holder: BindingViewHolder<ItemFontSizeBinding>, item: StreetEntity) {
            holder.binding.d.text = item.name
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.sbm)
        binding.b.layoutManager = LinearLayoutManager(this)
        binding.b.adapter = mAdapter
        // The id becomes text through a string template, so an id of 12 is sent as "12".
        mAdapter.setOnItemClickListener { _, _, position -> mModel.updateCode("${mAdapter.getItem(position).id}") }
    }

    override fun initData() {
        // Each delivery replaces the whole list with it.data.
        mModel.getUserCodeLiveData.observe(this) { mAdapter.setList(it.data) }
        mModel.getUserCodeLiveData.observeState(this)
        mModel.updateLiveData.observeState(this) {
            R.string.submit_success.toast()
            finish()
        }
        mModel.getUserCode()
    }
}
