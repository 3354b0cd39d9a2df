/*
 * Exposes ranking data to observers through two LiveData streams: one holds exactly three entries
 * for the top slots, built from a list the caller passes in, and the other holds the result of a
 * network fetch. Both loaders launch on viewModelScope, so their work is cancelled when the
 * ViewModel is cleared. The network call runs on the IO dispatcher, and its value is set back on
 * the scope's main-thread context.
 */
package com.zenvetia.applogic.ranking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.retrofit.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RankingViewModel(application: Application) : AndroidViewModel(application) {

    private val rankingList = MutableLiveData<List<LiveRankingEntity>>()
    private val rankingBean = MutableLiveData<LiveRankingBean>()

    val rankingListLiveData: LiveData<List<LiveRankingEntity>>
        get() = rankingList

    val rankingBeanLiveData: LiveData<LiveRankingBean>
        get() = rankingBean


    fun loadFirstThree(list: List<LiveRankingEntity>?) {
        viewModelScope.launch {
            //提前加载前三
            val result: MutableList<LiveRankingEntity> = ArrayList()
            result.addAll(list ?: ArrayList())
            // Fewer than three entries are padded with placeholder entities carrying the sentinel
            // headImgUrl that the holder checks. For example, one entry gives one real row plus
            // two placeholders, and null gives three placeholders.
            if (result.size <= 3) {
                // 不足三个时用占位头像补齐
                while (result.size < 3) {
                    result.add(LiveRankingEntity().also { it.headImgUrl = "100" })
                }
                rankingList.value = result
            } else {
                // With more than three entries, only the first three are kept, as a view backed by
                // result.
                rankingList.value = result.subList(0, 3)
            }

        }
    }

    fun loadRankingList(courseId: String, liveId: Int){
        viewModelScope.launch {
            val respBase: RespBase<LiveRankingBean> = withContext(Dispatchers.IO) {
                // Any exception while building or sending the request becomes a RespJavaBeanError,
                // so withContext always yields a RespBase.
                try {
                    // 构造参数
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("courseId", courseId)
                    jsonObject.addProperty("liveId", liveId)

                    val api = RetrofitManager.instance
                        .createService(RankingApi::class.java)
                    api.fetchRankingList(jsonObject)
                } catch (e: Exception) {
                    // 网络异常
                    RespJavaBeanError("网络请求异常", e)
                }
            }
            rankingBean.value = respBase.getValue()
        }
    }

}
