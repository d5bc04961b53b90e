/*
 * Holds nothing; its constructor ignores the nullable DefaultConstructorMarker it takes.
 */
package app.random

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorStub(marker: DefaultConstructorMarker?)
