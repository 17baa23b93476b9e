/*
 * Reflection helpers: one calls a binding class's static inflate, the other calls a page's route
 * injector.
 */
package com.pellavia.comm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 按子类声明的 ViewBinding 类型参数生成视图
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup? = null): VB {
    // Type variables are not Class objects, so a generic middle class is passed over until a
    // superclass names a concrete binding such as ActErrorBinding.
    var cls: Class<*>? = javaClass
    while (cls != null) {
        (cls.genericSuperclass as? java.lang.reflect.ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }?.let {
                // Calls the static inflate(inflater, parent, false), so the view is never attached
                // to parent.
                return (it as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false) as VB
            }
        cls = cls.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ViewBinding")
}

/**
 * 路由参数注入：调用 TheRouter 为该页面（或它的父类）生成的 X__TheRouter__Autowired
 */
internal fun autowiredInject(target: Any) {
    var type: Class<*>? = target.javaClass
    while (type != null) {
        val injector = try {
            Class.forName(type.name + "__TheRouter__Autowired")
        } catch (e: ClassNotFoundException) {
            type = type.superclass
            continue
        }
        // Only the nearest class with an injector runs; with none anywhere, the call does nothing.
        injector.getMethod("autowiredInject", Any::class.java).invoke(null, target)
        return
    }
}
