package com.pellavia.www.company.wanan.mine.entity

import com.pellavia.comm.entity.NewsEntity

/** 推送消息，create_time 为秒 */
class PushMsgEntity(val title: String? = null, val content: String? = null, val create_time: Long? = null, val newsEntity: NewsEntity? = null)

/** 系统消息，addTime 为秒 */
class SystemMsgEntity(val title: String? = null, val addTime: Long? = null)

/** 评论我的 */
class CommentMsgEntity(val content: String? = null, val title: String? = null, val addTime: Long? = null)

/** 回复我的 */
class ReplyMsgEntity(val content: String? = null, val title: String? = null, val addTime: Long? = null)

/** 最新活动 */
class NewActivityEntity(val title: String? = null, val url: String? = null)

/** 智能机器人的回答 */
class RobotDataEntity(val answer: String? = null)
