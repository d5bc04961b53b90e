/*
 * Resolves a protobuf wire number to its EllipticCurveType constant for the shaded protobuf
 * runtime by delegating to forNumber.
 */
package app.crypto.ec;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class EllipticCurveTypeLiteMap implements Internal.EnumLiteMap
{
	@Override
	public final Internal.EnumLite findValueByNumber(final int value) {
		return EllipticCurveType.forNumber(value);
	}
}
