package com.pellavia.www.company.wanan.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.utils.ApiClient

abstract class BaseAppViewModel : BaseViewModel() {
    val mApi: AppApi by lazy { ApiClient.create(AppApi::class.java) }
}
