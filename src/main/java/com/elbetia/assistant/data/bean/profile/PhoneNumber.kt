/*
 * Pairs a numeric id with a mobile number that may be null.
 */
package com.elbetia.assistant.data.bean.profile

data class PhoneNumber(
    val id: Int,
    val mobile: String?
)
