/*
 * Backs a live-class player screen with one observable stream per kind of server result. Each
 * public method launches a coroutine, runs a single request and, for most calls, moves it onto
 * Dispatchers.IO with withContext, then writes the outcome on the main thread into a private
 * SingleLiveData. The UI reads that value through a read-only LiveData getter. Failures are
 * reported as values rather than thrown: null for lists, objects and link status, false for flags,
 * and -1.0 for the balance. Calls are independent and can run in any order, but fetchBalance and
 * sendGift both write petalBalance, so whichever finishes last decides the shown value.
 */
package com.zenvetia.applogic.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.applogic.player.entity.ComplaintItemEntity
import com.zenvetia.applogic.player.entity.GiftItemEntity
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.applogic.player.entity.LiveInfoEntity
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.applogic.player.entity.RecommendCourseEntity
import com.zenvetia.applogic.wallet.bean.FirstTopUpPayBean
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LivePlayViewModel : ViewModel() {
    // 直播列表
    private val _tags = SingleLiveData<List<String>?>()
    /**
     * Only the private SingleLiveData is writable, so observers cannot push values back; every
     * stream below follows the same pair pattern.
     */
    val tags: LiveData<List<String>?>
        get() = _tags
    // 直播课程信息
    private val _liveInfo = SingleLiveData<LiveInfoEntity?>()
    val liveInfo: LiveData<LiveInfoEntity?>
        get() = _liveInfo
    // 产品列表
    private val _linkedProducts = SingleLiveData<List<LinkedProductEntity>?>()
    val linkedProducts: LiveData<List<LinkedProductEntity>?>
        get() = _linkedProducts
    // 投诉列表
    private val _complaintItems = SingleLiveData<List<ComplaintItemEntity>?>()
    val complaintItems: LiveData<List<ComplaintItemEntity>?>
        get() = _complaintItems
    // 提交投诉结果
    private val _complaintSubmitted = SingleLiveData<Boolean?>()
    val complaintSubmitted: LiveData<Boolean?>
        get() = _complaintSubmitted
    // 连麦请求结果
    private val _linkStatus = SingleLiveData<Int?>()
    val linkStatus: LiveData<Int?>
        get() = _linkStatus
    // 推荐课程列表
    private val _recommendCourses = SingleLiveData<List<RecommendCourseEntity>?>()
    val recommendCourses: LiveData<List<RecommendCourseEntity>?>
        get() = _recommendCourses
    // 首冲状态获取
    private val _firstRechargeStatus = SingleLiveData<Boolean?>()
    val firstRechargeStatus: LiveData<Boolean?>
        get() = _firstRechargeStatus
    // 礼物列表清单请求返回
    private val _giftItems = SingleLiveData<List<GiftItemEntity>?>()
    val giftItems: LiveData<List<GiftItemEntity>?>
        get() = _giftItems
    // 充值列表清单请求返回
    private val _rechargeItems = SingleLiveData<List<RechargeItemEntity>?>()
    val rechargeItems: LiveData<List<RechargeItemEntity>?>
        get() = _rechargeItems
    // 花瓣余额
    private val _petalBalance = SingleLiveData<Double?>()
    val petalBalance: LiveData<Double?>
        get() = _petalBalance
    // 首冲支付
    private val _firstTopUpPay = SingleLiveData<FirstTopUpPayBean?>()
    val firstTopUpPay: LiveData<FirstTopUpPayBean?>
        get() = _firstTopUpPay
    // 送礼结果
    private val _giftSent = SingleLiveData<Boolean?>()
    val giftSent: LiveData<Boolean?>
        get() = _giftSent

    // 发送问题反馈
    fun submitComplaint(
        problemId: Int,
        content: String,
        complaintType: String,
        liveId: Int
    ) {
        // Switching back from withContext resumes on viewModelScope's main dispatcher, which is
        // required because LiveData.value may only be set on the main thread.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                submitComplaintResultCoroutine(problemId, content, complaintType, liveId)
            }
            if (result.isSuccess()) {
                // A successful call whose value is null or false still publishes false, so
                // observers get true only when the response explicitly carries true.
                _complaintSubmitted.value = result.value == true
            } else {
                _complaintSubmitted.value = false
            }
        }
    }

    // 连麦请求
    fun applyLink(liveId: Int, siteId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The request object is constructed with liveId and then invoked as a function;
                // only its returned result is used.
                ApplyLinkResultCoroutine(liveId)()
            }
            if (result.isSuccess()) {
                _linkStatus.value = result.value
            } else {
                // Null marks failure here, so observers must handle null separately from any Int
                // status the server returns.
                _linkStatus.value = null
            }
        }
    }

    // 获取全部直播列表
    fun fetchAllLiveList(courseId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                GetAllLiveListResultCoroutine(courseId)()
            }
            if (result.isSuccess()) {
                // On success the list is published as returned, which may be empty; null is
                // reserved for a failed request.
                _tags.value = result.value
            } else {
                _tags.value = null
            }
        }
    }

    // 获取单节课程信息
    fun fetchLiveInfo(courseId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getLiveInfoResultCoroutine(courseId)
            }
            if (result.isSuccess()) {
                _liveInfo.value = result.value
            } else {
                _liveInfo.value = null
            }
        }
    }

    // 获取直播间链接商品列表
    fun fetchProductList(siteId: Int, liveId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getProductListResultCoroutine(siteId, liveId)
            }
            if (result.isSuccess()) {
                _linkedProducts.value = result.value
            } else {
                _linkedProducts.value = null
            }
        }
    }

    // 获取直播间投诉列表
    fun fetchComplaintList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getComplaintListResultCoroutine()
            }
            if (result.isSuccess()) {
                _complaintItems.value = result.value
            } else {
                _complaintItems.value = null
            }
        }
    }

    // 获取推荐课程列表
    fun fetchRecommendCourses(siteId: Int, courseId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getRecommendCourseListResultCoroutine(siteId, courseId)
            }
            if (result.isSuccess()) {
                _recommendCourses.value = result.value
            } else {
                _recommendCourses.value = null
            }
        }
    }

    // 新用户首充状态
    fun fetchFirstRechargeStatus() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getFirstRechargeStatusResultCoroutine()
            }
            // The flag becomes true only when the server reports firstPayFlag equal to 0. For
            // example, {"firstPayFlag":0} gives true, data without the key or null data falls back
            // to 1 and gives false, and a failed request also gives false.
            _firstRechargeStatus.value = if (result.isSuccess()) {
                val k = result.data
                // 无数据时按未首充处理（firstPayFlag 默认 1）
                (k?.optInt("firstPayFlag", 1) ?: 1) == 0
            } else {
                false
            }
        }
    }

    // 获取礼物列表
    fun fetchGiftList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getGiftListResultCoroutine()
            }
            if (result.isSuccess()) {
                _giftItems.value = result.value
            } else {
                _giftItems.value = null
            }
        }
    }

    // 获取充值列表
    fun fetchRechargeList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getRechargeListResultCoroutine()
            }
            if (result.isSuccess()) {
                _rechargeItems.value = result.value
            } else {
                _rechargeItems.value = null
            }
        }
    }

    // 获取花瓣余额
    fun fetchBalance() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                getBalanceResultCoroutine()
            }
            if (result.isSuccess()) {
                val k = result.data
                // A successful response without data shows a zero balance, which keeps it distinct
                // from the -1.0 failure marker below.
                _petalBalance.value = if (k == null) {
                    0.0
                } else {
                    k.optDouble("petalBalance")
                }
            } else {
                // -1.0 is the failure marker, so observers must check for it before displaying the
                // balance as a real amount.
                _petalBalance.value = -1.0
            }
        }
    }

    // 新用户首充支付
    fun createOrder(subBrandId: Int, distributeSubBrandId: Int, productId: Int, productNum: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The order object is built with all four arguments and invoked; its bean, or null
                // on failure, is published for the payment step to observe.
                CreateOrderResultCoroutine(subBrandId, distributeSubBrandId, productId, productNum)()
            }
            if (result.isSuccess()) {
                _firstTopUpPay.value = result.value
            } else {
                _firstTopUpPay.value = null
            }
        }
    }

    fun loadCourseData(courseId: String) {
        viewModelScope.launch {
            // Nothing is switched to IO and nothing is published, so the call runs on
            // viewModelScope's dispatcher and its result is discarded.
            AddNumberCoroutine(courseId)()
        }
    }

    fun fetchCourseInfo(courseId: String) {
        viewModelScope.launch {
            ThumbCoroutine(courseId)
        }
    }

    // 赠送礼物
    fun sendGift(courseId: String, liveId: Int, siteId: Int, giftId: Int, comboTimes: Int) {
        // Unlike the fetch methods, this runs in the class's own scope rather than viewModelScope.
        // Its main dispatcher still makes the LiveData writes below legal.
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                sendGiftResultCoroutine(courseId, liveId, siteId, giftId, comboTimes)
            }
            if (result.isSuccess()) {
                // A successful gift updates two streams at once: the success flag, and the
                // remaining balance taken from the same response.
                _giftSent.value = true
                val k = result.data
                // The balance is parsed the same way as in fetchBalance, so null data gives 0.0
                // and observers of petalBalance see one consistent format from either source.
                _petalBalance.value = if (k == null) {
                    0.0
                } else {
                    k.optDouble("petalBalance")
                }
            } else {
                _giftSent.value = false
                // On failure, giftSent becomes false and petalBalance becomes the -1.0 failure
                // marker in the same step.
                _petalBalance.value = -1.0
            }
        }
    }

    fun joinLiveRoom(liveId: Int, siteId: Int) {
        scope.launch {
            // This is fire-and-forget: the request's result is neither checked nor published.
            CancelLinkCoroutine(liveId, siteId)()
        }
    }

    fun updateLiveState(liveId: Int, siteId: Int) {
        scope.launch {
            // This launch in the class's own scope publishes nothing, so callers get no signal of
            // success or failure.
            linkOverCoroutine(liveId, siteId)
        }
    }

    fun fetchCourseDetail(courseId: String) {
        viewModelScope.launch {
            likeCoroutine(courseId)
        }
    }

    fun recordWatchProgress(
        courseId: String,
        courseType: Int,
        courseTime: Int
    ) {
        scope.launch {
            // The watch record is sent without switching to IO, and its result is ignored.
            AttendCoroutine(courseId, courseType, courseTime)()
        }
    }

    // 课程分享
    fun shareCourse(courseId: String, sharePage: String) {
        viewModelScope.launch {
            // Sharing is fire-and-forget in viewModelScope, so it is cancelled along with the
            // ViewModel.
            shareCoroutine(courseId, sharePage)
        }
    }

    /**
     * SupervisorJob keeps a failure in one launched request from cancelling the others in this
     * scope, and Dispatchers.Main lets sendGift set LiveData values directly. Because this is a
     * property initializer, it is already set when the constructor finishes, before any method can
     * use it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
