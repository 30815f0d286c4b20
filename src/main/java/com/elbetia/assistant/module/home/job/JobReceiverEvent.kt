package com.elbetia.assistant.module.home.job

/**
 * Has no fields, so every instance is interchangeable with any other.
 */
class JobReceiverEvent {



}
