/*
 * Abstract thin base that only passes context, cursor and flags to CursorAdapter, leaving row
 * creation and binding to subclasses.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The cursor adapter of a SearchView's suggestions list.
 */
public abstract class SuggestionListAdapter extends CursorAdapter {

    public SuggestionListAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }
}
