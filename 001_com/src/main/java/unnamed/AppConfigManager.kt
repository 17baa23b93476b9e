/*
 * Loads the app's bottom menu tabs and its settings from two JSON assets under "config", once,
 * when the singleton is first requested. Each asset falls back to built-in defaults when its text
 * is null or empty or fails to parse. Menus are loaded first and get missing ids filled in before
 * the settings are read. Both values are fixed after construction, and callers reach them through
 * instance, or through obtain from Java.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.pellavia.comm.entity.ConfigSettingEntity
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.utils.MenuType
import java.io.File

/**
 * 读取APP配置
 */
class AppConfigManager {

    companion object {

        private const val CONFIG_PATH = "config"
        private val CONFIG_MENU_PATH = "$CONFIG_PATH" + File.separator + "main.json"
        private val CONFIG_SETTING_PATH = "$CONFIG_PATH" + File.separator + "config.json"

        /**
         * These are the fallback tabs when main.json is missing or cannot be parsed. The id pass
         * in init edits these same entries in place.
         */
        private val defaultMenus = mutableListOf(
            HomeTabEntity("ic_news", "164", null, "" +
                    "ic_news_se", "新闻", MenuType.NEWS_TAB.value, null, 0, true, true),
            HomeTabEntity("ic_main_video", "166", null, "" +
                    "ic_main_video_se", "视频", MenuType.VIDEO.value),
            HomeTabEntity("ic_quanmeiti", null, null, "" +
                    "ic_quanmeiti_se", "融媒", MenuType.MEDIA.value),
            HomeTabEntity("ic_bianming", null, null, "" +
                    "ic_bianming_se", "便民", MenuType.LINK.value, "bianming"),
            HomeTabEntity("ic_mine", null, null, "" +
                    "ic_mine_se", "我的", MenuType.MINE.value),
        )

        val instance: AppConfigManager
            get() = SingletonHolder.INSTANCE

        /**
         * The JvmName annotation avoids a JVM signature clash with the getter generated for
         * instance, which is also named getInstance.
         */
        @JvmName("obtain")
        fun getInstance(): AppConfigManager = instance

        /*
         * Holds the single instance, created when first requested.
         */
        private object SingletonHolder {
            val INSTANCE = AppConfigManager()
        }
    }

    /**
     * 配置信息
     */
    val config: ConfigSettingEntity

    /**
     * 应用底部菜单
     */
    val menus: List<HomeTabEntity>

    init {
        val menuInfo = ResourceUtils.readAssets2String(CONFIG_MENU_PATH)
        menus = if (!menuInfo.isNullorEmpty()) {
            try {
                // Any exception thrown while parsing, such as one caused by malformed JSON, falls
                // back to defaultMenus.
                GsonUtils.fromJson<List<HomeTabEntity>>(menuInfo, GsonUtils.getListType(HomeTabEntity::class.java))
            } catch (e: Exception) {
                defaultMenus
            }
        } else {
            defaultMenus
        }

        for (item in menus) {
            // A tab without an id gets one from its type. A news tab gets "164" and a video tab
            // gets "166". Any other tab uses its title, so a tab titled 便民 gets the id 便民.
            if (item.id.isNullorEmpty()) {
                if (item.type == MenuType.NEWS_TAB.value) {
                    item.id = "164"
                    continue
                } else if (item.type == MenuType.VIDEO.value) {
                    item.id = "166"
                    continue
                } else {
                    item.id = item.title
                }
            }
        }

        val configInfo = ResourceUtils.readAssets2String(CONFIG_SETTING_PATH)
        // Settings follow the same rule as the menus. Empty or unparseable config.json yields a
        // default ConfigSettingEntity.
        config = if (!configInfo.isNullorEmpty()) {
            try {
                GsonUtils.fromJson(configInfo, ConfigSettingEntity::class.java)
            } catch (e: Exception) {
                ConfigSettingEntity()
            }
        } else {
            ConfigSettingEntity()
        }
    }
}
