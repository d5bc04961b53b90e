/*
 * Carries the token string as one final field set at construction.
 */
package exchange;

/**
 * A Play Integrity token to exchange for an App Check token.
 */
public final class PlayIntegrityTokenRequest {
    public final String token;

    public PlayIntegrityTokenRequest(String token) {
        this.token = token;
    }
}
