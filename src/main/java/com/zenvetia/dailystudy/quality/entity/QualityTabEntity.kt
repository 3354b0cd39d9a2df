package com.zenvetia.dailystudy.quality.entity

/**
 * A tab of the quality courses: its title, its place and the course type it lists.
 */
class QualityTabEntity(
    val title: String,
    val index: Int,
    val type: Int
)
