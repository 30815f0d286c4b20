package com.elbetia.assistant.data.bean

/** The signed-in user (UserManager gives id 0: nobody is signed in). */
data class UserInfo(val id: Int)
