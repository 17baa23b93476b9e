/*
 * Shows the list of font sizes and lets the user pick one: a tap stores that item's size in
 * ConfigManager.fontSize, refreshes the rows and closes the screen.
 */
package com.pellavia.www.company.wanan.mine.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActFontSizeBinding
import unnamed.ConfigManager

class FontSizeActivity : BaseActivity<ActFontSizeBinding>() {

    private val mAdapter: FontSizeAdapter by lazy {
        FontSizeAdapter()
    }

    override fun initView() {
        setToolBartTitle(R.string.font_size)
        binding.b.layoutManager = LinearLayoutManager(this)
        binding.b.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            ConfigManager.fontSize = mAdapter.getItem(position).size
            mAdapter.notifyDataSetChanged()
            finish()
        }
    }

    override fun initData() {
    }
}
