// Stand-in for kotlinx-serialization's internal compactArray (see KSerializer).
@file:JvmName("Platform_commonKt")

package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

private val EMPTY_DESCRIPTOR_ARRAY: Array<SerialDescriptor> = arrayOf()

fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) EMPTY_DESCRIPTOR_ARRAY else toTypedArray()
