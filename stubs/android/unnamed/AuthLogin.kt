// Stands in for the third-party sign-in services (WeChat, QQ), which aren't rebuilt: every sign-in
// succeeds at once with a fixed test account of the chosen service.
package unnamed

import com.pellavia.comm.entity.AuthLoginEntity

object AuthLogin {
    fun login(source: String) = AuthLoginEntity("test-$source", "测试用户", "", "1", source, "test-open-$source")
}
