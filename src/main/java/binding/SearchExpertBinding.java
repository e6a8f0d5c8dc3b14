/*
 * Binds the five required child views of an inflated expert search layout through the static bind
 * method. bind returns an instance only when every id is found and otherwise throws with the
 * missing id's name. The class only locates views and sets no listeners or visibility.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of search_expert: back, the search input and button, the result list and the empty view.
 */
public final class SearchExpertBinding {
    private final View rootView;

    public final View backButton;

    /**
     * searchInput must be an EditText or a subclass in the layout. The generic lookup casts at
     * assignment, so another TextView type there throws ClassCastException rather than the
     * missing-view exception.
     */
    public final EditText searchInput;

    public final TextView searchButton;

    public final RecyclerView recyclerView;

    /**
     * layout_empty is bound as a plain View, so it may be any view, including an include's root
     * carrying that id.
     */
    public final View emptyView;

    private SearchExpertBinding(View rootView,
            View backButton,
            EditText searchInput,
            TextView searchButton,
            RecyclerView recyclerView,
            View emptyView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public View getRoot() {
        return rootView;
    }

    public static SearchExpertBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.iv_back;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // recyclerView is checked after the search controls, so a layout missing both
            // et_search and recyclerView reports et_search.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new SearchExpertBinding(rootView, backButton, searchInput, searchButton, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
