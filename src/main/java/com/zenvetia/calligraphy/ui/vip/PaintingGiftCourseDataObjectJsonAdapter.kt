/*
 * Converts PaintingGiftCourseDataObject to and from a JSON object by matching the four known keys
 * by index and handing each value to a nullable String or Int adapter taken from the Moshi
 * instance. Reading starts every field at null, so absent keys stay null and unknown keys are
 * skipped. Writing emits all four names in a fixed order, passing null values to the delegate
 * adapters.
 */
package com.zenvetia.calligraphy.ui.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaintingGiftCourseDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaintingGiftCourseDataObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coverPic", "itemName", "id",
      "signUpCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coverPic")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): PaintingGiftCourseDataObject {
    reader.beginObject()
    var coverPic: String? = null
    var itemName: String? = null
    var id: Int? = null
    var signUpCount: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for an unknown key, so the branch
      // numbers 0 to 3 must stay in step with the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> coverPic = stringAdapter.fromJson(reader)
        1 -> itemName = stringAdapter.fromJson(reader)
        // A repeated key is read again and overwrites the earlier value, so the last one wins.
        2 -> id = integerAdapter.fromJson(reader)
        3 -> signUpCount = integerAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown name and its value are consumed, so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaintingGiftCourseDataObject(
        coverPic = coverPic,
        itemName = itemName,
        id = id,
        signUpCount = signUpCount
    )
  }

  override fun toJson(writer: JsonWriter, value: PaintingGiftCourseDataObject?) {
    // A null top-level value is rejected; callers that need null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverPic")
    stringAdapter.toJson(writer, value.coverPic)
    writer.name("itemName")
    stringAdapter.toJson(writer, value.itemName)
    writer.name("id")
    integerAdapter.toJson(writer, value.id)
    writer.name("signUpCount")
    integerAdapter.toJson(writer, value.signUpCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("PaintingGiftCourseDataObject").append(')')
  }
}
