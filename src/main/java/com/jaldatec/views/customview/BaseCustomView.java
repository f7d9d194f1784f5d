/*
 * Base for data-bound row views. The constructor inflates the subclass's layout, attaches it as
 * the only child and routes root clicks to onRootClicked. setData stores the model and pushes it
 * into the binding.
 */
package com.jaldatec.views.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCustomView<B extends ViewDataBinding, M extends BaseCustomViewModel> extends LinearLayout {

    protected B binding;
    private M data;

    public BaseCustomView(Context context) {
        super(context);
        // getLayoutId is called from this constructor, before subclass field initialisers run, so
        // implementations must not depend on their own fields.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        addView(binding.getRoot());
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootClicked(v);
            }
        });
    }

    public void setData(M data) {
        this.data = data;
        setDataToView(data);
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // model's values at once.
        binding.executePendingBindings();
    }

    public M getData() {
        return data;
    }

    public abstract void onRootClicked(View v);

    protected abstract void setDataToView(M data);

    public abstract int getLayoutId();

}
