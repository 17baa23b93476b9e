/*
 * Builds the Retrofit client lazily and caches it until baseUrl changes. Every request reads the
 * token at send time, and a reply whose code is not REQUEST_SUCCESS becomes an ApiException before
 * it reaches the caller.
 */
package com.pellavia.comm.utils

import com.blankj.utilcode.util.Utils
import com.pellavia.comm.Constants
import com.pellavia.comm.R
import com.pellavia.comm.entity.ApiException
import com.pellavia.comm.entity.BaseResponse
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ConfigManager
import java.lang.reflect.Type

/**
 * 访问服务器的 Retrofit，只建一次；登录后每个请求带上登录得到的 token
 */
object ApiClient {

    /** 服务器地址，默认为资源 base_url */
    var baseUrl: String = Utils.getApp().getString(R.string.base_url)
        set(value) {
            field = value
            // Dropping the cached instance makes the next create build against the new address;
            // services already created keep the old one.
            retrofit = null
        }

    private var retrofit: Retrofit? = null

    fun <T> create(api: Class<T>): T = (retrofit ?: build().also { retrofit = it }).create(api)

    private fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = ConfigManager.loginInfo.token
            val request = chain.request()
            // An empty or missing token sends the request unchanged; because the token is read per
            // request, login and logout take effect without a rebuild.
            chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
        }.build())
        .addConverterFactory(ResponseCheck)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** 应答的错误码变成 [ApiException] */
    private object ResponseCheck : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            // Registered before Gson, this factory hands parsing to the next converter and only
            // inspects the result.
            val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any> { body ->
                next.convert(body).also {
                    // BaseViewModel turns this ApiException into ApiState.Error carrying the same
                    // message and code.
                    if (it is BaseResponse<*> && it.code != Constants.REQUEST_SUCCESS) throw ApiException(it.msg.orEmpty(), it.code)
                }
            }
        }
    }
}
