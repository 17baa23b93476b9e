/*
 * Edits the nickname and avatar. A picked image is only kept as avatarUri and previewed. On save,
 * a multipart form with the nickname, plus the avatar file if one was picked, goes through
 * MineViewModel. When the server returns the nickname, the stored login info takes it and the
 * picked Uri, LOGIN_CHANGE is posted so other screens redraw, and the screen closes.
 */
package com.pellavia.www.company.wanan.mine.ui

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.UriUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.singleClick
import com.pellavia.www.company.wanan.mine.R
import com.pellavia.www.company.wanan.mine.databinding.ActEditUserBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ConfigManager

/**
 * 编辑昵称和头像；首次登录后打开时（"BOOLEAN"）标题为完善资料
 */
class EditUserActivity : BaseActivity<ActEditUserBinding>() {

    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * Stays null until an image is picked, and a cancelled picker leaves it unchanged, so with no
     * pick no avatar part is sent.
     */
    private var avatarUri: Uri? = null

    /**
     * Registered in a field initializer, before the activity starts, which the Activity Result API
     * requires.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            avatarUri = uri
            binding.avatarIv.setImageURI(uri)
        }
    }

    override fun initView() {
        setToolBartTitle(if (intent.getBooleanExtra("BOOLEAN", false)) R.string.complete_info else R.string.edit_info)
        val user = ConfigManager.loginInfo
        binding.nicknameEdt.setText(user.nickname)
        binding.avatarIv.setImageURI(user.avatar)
        binding.avatarIv.singleClick { picker.launch("image/*") }
        binding.saveTv.singleClick {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("nickname", binding.nicknameEdt.text.toString())
            avatarUri?.let {
                val file = UriUtils.uri2File(it)
                body.addFormDataPart("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            }
            mModel.updateUserInfo(body.build())
        }
    }

    override fun initData() {
        mModel.updateUserInfoLiveData.observe(this) { nickname ->
            ConfigManager.loginInfo = ConfigManager.loginInfo.apply {
                this.nickname = nickname
                // The local picker Uri string is stored as the avatar, so the new image shows
                // without waiting for a server address.
                avatarUri?.let { avatar = it.toString() }
            }
            LiveEventBus.get<Boolean>(Constants.LOGIN_CHANGE).post(true)
            finish()
        }
        // Adds the error toast; the observer above handles the success value.
        mModel.updateUserInfoLiveData.observeState(this)
    }
}
