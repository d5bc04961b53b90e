/*
 * Checks protobuf enum helpers against Tink's enum numbers. Also checks that sixteen switch-map
 * classes share one case numbering, keyed by MethodToInvoke ordinal.
 */
package app.crypto.ec

import com.google.crypto.tink.proto.EllipticCurveType
import com.google.crypto.tink.proto.JwtRsaSsaPkcs1Algorithm
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CryptoEcTest {
    @Test
    fun enumMapsAndVerifierFollowTinkNumbers() {
        assertEquals(EllipticCurveType.NIST_P384, EllipticCurveTypeLiteMap().findValueByNumber(EllipticCurveType.NIST_P384.number))
        // The test relies on 99 matching no curve, so the lookup gives null.
        assertNull(EllipticCurveTypeLiteMap().findValueByNumber(99))
        assertEquals(JwtRsaSsaPkcs1Algorithm.RS512, JwtRsaSsaPkcs1AlgorithmLiteMap().findValueByNumber(JwtRsaSsaPkcs1Algorithm.RS512.number))
        assertTrue(EllipticCurveTypeVerifier.INSTANCE.isInRange(EllipticCurveType.CURVE25519.number))
        assertFalse(EllipticCurveTypeVerifier.INSTANCE.isInRange(99))
    }

    @Test
    fun switchMapsGiveCasesOneToSevenByMethodOrdinal() {
        // Ordinals that are not in the list below keep 0.
        val expected = IntArray(MethodToInvoke.values().size)
        // Cases are numbered 1 to 7 in list order, so NEW_BUILDER's slot holds 2 and
        // SET_MEMOIZED_IS_INITIALIZED's slot holds 7.
        listOf(MethodToInvoke.NEW_MUTABLE_INSTANCE, MethodToInvoke.NEW_BUILDER, MethodToInvoke.BUILD_MESSAGE_INFO,
            MethodToInvoke.GET_DEFAULT_INSTANCE, MethodToInvoke.GET_PARSER, MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED,
            MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED).forEachIndexed { i, m -> expected[m.ordinal] = i + 1 }
        // Nine lettered classes and seven ordinal-named classes, sixteen in all.
        val names = ('A'..'I').map { "LiteMethodSwitchMap$it" } +
            listOf("First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh").map { "ProtoSwitchMap$it" }
        for (name in names) {
            // Reads each class's public static int array by field name; a missing class or field
            // fails the test with an exception.
            val map = Class.forName("app.crypto.ec.$name")
                .getField("\$SwitchMap\$com\$google\$crypto\$tink\$shaded\$protobuf\$GeneratedMessageLite\$MethodToInvoke")
                .get(null) as IntArray
            // The class name is the assertion message, so a failure points at the map that
            // differs.
            assertArrayEquals(name, expected, map)
        }
    }
}
