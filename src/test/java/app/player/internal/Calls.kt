package app.player.internal

import java.lang.reflect.Proxy

/** A listener of the given interface that writes each call as "name(arg,arg)" into [calls]. */
fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "recorder"
            else -> { calls += m.name + (args?.joinToString(",", "(", ")") ?: "()"); null }
        }
    })
