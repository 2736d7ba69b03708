/*
 * Generated ButterKnife binder that looks up the comment fragment's tab row and pull-to-refresh
 * list by id in the inflated view and stores them in the fragment's fields, then nulls them on
 * unbind.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.common.weiget.PullToRefreshRecyclerView;
import com.bradano.yongchihui.R;

public class NewExclusiveMall_CommentFragment$$ViewBinder<T extends NewExclusiveMall_CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // both views must exist in the fragment's layout.
        target.tablayoutComment = finder.castView((View) finder.findRequiredView(source, R.id.tablayout_comment, "field 'tablayoutComment'"), R.id.tablayout_comment, "field 'tablayoutComment'");
        target.rvComments = finder.castView((View) finder.findRequiredView(source, R.id.rv_comments, "field 'rvComments'"), R.id.rv_comments, "field 'rvComments'");
    }

    @Override
    public void unbind(T target) {
        target.tablayoutComment = null;
        target.rvComments = null;
    }
}
