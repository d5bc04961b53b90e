// Stand-in for firebase-database-collection's ImmutableSortedSet (not served by the registry): the
// files only pass it on, as a target's matching document keys.
package com.google.firebase.database.collection;

public class ImmutableSortedSet<T> {
}
