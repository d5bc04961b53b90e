/*
 * An empty class whose constructor accepts and ignores a DefaultConstructorMarker.
 */
package app.random

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorStubTwo(marker: DefaultConstructorMarker?)
