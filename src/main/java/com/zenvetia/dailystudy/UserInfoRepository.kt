package com.zenvetia.dailystudy

/**
 * The signed-in user's data held by the app (profile, permissions, memberships).
 */
object UserInfoRepository {

    /**
     * Reloads it from the server (returns once it is stored); false when no user is signed in.
     */
    suspend fun refreshUserInfo(isForce: Boolean): Boolean = CommonConfigManager.getConfigNeedUserId(isForce)
}
