package com.pellavia.comm.entity

/** 新闻标签；color 为 "#RRGGBB"，没有时用默认颜色 */
class TagEntity(val name: String? = null, val color: String? = null) : java.io.Serializable
