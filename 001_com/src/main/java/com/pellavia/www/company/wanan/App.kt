package com.pellavia.www.company.wanan

import a.RouterMap__TheRouter__1385559155
import a.RouterMap__TheRouter__1620391807
import a.RouterMap__TheRouter__1707064072
import a.RouterMap__TheRouter__1713651985
import a.RouterMap__TheRouter__1719284872
import a.RouterMap__TheRouter__484483477
import android.app.Application
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.fresco.FrescoImageLoader
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.pellavia.comm.DegradeServiceImp
import com.pellavia.comm.weight.refresh.AnimHeader
import com.pellavia.www.company.wanan.mine.ui.NeedLogin
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.setRouterInterceptor
import com.therouter.setContext

/**
 * The application: sets up the router with every module's routes and the image pipeline.
 */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // 路由的 Context 平时由 TheRouter 的 ContentProvider 设置，这里先设好，不依赖 provider 的创建
        setContext(this)
        // utilcode 的页面列表（关闭所有页面时用）也跟着这个应用，不留着先前那个应用的
        Utils.init(this)
        TheRouter.init(this)
        RouterMap__TheRouter__1385559155.addRoute()
        RouterMap__TheRouter__1620391807.addRoute()
        RouterMap__TheRouter__1707064072.addRoute()
        RouterMap__TheRouter__1713651985.addRoute()
        RouterMap__TheRouter__1719284872.addRoute()
        RouterMap__TheRouter__484483477.addRoute()
        // 找不到的路由交给降级处理：网页或错误页
        defaultNavigationCallback(DegradeServiceImp())
        // 以 /needLogin 结尾的页面先登录
        setRouterInterceptor(NeedLogin::intercept)
        // Fresco 只用 Java 实现，不加载 native 库
        val config = ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
        config.experiment().setNativeCodeDisabled(true)
        Fresco.initialize(this, config.build(), null, false)
        // 图集的大图经 Fresco 的加载器取得
        BigImageViewer.initialize(FrescoImageLoader.with(this))
        // 列表下拉刷新用应用的动画头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> AnimHeader(context) }
    }

    /** WorkManager 在第一次使用时按此配置初始化；任务在应用的主进程（进程名即包名）中运行 */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()
}
