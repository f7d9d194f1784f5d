/*
 * Feeds a RecyclerView from a list of item models and picks the row view by the model's class.
 * getItemViewType maps each model to a type, onCreateViewHolder builds the matching custom view,
 * and onBindViewHolder hands the model to the holder. A null list yields zero rows.
 */
package com.jaldatec.notes_app.notelist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.notes_app.base.BaseViewHolder;
import com.jaldatec.notes_app.view.MainPagOrdinaryItemView;
import com.jaldatec.notes_app.view.SearchItemView;
import com.jaldatec.views.customview.BaseCustomViewModel;
import com.jaldatec.views.ordinary.MainPagOrdinaryItemModel;
import com.jaldatec.views.ordinary.SearchItemModel;

import java.util.List;

public class NoteListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final int VIEW_TYPE_ORDINARY = 1;
    private final int VIEW_TYPE_SEARCH = 2;

    private List<? extends BaseCustomViewModel>mItems;

    /**
     * The list is kept by reference, so later changes to it need a notify call before they show.
     */
    public NoteListRecyclerViewAdapter(List<? extends BaseCustomViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Example: a list of a MainPagOrdinaryItemModel then a SearchItemModel gives types 1 and 2;
     * any other model class, or a null list, falls back to the ordinary type.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems == null){
            return VIEW_TYPE_ORDINARY;
        }

        if (mItems.get(position) instanceof MainPagOrdinaryItemModel){
            return VIEW_TYPE_ORDINARY;
        }else if (mItems.get(position) instanceof SearchItemModel){
            return VIEW_TYPE_SEARCH;
        }
        return VIEW_TYPE_ORDINARY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ORDINARY){
            return new BaseViewHolder(new MainPagOrdinaryItemView(parent.getContext()));
        }else if (viewType == VIEW_TYPE_SEARCH){
            return new BaseViewHolder(new SearchItemView(parent.getContext()));
        }else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

}
