package challenge;

/**
 * A request for a Play Integrity challenge; its body is empty.
 */
public final class ChallengeRequest {
}
