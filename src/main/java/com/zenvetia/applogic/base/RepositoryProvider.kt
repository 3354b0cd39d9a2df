package com.zenvetia.applogic.base

import android.content.Context

/**
 * Repository提供者
 * 统一管理Repository实例，确保应用级单例
 */
object RepositoryProvider {
    /**
     * Volatile lets the unlocked first read see an instance published by another thread.
     */
    @Volatile
    var repository: BaseRepository? = null
        private set

    /**
     * 获取BaseRepository实例（应用级单例）
     * @param context Context
     * @return BaseRepository实例
     */
    fun getRepository(context: Context): BaseRepository {
        return repository ?: synchronized(this) {
            // Checked again under the lock so concurrent first calls create only one instance.
            repository ?: createRepository(context).also { repository = it }
        }
    }

    /**
     * 创建Repository实例
     * @param context Context
     * @return BaseRepository实例
     */
    private fun createRepository(context: Context): BaseRepository {
        return BaseRepository()
    }
}
