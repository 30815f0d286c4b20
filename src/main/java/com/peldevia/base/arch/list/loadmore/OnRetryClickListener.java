/*
 * Single-method Java interface, so Kotlin can implement it with a lambda.
 */
package com.peldevia.base.arch.list.loadmore;

/** Tapping the failed load-more row. */
public interface OnRetryClickListener {
    void onRetryClick();
}
