/*
 * Keeps targets and matching key sets in two maps by target id. Updating a target replaces its
 * data, adding keys appends a set to that id's list, and removal drops all of an id's sets at
 * once.
 */
package store;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.local.TargetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The target cache: the stored targets and the document keys that match each target id.
 */
public final class SequenceHolder {
    public final Map<Integer, TargetData> targets = new HashMap<>();
    public final Map<Integer, List<ImmutableSortedSet>> matchingKeys = new HashMap<>();

    public void updateTargetData(TargetData targetData, int targetId) {
        targets.put(targetId, targetData);
    }

    public void removeMatchingKeys(int targetId) {
        matchingKeys.remove(targetId);
    }

    public void addMatchingKeys(ImmutableSortedSet keys, int targetId) {
        // The first add for an id creates its list, so target 7 after two adds holds two sets.
        matchingKeys.computeIfAbsent(targetId, id -> new ArrayList<>()).add(keys);
    }
}
