package unnamed

/** 应用的 Retrofit 接口 */
interface BaseApi
