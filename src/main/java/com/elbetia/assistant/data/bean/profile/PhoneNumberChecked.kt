/*
 * Phone number record that also carries a code; mobile and code may be null.
 */
package com.elbetia.assistant.data.bean.profile

data class PhoneNumberChecked(
    val id: Int,
    val mobile: String?,
    val code: String?
)
