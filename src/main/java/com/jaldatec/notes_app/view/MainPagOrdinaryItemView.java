/*
 * A full-width white list row that shows a MainPagOrdinaryItemModel through the item_ordinary
 * layout and opens EditActivity for that item when tapped. It overrides the BaseCustomView hooks
 * for the layout, the binding and the root click.
 */
package com.jaldatec.notes_app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.ui.activity.EditActivity;
import com.jaldatec.views.customview.BaseCustomView;
import com.jaldatec.views.databinding.ItemOrdinaryBinding;
import com.jaldatec.views.ordinary.MainPagOrdinaryItemModel;

public class MainPagOrdinaryItemView extends BaseCustomView<ItemOrdinaryBinding, MainPagOrdinaryItemModel> {
    public MainPagOrdinaryItemView(Context context) {
        super(context);
        // Match-parent width and wrap-content height make each row span its parent and grow with
        // its bound text.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onRootClicked(View v) {
        // Only the sequenceId is handed over, so the editor finds the note by that id. getData()
        // must already hold a model when the row is tapped.
        EditActivity.startEditActivity(getContext(), getData().sequenceId);
    }

    @Override
    protected void setDataToView(MainPagOrdinaryItemModel data) {
        binding.setMainPagOrdinaryItemModel(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ordinary;
    }
}
