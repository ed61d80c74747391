/*
 * Checks ClearSuggestionsTask on a SearchView. With a SuggestionListAdapter it removes the
 * adapter's cursor and closes it; any other cursor adapter keeps its cursor.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibSearchTest {

    @Test
    public void clearSuggestionsClearsOnlyASuggestionListAdapter() {
        // SearchView needs an AppCompat theme to inflate its layout, so the application context is
        // wrapped in one.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        SearchView searchView = new SearchView(ctx);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        SuggestionListAdapter adapter = new SuggestionListAdapter(ctx, cursor, 0) {
            // Bodies are given so the anonymous adapter can be created. No rows are ever drawn, so
            // they do nothing.
            @Override public View newView(Context c, Cursor cur, ViewGroup parent) { return new View(c); }
            @Override public void bindView(View view, Context c, Cursor cur) { }
        };
        searchView.setSuggestionsAdapter(adapter);
        new ClearSuggestionsTask(searchView).run();
        assertNull(adapter.getCursor());
        assertTrue(cursor.isClosed());

        MatrixCursor other = new MatrixCursor(new String[]{"_id"});
        SimpleCursorAdapter plain = new SimpleCursorAdapter(ctx, android.R.layout.simple_list_item_1, other, new String[0], new int[0], 0);
        searchView.setSuggestionsAdapter(plain);
        new ClearSuggestionsTask(searchView).run();
        assertSame(other, plain.getCursor());
    }
}
