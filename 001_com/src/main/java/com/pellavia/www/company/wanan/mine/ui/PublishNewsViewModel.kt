/*
 * Builds a multipart form for a news post from text fields and optional image or video URIs, then
 * sends it through mApi.publishNews. launchUI runs the request and is handed publishNewsLiveData
 * to carry the result to observers. locationLiveData is a separate StateLiveData for a BDLocation.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.net.Uri
import com.baidu.location.BDLocation
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.wanan.mine.base.BaseMineViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.LogUtils

class PublishNewsViewModel : BaseMineViewModel() {

    val locationLiveData = StateLiveData<BDLocation>()

    val publishNewsLiveData = StateLiveData<BaseResponse<*>>()


    /**
     * name, phone and address default to empty, and an empty value leaves that form part out of
     * the request entirely.
     */
    fun publishNews(
        title: String,
        detail: String,
        uris: List<Uri>? = null,
        isImage: Boolean = true,
        name: String = "",
        phone: String = "",
        address: String = ""
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        body.addFormDataPart("title", title)
        body.addFormDataPart("detail", detail)
        if (name.isNotEmpty()) {
            body.addFormDataPart("name", name)
        }
        if (phone.isNotEmpty()) {
            body.addFormDataPart("phone", phone)
        }
        if (address.isNotEmpty()) {
            body.addFormDataPart("address", address)
        }
        // isImage sets type to "1" or "2" and also picks the field name and media type for every
        // file below, so one call sends only images or only videos.
        body.addFormDataPart("type", if (isImage) "1" else "2")
        // 添加多张图片或视频
        uris?.forEach {
            // Each Uri is turned into a File, and asRequestBody reads that file's bytes only when
            // OkHttp writes the request.
            val file = UriUtils.uri2File(it)
            if (isImage) {
                body.addFormDataPart(
                    "imgFile[]",
                    file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            } else {
                body.addFormDataPart(
                    "videoFile[]",
                    file.name,
                    file.asRequestBody("video/*".toMediaTypeOrNull())
                )
            }
        }
        // The multipart body is finished here and sent inside the coroutine block; failures only
        // reach onError, which logs the message and code.
        launchUI(
            block = {
                mApi.publishNews(body.build())
            },
            onError = { msg, code ->
                LogUtils.d(msg, code)
            },
            liveData = publishNewsLiveData
        )
    }

}
