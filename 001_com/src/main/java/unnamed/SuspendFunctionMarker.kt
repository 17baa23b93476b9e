package unnamed

/**
 * 挂起函数类型的标记接口
 */
@SinceKotlin("1.3")
interface SuspendFunctionMarker
