/*
 * Collects app-wide constants: integer refresh-state codes, string keys for events and extras,
 * font asset paths, a date pattern and fixed URLs. The two lazy arrays build loading-animation
 * frame names from one base name, one frame count and a night suffix, so the day and night sets
 * always have the same length and numbering.
 */
package com.pellavia.comm

object Constants {

    //请求状态码-请求成功
    const val REQUEST_SUCCESS = 0

    //下拉刷新
    const val BEFORE = 1

    //结束本次刷新
    const val COMPLETE = 2

    //刷新失败
    const val ERROR = 3

    //是否有下一页数据
    const val HAS_MORE = 4

    //刷新状态布局
    const val STATE_LAYOUT = 5

    //加载白天图像名称
    private const val LOADING_IMAGE_NAME = "ic_progress"

    //加载夜间图像后缀
    private const val NIGHT_SUFFIX = "_night"

    /**
     * Number of frames in each loading animation; both arrays below are sized by it and numbered
     * from 1 up to this value.
     */
    private const val LOADING_IMAGE_COUNT = 17

    /**
     * 从白天资源获取的加载图片数组
     */
    val LOADING_IMAGES: Array<String> by lazy {
        // Built on first access; index 0 gives ic_progress1 and index 16 gives ic_progress17.
        Array(LOADING_IMAGE_COUNT) { i -> LOADING_IMAGE_NAME + (i + 1) }
    }

    /**
     * 从夜间资源获取的加载图片数组
     */
    val LOADING_NIGHT_IMAGES: Array<String> by lazy {
        // Same numbering with the suffix appended after the number, so index 0 gives
        // ic_progress1_night.
        Array(LOADING_IMAGE_COUNT) { i -> LOADING_IMAGE_NAME + (i + 1) + NIGHT_SUFFIX }
    }

    const val FONT_PATH = "fonts/FZBIAOYSJW.TTF"
    const val FONT2_PATH = "fonts/FZTYH_GBK.TTF"

    const val PATTERN = "yyyy-MM-dd"

    //统一参数
    const val INDEX = "index"

    //统一数据
    const val DATA = "data"

    //栏目
    const val COLUMN = "column"

    //栏目错误
    const val COLUMN_ERROR = "columnError"

    //栏目刷新
    const val COLUMN_NEW = "columnMew"

    //切换城市-栏目刷新
    const val SWITCH_CITY_COLUMN = "switchCityColumn"

    //当前列表滑动至顶部
    const val EVENT_NEWS_LIST_TOP = "eventNewsListTop"

    //新闻-界面,列表滑动到顶部,控制tab布局显示隐藏
    const val NEWS_LIST_TOP_CHANGE = "newsListTopChange"

    //tab设置背景
    const val TAB_BG_CHANGE = "tabBgChange"

    //外部H5加载完成
    const val ON_PAGE_FINISHED = "ON_PAGE_FINISHED"

    //收藏
    const val COLLECTION = "COLLECTION"

    //直播转跳新闻列表
    const val LIVE = "LIVE"

    //屏幕状态(true-亮,false->灭)
    const val SCREEN_STATUS = "SCREEN_STATUS"

    //飞笔-领导信息
    const val LEADER_INFO = "LEADER_INFO"

    //刷新首页侧边菜单,在注册、登录、退出登录后使用,表示侧边菜单的登录状态
    const val LOGIN_CHANGE = "LOGIN_CHANGE"

    //扫码结果
    const val SCAN_RESULT = "SCAN_RESULT"

    //列表滑动动作-用于滑动播放和暂停
    const val SCROLL = "SCROLL"

    //列表内小视频播放至结尾,用于处理是否自动播放
    const val VIDEO_PLAY_END = "videoPlayEnd"

    /**
     * 注册相关
     */
    const val AUTH_KEY = "auth"

    const val CONTENT_ID_KEY = "contentid"

    /**
     * The %d placeholder takes the content id when the string is passed to String.format.
     */
    const val COMMENT_URL = "http://news.example/smapp/comment/goComment?contentid=%d&siteid=548"

    //语音播报文件下载地址
    const val TTS_DOWNLOAD_URL = "http://203.0.113.10:3000/download?filename="

    const val V_HOST = "https://app.example/"
    const val V_URL = V_HOST + "app/#/"
}
