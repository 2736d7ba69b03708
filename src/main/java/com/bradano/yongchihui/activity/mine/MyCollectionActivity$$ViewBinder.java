/*
 * Wires the collection screen's layout views into the activity's bound fields and sends
 * delete-button clicks to the activity, then clears those fields on unbind. bind looks up each id
 * in the source with findRequiredView, casts the result to the field's type and assigns it. The
 * delete button's view is looked up once and used for both its field and a debounced click
 * listener. unbind nulls the same seven fields, so bind must run first for the fields to hold
 * anything.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that failure message.
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.ivHorLine0 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hor_line_0, "field 'ivHorLine0'"), R.id.iv_hor_line_0, "field 'ivHorLine0'");
        target.cbCheckAll = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll'"), R.id.cb_check_all, "field 'cbCheckAll'");
        // A single lookup serves both the btnDelete field and the click listener, which is why the
        // description names both the field and onViewClicked.
        View view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        // DebouncingOnClickListener collapses rapid repeat taps into one doClick call, so
        // onViewClicked is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.clBottom = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'"), R.id.cl_bottom, "field 'clBottom'");
        target.pull_layout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'"), R.id.pull_layout, "field 'pull_layout'");
        target.tl = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl, "field 'tl'"), R.id.tl, "field 'tl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its references to the views, and it matches
        // the set of fields assigned in bind.
        target.rv = null;
        target.ivHorLine0 = null;
        target.cbCheckAll = null;
        target.btnDelete = null;
        target.clBottom = null;
        target.pull_layout = null;
        target.tl = null;
    }
}
