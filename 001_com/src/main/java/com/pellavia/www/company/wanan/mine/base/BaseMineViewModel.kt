/*
 * Gives each mine-module view model its own UserApi client, created on first use.
 */
package com.pellavia.www.company.wanan.mine.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.utils.ApiClient
import unnamed.UserApi

abstract class BaseMineViewModel : BaseViewModel() {
    val mApi: UserApi by lazy { ApiClient.create(UserApi::class.java) }
}
