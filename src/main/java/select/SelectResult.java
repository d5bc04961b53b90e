package select;

/** The clause object of a select's timeout branch. */
public final class SelectResult {
}
