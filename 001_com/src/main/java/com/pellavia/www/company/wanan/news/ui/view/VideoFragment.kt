package com.pellavia.www.company.wanan.news.ui.view

/**
 * 视频首页：同新闻首页，显示视频模块已订阅的栏目
 */
class VideoFragment : NewsFragment()
