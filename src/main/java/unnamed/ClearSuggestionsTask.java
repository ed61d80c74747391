/*
 * Runnable that drops the search view's current suggestion results by giving its adapter a null
 * cursor.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public class ClearSuggestionsTask implements Runnable{

    public final SearchView searchView;

    public ClearSuggestionsTask(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        // Does nothing unless the suggestions adapter is a SuggestionListAdapter.
        if (searchView.getSuggestionsAdapter() instanceof SuggestionListAdapter) {
            // changeCursor closes the previous cursor, and a null cursor leaves the suggestion
            // list empty.
            searchView.getSuggestionsAdapter().changeCursor(null);
        }
    }
}
