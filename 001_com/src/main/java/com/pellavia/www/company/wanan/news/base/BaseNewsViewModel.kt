/*
 * Gives each news view model its own NewsApi client, created on first use.
 */
package com.pellavia.www.company.wanan.news.base

import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.utils.ApiClient

abstract class BaseNewsViewModel : BaseViewModel() {
    val mApi: NewsApi by lazy { ApiClient.create(NewsApi::class.java) }
}
