/*
 * Keeps an in-memory set of finished page URLs and adds one to the news count in JobStore only the
 * first time a URL arrives.
 */
package com.elbetia.assistant.module.home.news

import android.content.Context
import com.elbetia.assistant.module.home.job.JobStore
import com.elbetia.assistant.module.home.job.JobType

object NewsReadCollection {

  @JvmField
  val readUrls = mutableSetOf<String>()

  @JvmStatic
  fun add(url : String, context: Context){
    val size = readUrls.size
    readUrls.add(url)
    if (readUrls.size > size){
      // new
      JobStore.getAndAdd(JobType.news, 1, context)
    }
  }
}
