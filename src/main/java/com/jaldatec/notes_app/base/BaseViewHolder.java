/*
 * A RecyclerView holder for one BaseCustomView row. bind forwards the model to the view's setData;
 * the raw view type is why the unchecked warning is suppressed.
 */
package com.jaldatec.notes_app.base;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.views.customview.BaseCustomView;
import com.jaldatec.views.customview.BaseCustomViewModel;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseCustomView view;

    public BaseViewHolder(BaseCustomView itemView) {
        super(itemView);
        this.view = itemView;
    }

    @SuppressWarnings("unchecked")
    public void bind(BaseCustomViewModel item) {
        view.setData(item);
    }

}
