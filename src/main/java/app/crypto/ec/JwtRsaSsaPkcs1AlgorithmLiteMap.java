/*
 * Lets protobuf lite code turn a numeric value into a JwtRsaSsaPkcs1Algorithm constant by
 * delegating to the enum's forNumber lookup.
 */
package app.crypto.ec;

import com.google.crypto.tink.proto.JwtRsaSsaPkcs1Algorithm;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class JwtRsaSsaPkcs1AlgorithmLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return JwtRsaSsaPkcs1Algorithm.forNumber(number);
    }
}
