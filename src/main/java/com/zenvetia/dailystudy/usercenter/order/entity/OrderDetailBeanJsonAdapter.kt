/*
 * Converts JSON objects to and from OrderDetailBean using Moshi, handing each property to a
 * per-type adapter taken from the Moshi instance when the adapter is built. Reading matches each
 * key against a fixed name table and keeps the decoded value in a local, together with a flag
 * recording whether the key appeared. It then builds a default OrderDetailBean and copies over
 * only the values that were present, so absent keys keep the bean's defaults. At this level
 * receivableAmount is the only property whose JSON null ends the parse with an error. Writing
 * emits all fourteen properties in a fixed order, and nested coupon, address and product-list
 * values go to their own adapters.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean.CouponBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean.AddressBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean.SplitProductListBean

class OrderDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailBean>() {
    /**
     * The position of each name in this table is the index that selectName returns, and the when
     * branches in fromJson are keyed to those positions. Inserting or reordering a name here
     * without renumbering the branches would route values into the wrong properties; e.g.
     * "creditNum" sits at index 5 and is read by branch 5 as an Int.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "addressCheckRule", "canUseCredit", "couponUser", "creditDeductionAmount",
            "creditNum", "expressAmount", "maxDiscountRate", "offerAmount", "productAmount",
            "receivableAmount", "splitProductList", "totalAmount", "totalOfferAmount")

    private val addressBeanAdapter: JsonAdapter<AddressBean?> =
            moshi.adapter(AddressBean::class.java, emptySet(), "address")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressCheckRule")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseCredit")

    private val couponBeanAdapter: JsonAdapter<CouponBean?> =
            moshi.adapter(CouponBean::class.java, emptySet(), "couponUser")

    /**
     * One Double? adapter is shared by the seven nullable amount and rate properties, and a JSON
     * null read through it comes back as null rather than raising an error.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "creditDeductionAmount")

    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "creditNum")

    /**
     * Typed as non-null Double and used only for receivableAmount, whose JSON value must not be
     * null.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "receivableAmount")

    /**
     * The list type is built with Types.newParameterizedType because a List with a specific
     * element type cannot be written as a plain class literal.
     */
    private val listSplitProductListBeanAdapter: JsonAdapter<List<SplitProductListBean?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SplitProductListBean::class.java), emptySet(), "splitProductList")

    /**
     * Returns a fixed label naming the bean type; buildString(37) only pre-sizes the buffer, and
     * 37 is exactly 21 prefix characters plus 15 for the type name plus 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("OrderDetailBean")
            append(')')
        }
    }

    /**
     * The reader must be positioned at the start of an object, and it is left just past the
     * matching closing brace.
     */
    override fun fromJson(reader: JsonReader): OrderDetailBean {
        reader.beginObject()
        // Each property has a value variable and a Set flag, so fromJson can tell an absent key
        // (flag false, bean default kept) from one sent as null (flag true, property overwritten
        // with null).
        var addressSet = false
        var address: AddressBean? = null
        var addressCheckRuleSet = false
        var addressCheckRule: String? = null
        var canUseCreditSet = false
        var canUseCredit: Boolean? = null
        var couponUserSet = false
        var couponUser: CouponBean? = null
        var creditDeductionAmountSet = false
        var creditDeductionAmount: Double? = null
        var creditNumSet = false
        var creditNum: Int? = null
        var expressAmountSet = false
        var expressAmount: Double? = null
        var maxDiscountRateSet = false
        var maxDiscountRate: Double? = null
        var offerAmountSet = false
        var offerAmount: Double? = null
        var productAmountSet = false
        var productAmount: Double? = null
        // receivableAmount needs no flag because its branch never stores null, so a non-null local
        // by itself means the key was present.
        var receivableAmount: Double? = null
        var splitProductListSet = false
        var splitProductList: List<SplitProductListBean?>? = null
        var totalAmountSet = false
        var totalAmount: Double? = null
        var totalOfferAmountSet = false
        var totalOfferAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options table are consumed, name and value, so an extra
                    // field in the input is ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = addressBeanAdapter.fromJson(reader)
                    addressSet = true
                }
                1 -> {
                    addressCheckRule = stringAdapter.fromJson(reader)
                    addressCheckRuleSet = true
                }
                2 -> {
                    canUseCredit = booleanAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                3 -> {
                    couponUser = couponBeanAdapter.fromJson(reader)
                    couponUserSet = true
                }
                4 -> {
                    creditDeductionAmount = nullableDoubleAdapter.fromJson(reader)
                    creditDeductionAmountSet = true
                }
                5 -> {
                    creditNum = intAdapter.fromJson(reader)
                    creditNumSet = true
                }
                6 -> {
                    expressAmount = nullableDoubleAdapter.fromJson(reader)
                    expressAmountSet = true
                }
                7 -> {
                    maxDiscountRate = nullableDoubleAdapter.fromJson(reader)
                    maxDiscountRateSet = true
                }
                8 -> {
                    offerAmount = nullableDoubleAdapter.fromJson(reader)
                    offerAmountSet = true
                }
                9 -> {
                    productAmount = nullableDoubleAdapter.fromJson(reader)
                    productAmountSet = true
                }
                10 -> {
                    // A JSON null here raises a JsonDataException naming the property and the
                    // reader's path, which aborts the whole parse; a missing key is not an error.
                    receivableAmount = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                }
                11 -> {
                    splitProductList = listSplitProductListBeanAdapter.fromJson(reader)
                    splitProductListSet = true
                }
                12 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    totalAmountSet = true
                }
                13 -> {
                    totalOfferAmount = nullableDoubleAdapter.fromJson(reader)
                    totalOfferAmountSet = true
                }
            }
        }
        reader.endObject()
        // The bean is created with its no-argument constructor and filled afterwards, so any
        // property not assigned below keeps whatever default that constructor gives it.
        val result = OrderDetailBean()
        if (addressSet) {
            result.address = address
        }
        if (addressCheckRuleSet) {
            result.addressCheckRule = addressCheckRule
        }
        if (canUseCreditSet) {
            result.canUseCredit = canUseCredit
        }
        if (couponUserSet) {
            result.couponUser = couponUser
        }
        if (creditDeductionAmountSet) {
            result.creditDeductionAmount = creditDeductionAmount
        }
        if (creditNumSet) {
            result.creditNum = creditNum
        }
        if (expressAmountSet) {
            result.expressAmount = expressAmount
        }
        if (maxDiscountRateSet) {
            result.maxDiscountRate = maxDiscountRate
        }
        if (offerAmountSet) {
            result.offerAmount = offerAmount
        }
        if (productAmountSet) {
            result.productAmount = productAmount
        }
        // If the key was absent the local is still null and the bean's own default is written
        // back; input with receivableAmount 12.5 stores 12.5.
        result.receivableAmount = receivableAmount ?: result.receivableAmount
        if (splitProductListSet) {
            // Null elements are dropped and the rest are copied into a mutable list, e.g. [a,
            // null, b] becomes [a, b]; a JSON null for the whole list stores null because of the
            // safe calls.
            result.splitProductList = splitProductList?.filterNotNull()?.toMutableList()
        }
        if (totalAmountSet) {
            result.totalAmount = totalAmount
        }
        if (totalOfferAmountSet) {
            result.totalOfferAmount = totalOfferAmount
        }
        return result
    }

    /**
     * Null properties are passed to their adapters too, and whether their names then appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailBean?) {
        // A null bean is rejected outright, so callers that may pass null must use the nullSafe()
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressBeanAdapter.toJson(writer, value.address)
        writer.name("addressCheckRule")
        stringAdapter.toJson(writer, value.addressCheckRule)
        writer.name("canUseCredit")
        booleanAdapter.toJson(writer, value.canUseCredit)
        writer.name("couponUser")
        couponBeanAdapter.toJson(writer, value.couponUser)
        writer.name("creditDeductionAmount")
        nullableDoubleAdapter.toJson(writer, value.creditDeductionAmount)
        writer.name("creditNum")
        intAdapter.toJson(writer, value.creditNum)
        writer.name("expressAmount")
        nullableDoubleAdapter.toJson(writer, value.expressAmount)
        writer.name("maxDiscountRate")
        nullableDoubleAdapter.toJson(writer, value.maxDiscountRate)
        writer.name("offerAmount")
        nullableDoubleAdapter.toJson(writer, value.offerAmount)
        writer.name("productAmount")
        nullableDoubleAdapter.toJson(writer, value.productAmount)
        writer.name("receivableAmount")
        doubleAdapter.toJson(writer, value.receivableAmount)
        writer.name("splitProductList")
        listSplitProductListBeanAdapter.toJson(writer, value.splitProductList)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("totalOfferAmount")
        nullableDoubleAdapter.toJson(writer, value.totalOfferAmount)
        writer.endObject()
    }
}
