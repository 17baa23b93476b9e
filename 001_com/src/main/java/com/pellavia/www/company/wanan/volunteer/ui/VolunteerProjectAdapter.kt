/*
 * Binds volunteer project entries into list items showing the name, introduction, start time and
 * project time. The adapter also implements LoadMoreModule, so the list can load further pages of
 * projects.
 */
package com.pellavia.www.company.wanan.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.wanan.volunteer.databinding.ItemVolunteerProjectBinding
import com.pellavia.www.company.wanan.volunteer.entity.VolunteerProjectEntity

import com.chad.library.adapter.base.module.LoadMoreModule

class VolunteerProjectAdapter :
    BaseBindingAdapter<VolunteerProjectEntity, ItemVolunteerProjectBinding>(), LoadMoreModule {
    override fun convert(
        holder: BindingViewHolder<ItemVolunteerProjectBinding>,
        item: VolunteerProjectEntity
    ) {
        holder.binding.run {
            // Null fields show as empty text. A missing start time still shows its label with
            // nothing after it.
            nameTv.text = item.project_name ?: ""
            introductionTv.text = item.project_introduction ?: ""
            startTimeTv.text = "开始时间：${item.project_starttime ?: ""}"
            timeTv.text = "项目时间：${item.project_stime ?: ""}"
        }
    }
}
