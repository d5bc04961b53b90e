/*
 * Tells whether an int is a known EllipticCurveType number: the shared INSTANCE checks that
 * forNumber returns a non-null constant.
 */
package app.crypto.ec;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class EllipticCurveTypeVerifier implements Internal.EnumVerifier
{
	public static final EllipticCurveTypeVerifier INSTANCE;

	static {
		INSTANCE = new EllipticCurveTypeVerifier();
	}

	@Override
	public final boolean isInRange(final int value) {
		return EllipticCurveType.forNumber(value) != null;
	}
}
