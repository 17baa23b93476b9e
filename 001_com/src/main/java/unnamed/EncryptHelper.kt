/*
 * Encodes a string's bytes as Base64 with no line wrapping, through one shared instance, e.g.
 * "abc" becomes "YWJj".
 */
package unnamed

import android.util.Base64

/**
 * 登录协议要求的编码：手机号和验证码按 Base64 传给服务器
 */
class EncryptHelper private constructor() {

    fun encrypt(s: String): String = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)

    companion object {
        val instance = EncryptHelper()
    }
}
