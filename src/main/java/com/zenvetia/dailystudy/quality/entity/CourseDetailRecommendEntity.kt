package com.zenvetia.dailystudy.quality.entity

/**
 * A course recommended below a course's detail; courseType 0 trial, 1 public, 2 advanced.
 */
class CourseDetailRecommendEntity(
    val courseId: String,
    val courseName: String,
    val number: Int,
    val coverPic: String,
    val price: Double,
    val courseType: Int
)
