/*
 * Reads and writes one session token held as a protobuf ByteString.
 */
package store;

import com.google.protobuf.ByteString;

/**
 * Keeps the session token of the backend's global state.
 */
public interface SessionTokenHolder {
    ByteString getSessionsToken();

    void setSessionToken(ByteString sessionToken);
}
