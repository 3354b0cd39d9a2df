/*
 * Keeps the search history as a list with the most recent keyword first, capped at ten entries,
 * and saves it to the user cache after every change.
 */
package com.zenvetia.applogic.distribution

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvetia.calligraphy.utils.SingleLiveData
import app.storage.UserCache
import java.util.LinkedList

class DistributionSearchInputViewModel : ViewModel() {
    private val maxHistorySize = 10

    val keywords = MutableLiveData<LinkedList<String>>()
    private val keywordEvent = SingleLiveData<String>()

    private fun trimHistory() {
        // Removes entries from the end, which holds the oldest ones. For example, adding a new key
        // to ten entries makes eleven, and one removeLast brings the list back to ten.
        while (keywords.value?.size ?: 0 > maxHistorySize) {
            keywords.value?.removeLast()
        }
    }

    private fun saveHistory() {
        UserCache.distributionSearchKeyHistory.save(keywords.value)
    }

    fun addKeyword(key: String) {
        // A repeated keyword is moved to the front instead of being added twice, so adding through
        // this method creates no duplicates.
        if (keywords.value?.contains(key) == true) {
            keywords.value!!.remove(key)
            keywords.value!!.addFirst(key)
        } else {
            if (keywords.value == null) {
                keywords.value = LinkedList<String>()
            }
            keywords.value!!.addFirst(key)
        }
        trimHistory()
        saveHistory()
    }

    fun clearHistory() {
        keywords.value = LinkedList<String>()
        saveHistory()
    }

    fun loadHistory() {
        keywords.value = UserCache.distributionSearchKeyHistory.load()
        trimHistory()
        saveHistory()
    }
}
