package ads;

/** One ad's media source slot in an ads media source's grid of ad groups. */
public final class AdMediaPeriod {
}
