/*
 * Holds the link-mic request list for a live session and the host's actions on it: accepting,
 * rejecting and ending a connection. Each action is sent through the repository with the current
 * page and the user's id. On success, actions update that user's connectMicStatus in place and
 * publish micPosition so views can refresh the row. denialLinkMic ends whichever user agreeLinkMic
 * last stored in currentMic; with none stored, id 0 is sent.
 */
package com.zenvetia.applogic.pushlive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.base.BaseRepository
import com.zenvetia.applogic.base.BaseViewModel
import com.zenvetia.applogic.base.SingleLiveData
import kotlinx.coroutines.launch

class PushLiveLinkViewModel(repo: BaseRepository) : BaseViewModel(repo) {

    /**
     * Assigning page, even to the same value, starts a fresh list load for that page.
     */
    var page = 0
        set(value) {
            field = value
            loadLinkMicList()
        }
    var label = ""

    val micPosition = SingleLiveData<Int>()
    val micUserList = MutableLiveData<MutableList<PushLiveLinkMicUserDataObject>>()
    private val currentMic = MutableLiveData<PushLiveLinkMicUserDataObject?>()
    val agreeMicData = MutableLiveData<PushLiveAgreeMicDataObject?>()

    val isLinking = MutableLiveData(false)

    fun agreeLinkMic(
        linkMic: PushLiveLinkMicUserDataObject,
        onSuccess: (() -> Unit)?,
    ) {
        loadingLiveData.value = true
        viewModelScope.launch {
            val base = repo.agreeLinkMic(page, linkMic.id ?: 0)
            if (base.isSuccessDataNotNull) {
                linkMic.connectMicStatus = 1
                currentMic.value = linkMic
                agreeMicData.value = base.value
                // indexOf returns -1 when the user is not in the list; the 0 fallback applies only
                // when no list has been loaded yet.
                micPosition.value = micUserList.value?.indexOf(linkMic) ?: 0
                onSuccess?.invoke()
            }
            // Loading is cleared whether or not the call succeeded.
            loadingLiveData.value = false
        }
    }

    fun denialLinkMic(onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            val base = repo.denialLinkMic(page, currentMic.value?.id ?: 0)
            if (base.isSuccess) {
                currentMic.value?.connectMicStatus = 3
                currentMic.value = null
                agreeMicData.value = null
                micPosition.value = micUserList.value?.indexOf(currentMic.value) ?: 0
                onSuccess?.invoke()
                loadLinkMicList()
            }
        }
    }

    fun disagreeLinkMic(
        linkMic: PushLiveLinkMicUserDataObject,
        onSuccess: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            val base = repo.disAgreeLinkMic(page, linkMic.id ?: 0)
            if (base.isSuccess) {
                linkMic.connectMicStatus = 2
                micPosition.value = micUserList.value?.indexOf(linkMic) ?: 0
                onSuccess?.invoke()
            }
        }
    }

    fun loadLinkMicList() {
        viewModelScope.launch {
            val base = repo.getLinkMicList(page)
            if (base.isSuccessDataNotNull) {
                // The whole list is replaced on success; a failed call keeps the previous list.
                micUserList.value = base.value?.toMutableList()
            }
        }
    }


    fun moveLinkMicToFront(linkMic: PushLiveLinkMicUserDataObject) {
        // Mutates the current list and reassigns the same instance so observers fire again; this
        // throws if no list has loaded yet.
        micUserList.value!!.run {
            remove(linkMic)
            add(0, linkMic)
            micUserList.value = this
        }
    }

}
