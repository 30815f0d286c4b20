/*
 * Behaves exactly like EmptyActivity: it opens the home screen and finishes.
 */
package com.elbetia.assistant.module.empty

class EmptySecondActivity: EmptyActivity()
