package com.pellavia.www.company.wanan.entity

/**
 * 更新信息：upgradeFlag 为 1 时有新版本，forceFlag 为 1 时必须更新
 */
class UpdateAppEntity(val upgradeFlag: Int? = 0, val upgradePrompt: String? = null, val forceFlag: Int? = 0, val upgradeUrl: String? = null)
