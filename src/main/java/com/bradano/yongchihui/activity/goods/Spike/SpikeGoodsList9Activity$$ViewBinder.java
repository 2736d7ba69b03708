/*
 * Generated ButterKnife binder for the flash-sale list screen. bind finds five required views by
 * id, casts each to its field's declared type and stores it on the activity; unbind sets all five
 * fields back to null.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;

public class SpikeGoodsList9Activity$$ViewBinder<T extends SpikeGoodsList9Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts to the field's type (TabLayout, ViewPager, RecyclerView, TextView,
        // CountDownView), so a layout view of another class makes binding fail with the quoted
        // field name.
        target.tl = finder.castView((View) finder.findRequiredView(source, R.id.tl, "field 'tl'"), R.id.tl, "field 'tl'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.quansRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'"), R.id.quans_RecyclerView, "field 'quansRecyclerView'");
        target.TvSpikeHit = finder.castView((View) finder.findRequiredView(source, R.id.tv_spike_hit, "field 'TvSpikeHit'"), R.id.tv_spike_hit, "field 'TvSpikeHit'");
        target.tvEndHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_endHint, "field 'tvEndHint'"), R.id.tv_endHint, "field 'tvEndHint'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field is null, so code that runs later must check a field
        // before using it.
        target.tl = null;
        target.viewPager = null;
        target.quansRecyclerView = null;
        target.TvSpikeHit = null;
        target.tvEndHint = null;
    }
}
