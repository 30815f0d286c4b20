/*
 * Shared stateless Runnable that does nothing, for places that require a callback.
 */
package com.elbetia.assistant.module.home.job

object NoOpRunnable : Runnable {
    override fun run() {
    }
}
