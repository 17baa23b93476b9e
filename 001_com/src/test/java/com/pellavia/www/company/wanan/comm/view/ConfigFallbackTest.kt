/*
 * Checks that AppConfigManager falls back to built-in defaults when its asset files exist but hold
 * invalid JSON. The test writes a zip with truncated main.json and config.json files and loads it
 * into an AssetManager through reflection. It then installs an Application returning those assets
 * into utilcode's Utils. restore() puts the real application back after each test, so later tests
 * read the normal assets.
 */
package com.pellavia.www.company.wanan.comm.view

import android.app.Application
import android.content.res.AssetManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppConfigManager
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ConfigFallbackTest {

    @After
    fun restore() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun brokenConfigFilesFallBackToTheDefaults() {
        val apk = File.createTempFile("broken", ".apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            mapOf("assets/config/main.json" to "[{\"title\": ", "assets/config/config.json" to "{\"report\": [").forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
            }
        }
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        // addAssetPath is reached by reflection because it is not part of the public AssetManager
        // API.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        Utils.init(object : Application() {
            override fun getAssets() = assets
        })

        // the files are there, but they don't parse
        assertEquals("[{\"title\": ", ResourceUtils.readAssets2String("config/main.json"))
        val config = AppConfigManager()

        // The default menus have five entries; the first two have numeric ids and the other three
        // reuse their title as id.
        assertEquals(listOf("新闻", "视频", "融媒", "便民", "我的"), config.menus.map { it.title })
        assertEquals(listOf("164", "166", "融媒", "便民", "我的"), config.menus.map { it.id })
        // The unparsable config leaves report null instead of throwing.
        assertNull(config.config.report)
    }
}
