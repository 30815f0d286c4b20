/*
 * Four job kinds, named by lowercase constants that name() returns unchanged.
 */
package com.elbetia.assistant.module.home.job

enum class JobType {
    news, download, video, love
}
