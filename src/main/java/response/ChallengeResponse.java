/*
 * One mutable string field that a caller fills with the challenge.
 */
package response;

/**
 * The challenge the server generated.
 */
public final class ChallengeResponse {
    public String challenge;
}
