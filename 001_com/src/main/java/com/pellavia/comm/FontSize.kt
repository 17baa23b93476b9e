/*
 * Text scale choices for the settings list; valueOf matches the stored float exactly, so any other
 * value, such as 1.2, falls back to NORMAL.
 */
package com.pellavia.comm

/**
 * 字号：[size] 为文字缩放比例，即保存在 ConfigManager.fontSize 中的值
 */
enum class FontSize(val title: CharSequence, val size: Float) {
    SMALL("小", 0.9f), NORMAL("标准", 1f), LARGE("大", 1.15f), HUGE("超大", 1.3f);

    companion object {
        fun getAll(): MutableList<FontSize> = values().toMutableList()

        /** 保存的比例对应的字号，没有对应时为标准 */
        fun valueOf(size: Float): FontSize = values().firstOrNull { it.size == size } ?: NORMAL
    }
}
