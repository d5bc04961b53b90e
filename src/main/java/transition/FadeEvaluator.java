/*
 * Implementations map a fraction and a fade window to the alphas they return in a FadeResult.
 */
package transition;

import fade.FadeResult;

/**
 * Gives the alphas of a fade at a fraction, fading between the start and end fractions.
 */
public interface FadeEvaluator {
    FadeResult evaluate(float fraction, float fadeStartFraction, float fadeEndFraction);
}
