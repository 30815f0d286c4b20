/*
 * Builds an activity's content view from the view binding class given as its type argument. The
 * class is found by reflection on the class hierarchy and inflated through the binding's static
 * inflate method. onCreate sets mViewBinding and the content before calling onActivityCreated, so
 * subclasses may use the binding there but not earlier.
 */
package com.peldevia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** An activity whose content is the binding named by its type argument [B] (inflated through its static inflate). */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBinding: B

    open fun isSupportToolbar(): Boolean = true

    /** called once the content view is set */
    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = bindingClass(javaClass)
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        setContentView(mViewBinding.root)
        onActivityCreated(savedInstanceState)
    }

    companion object {
        /** the first type argument of the nearest generic superclass that is a binding class */
        fun bindingClass(start: Class<*>): Class<*> {
            // The loop walks up so a subclass of a concrete activity still finds the binding. For
            // Bar extends Foo extends BaseActivity<FooBinding>, Bar's superclass is not
            // parameterized, but Foo's carries FooBinding.
            var c: Class<*>? = start
            while (c != null) {
                val type = c.genericSuperclass
                if (type is ParameterizedType) {
                    val arg = type.actualTypeArguments[0]
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) return arg
                }
                c = c.superclass
            }
            throw IllegalStateException("no binding type argument on $start")
        }
    }
}
