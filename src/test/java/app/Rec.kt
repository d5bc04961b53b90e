package app

import java.lang.reflect.Proxy

// A listener of any interface that logs the names of the methods called on it.
inline fun <reified T> rec(log: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(p)
            "equals" -> p === a!![0]
            "toString" -> "rec"
            else -> { log += m.name; if (m.returnType == java.lang.Boolean.TYPE) false else null }
        }
    } as T
