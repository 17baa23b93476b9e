package unnamed

/** 视频进度的存放处，与 VideoProxy 是同一份 */
typealias VideoProgressCache = com.pellavia.comm.utils.VideoProxy
