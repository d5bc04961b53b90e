/*
 * Reads each cursor row's first column and sets flag[0] to true when kind is 1 and the column
 * names the build-overlays migration. It never sets false, so one match stays, and the shared
 * array carries the result back to the caller.
 */
package storage;

import android.database.Cursor;
import com.google.firebase.firestore.local.Persistence;
import com.google.firebase.firestore.util.Consumer;

public final class ResultFlagConsumer implements Consumer<Cursor> {
    private final Boolean[] flag;
    private final int kind;

    public ResultFlagConsumer(Boolean[] flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        if (kind == 1 && Persistence.DATA_MIGRATION_BUILD_OVERLAYS.equals(row.getString(0))) {
            flag[0] = true;
        }
    }
}
