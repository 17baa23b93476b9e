/*
 * Lets the user pick the city for a module's city column. A Baidu location fix fills the
 * current-city label, and the view model supplies a grid of city columns to choose from. Tapping
 * the label or a grid item asks the view model to switch. When switchCityLiveData answers, the
 * chosen column's name is written on the IO dispatcher into every stored column of the module with
 * the same channelId. The column is then posted on SWITCH_CITY_COLUMN and the screen closes. The
 * location client starts in initData and stops in onDestroy.
 */
package com.pellavia.www.company.wanan.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.wanan.news.R
import com.pellavia.www.company.wanan.news.base.ColumnRepository
import com.pellavia.www.company.wanan.news.databinding.ActLocationBinding
import com.pellavia.www.company.wanan.news.ui.vm.NewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConfigManager

/**
 * 切换城市：定位得到当前城市，可选城市栏目；选中后该模块的城市栏目换成所选城市
 */
class LocationActivity : BaseActivity<ActLocationBinding>() {
    /**
     * Passed as is to every repository and view model call in this screen, including when it is
     * empty.
     */
    @JvmField
    var modelId = ""

    private val mModel by lazy { ViewModelProvider(this)[NewsViewModel::class.java] }
    private val cities = SubscribeActivity.ColumnAdapter()
    private val locationClient by lazy { LocationClient(this) }

    override fun initView() {
        setToolBartTitle(R.string.location_title)
        binding.citiesRv.layoutManager = GridLayoutManager(this, 4)
        binding.citiesRv.adapter = cities
        cities.setOnItemClickListener { _, _, position -> mModel.switchCity(modelId, cities.getItem(position)) }
        // Does nothing until a location has produced a non-empty nowCityName, so an early tap is
        // ignored.
        binding.locationTv.setOnClickListener { mModel.nowCityName.takeIf { it.isNotEmpty() }?.let { mModel.switchCity(modelId, it) } }
    }

    override fun initData() {
        mModel.getCityColumnListLiveData.observeInActivity(this) { cities.setList(it) }
        mModel.setLocationListLiveData.observeInActivity(this) { binding.locationTv.text = getString(R.string.location_now, it) }
        mModel.switchCityLiveData.observeInActivity(this) { column ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Both lists are loaded so that a column with the matching channelId is
                    // renamed whether it is subscribed or not, and save takes both back.
                    val all = ColumnRepository.subscribed(modelId) to ColumnRepository.others(modelId)
                    (all.first + all.second).filter { it.channelId == column.channelId }.forEach { it.channelName = column.channelName }
                    ColumnRepository.save(modelId, all.first, all.second)
                }
                // Posted only after the save on IO has finished, so NewsFragment's showStored,
                // which reacts to this event, reads the renamed column.
                LiveEventBus.get(Constants.SWITCH_CITY_COLUMN, com.pellavia.comm.entity.ColumnEntity::class.java).post(column)
                finish()
            }
        }
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // A null fix is dropped. Otherwise the fix is stored in ConfigManager and in the
                // view model before setLocation is asked to use it.
                location ?: return
                ConfigManager.location = location
                mModel.locationLiveData.value = location
                mModel.setLocation(modelId)
            }
        })
        // Fixes arrive through the listener registered above, while the city column list is
        // requested right after.
        locationClient.start()
        mModel.getCityColumnList(modelId)
    }

    override fun onDestroy() {
        // Stops location updates before the activity is torn down, so the listener does not run
        // after onDestroy.
        locationClient.stop()
        super.onDestroy()
    }
}
