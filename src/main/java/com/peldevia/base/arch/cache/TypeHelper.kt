/*
 * Captures a generic type argument from an anonymous subclass's superclass signature, which
 * erasure would otherwise lose.
 */
package com.peldevia.base.arch.cache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** `object : TypeHelper<List<X>>() {}.type` keeps the full generic type for Moshi. */
abstract class TypeHelper<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
