/*
 * Connects each annotated view field of the list activity to the view with the matching ID under
 * source, and routes clicks on six of those views to the activity's two click methods. bind does
 * all the lookups in one pass and casts each found view to its field's type. unbind sets the same
 * seventeen fields back to null. The four tab layouts share onViewClick, while the back layout and
 * the search text share onViewClicked, so each handler must tell its views apart by ID. bind has
 * to run before the activity touches any of these fields.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class BargainGoodsListActivity$$ViewBinder<T extends BargainGoodsListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each click listener is attached to whatever
        // view it holds at that moment, so a lookup and its setOnClickListener must stay next to
        // each other.
        View view;
        // findRequiredView fails with an error naming the quoted field when the ID is not found
        // under source, so a layout missing any of these IDs stops binding here instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_type_1, "field 'tvType1'");
        target.tvType1 = finder.castView(view, R.id.tv_type_1, "field 'tvType1'");
        view = finder.findRequiredView(source, R.id.layout_type_1, "field 'layoutType1' and method 'onViewClick'");
        target.layoutType1 = finder.castView(view, R.id.layout_type_1, "field 'layoutType1'");
        // The debouncing listener ignores a click that follows too quickly after an earlier one,
        // so a fast double tap on a tab does not run its sort twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClick can pick the tab by its ID and
                // compare it with the last tab clicked.
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tv_type_2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.img_select_icon, "field 'img_select_icon'");
        target.img_select_icon = finder.castView(view, R.id.img_select_icon, "field 'img_select_icon'");
        view = finder.findRequiredView(source, R.id.layout_type_2, "field 'layoutType2' and method 'onViewClick'");
        target.layoutType2 = finder.castView(view, R.id.layout_type_2, "field 'layoutType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_3, "field 'tvType3'");
        target.tvType3 = finder.castView(view, R.id.tv_type_3, "field 'tvType3'");
        view = finder.findRequiredView(source, R.id.layout_type_3, "field 'layoutType3' and method 'onViewClick'");
        target.layoutType3 = finder.castView(view, R.id.layout_type_3, "field 'layoutType3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_4, "field 'tvType4'");
        target.tvType4 = finder.castView(view, R.id.tv_type_4, "field 'tvType4'");
        view = finder.findRequiredView(source, R.id.layout_type_4, "field 'layoutType4' and method 'onViewClick'");
        target.layoutType4 = finder.castView(view, R.id.layout_type_4, "field 'layoutType4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back layout uses the other click method, onViewClicked, which it shares with the
        // search text below.
        view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        // The search box's container is bound with no listener; only the search text further down
        // starts a search.
        view = finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
        target.homeSearchTvLayout = finder.castView(view, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
        view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
        target.tvSerach = finder.castView(view, R.id.tv_serach, "field 'tvSerach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both list containers are bound as stubs that have not been expanded yet; the activity
        // inflates one of them itself later, so nothing inside them is bound here.
        view = finder.findRequiredView(source, R.id.pull_gridview, "field 'pull_gridview'");
        target.pull_gridview = finder.castView(view, R.id.pull_gridview, "field 'pull_gridview'");
        view = finder.findRequiredView(source, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
        target.pull_RecyclerView = finder.castView(view, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
        view = finder.findRequiredView(source, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
        target.img_sales_select_icon = finder.castView(view, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
        view = finder.findRequiredView(source, R.id.img_new_select_icon, "field 'img_new_select_icon'");
        target.img_new_select_icon = finder.castView(view, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    }

    /**
     * Clears every field that bind set so the activity no longer holds these views; the click
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvType1 = null;
        target.layoutType1 = null;
        target.tvType2 = null;
        target.img_select_icon = null;
        target.layoutType2 = null;
        target.tvType3 = null;
        target.layoutType3 = null;
        target.tvType4 = null;
        target.layoutType4 = null;
        target.layoutBack = null;
        target.et_search = null;
        target.homeSearchTvLayout = null;
        target.tvSerach = null;
        target.pull_gridview = null;
        target.pull_RecyclerView = null;
        target.img_sales_select_icon = null;
        target.img_new_select_icon = null;
    }
}
