/*
 * Keeps the IM conversation list for the station screen and builds a paged station list.
 * initLoadSessions fills sessions once, page by page, after IM login, and only then registers the
 * conversation listener. That listener swaps changed entries in place and posts the changed batch
 * to newSessions, while new conversations are appended and the list re-posted. getSessionByGroupId
 * starts or waits for the first load before searching, and every list change runs on the main
 * dispatcher.
 */
package com.zenvetia.applogic.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.live.LiveGroupManager
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StationViewModel : ViewModel() {
    /**
     * Job of the first full load; it is never cleared, so later initLoadSessions calls start no
     * new load once it is set.
     */
    private var loadJob: Job? = null
    /**
     * Full conversation list, set by the first load; the listener replaces its elements in place,
     * and only appends re-post it to observers.
     */
    private val sessions = MutableLiveData<MutableList<ConversationInfo>>()
    /**
     * Last batch of changed conversations as converted, whether or not they were already in
     * sessions.
     */
    private val newSessions = MutableLiveData<List<ConversationInfo>?>()

    /***
     * 初始化IM消息的回调
     */
    private fun initReceiver() {
        // Registered only after the first load has set sessions, so callbacks find a list to
        // update.
        LiveGroupManager.instance.addConversationListener(object : V2TIMConversationListener() {
            override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                //更新消息列表
                viewModelScope.launch(CoroutineErrorHandler.instance.handler) {
                    withContext(Dispatchers.Main){
                        val conversationInfos: List<ConversationInfo> =
                            ConversationUtils.convertV2TIMConversationList(conversationList)
                        //先构建 Map：以 conversationId 为 key，提高查找效率
                        val changedMap: MutableMap<String, ConversationInfo> = HashMap(conversationInfos.size)
                        for (info in conversationInfos) {
                            changedMap[info.conversationId] = info
                        }

                        //直接修改 sessions 列表中的元素（不复制整个列表）
                        if (sessions.value != null) for ((index, session) in sessions.value!!.withIndex()) {
                            // Positions are kept: with sessions [A, B, C] and a change for B, B's
                            // slot gets the new object; changes for ids not in the list are not
                            // added here.
                            if (changedMap.containsKey(session.conversationId)) {
                                sessions.value?.set(index, changedMap[session.conversationId]!!)
                            }
                        }
                        // The whole changed batch is posted, including conversations that matched
                        // no entry in sessions.
                        newSessions.postValue(conversationInfos)
                    }
                }

            }

            override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                //接收新的消息
                viewModelScope.launch(CoroutineErrorHandler.instance.handler) {
                    withContext(Dispatchers.Main){
                        if (sessions.value != null) {
                            sessions.value!!.addAll(ConversationUtils.convertV2TIMConversationList(
                                conversationList
                            ))
                            // Re-posting the same list object tells observers that it grew.
                            sessions.postValue(sessions.value)
                        }
                    }
                }

            }
        })
    }

    //对外提供 LiveData
    fun getSessionsLiveData(): LiveData<MutableList<ConversationInfo>> {
        return sessions
    }

    fun getNewSessionsLiveData(): LiveData<List<ConversationInfo>?> {
        return newSessions
    }

    /**
     * Returns the group conversation with this id, or null; when no list exists yet it first
     * starts or joins the initial load.
     */
    suspend fun getSessionByGroupId(groupId: String): ConversationInfo? {
        return withContext(Dispatchers.IO){
            //如果没有初始化列表
            if (getSessionsLiveData().value == null) {
                //如果没有初始化任务线程
                if (null == loadJob) {
                    // initLoadSessions starts no job when IM is not logged in, so loadJob may stay
                    // null and the search below then finds no list.
                    initLoadSessions()
                    loadJob?.join()
                } else {
                    //等待线程执行完成
                    loadJob!!.join()
                }
            }
            // The copy is taken on Main, where the list is changed, so the loop iterates a stable
            // snapshot.
            val snapshot = withContext(Dispatchers.Main) { getSessionsLiveData().value?.toList() }
            if (snapshot != null) {
                for (i in snapshot) {
                    // Only group conversations match; a single chat with the same id is skipped.
                    if (i.isGroup && i.id == groupId) {
                        return@withContext i
                    }
                }
            }
            null
        }
    }

    /**
     * Wraps one callback-based page load as a suspend call; an error resumes with an empty list
     * instead of throwing, which ends the loop in initLoadSessions.
     */
    suspend fun loadSessionPage(seq: Long, count: Int): List<ConversationInfo> =
        suspendCancellableCoroutine { con ->
            LiveGroupManager.instance
                .loadConversations(count, seq, object : IUIKitCallback<List<ConversationInfo>> {
                    override fun onSuccess(data: List<ConversationInfo>) {
                        con.resume(data, null)
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        con.resume(emptyList(), null)
                    }
                })
        }

    /**
     * Each refresh gets a new StationListPagingSource; pages of 20 are requested, the next once
     * the user is within 5 items of the end.
     */
    fun getStationPagingFlow(): Flow<PagingData<StationInfoBean>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
                prefetchDistance = 5
            ),
            pagingSourceFactory = {
                StationListPagingSource()
            }
        ).flow
    }

    //初始化列表
    fun initLoadSessions() {
        // Before IM login nothing loads and no job is set, so a later call after login is needed
        // to fill the list.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return
        }
        // An existing non-empty list is not reloaded.
        if (null == getSessionsLiveData().value || getSessionsLiveData().value!!.isEmpty()) {
            if (null == loadJob) {
                //IM登录成功，发布初始化数据到sessions
                loadJob = viewModelScope.launch {
                    withContext(Dispatchers.IO){
                        val conversationInfoList: MutableList<ConversationInfo> = mutableListOf()
                        try {
                            var nextSeq: Long = 0
                            var pageCount = 100 //page size
                            // The offset grows by 100 per page: 250 conversations load as 100,
                            // 100, 50 and stop; exactly 200 needs a third, empty page to stop.
                            do {
                                val list = loadSessionPage(nextSeq, pageCount)
                                conversationInfoList.addAll(list)
                                nextSeq += pageCount.toLong()
                            } while (list.size == pageCount)
                        } catch (e: Exception) {
                            // A failed load leaves sessions unset and no listener registered,
                            // while loadJob stays set.
                            return@withContext
                        }
                        try {
                            // sessions is set on Main before initReceiver, so the listener's
                            // callbacks see the loaded list.
                            withContext(Dispatchers.Main) { sessions.value = conversationInfoList }
                            //初始化广播监听
                            initReceiver()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
