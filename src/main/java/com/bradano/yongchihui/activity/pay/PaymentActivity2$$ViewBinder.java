/*
 * Connects the single-button payment screen's views: bind finds the list and submit button in the
 * source, stores them in the target's rv and btn_submit fields and sends debounced clicks to
 * onViewClicked; unbind clears both fields.
 */
package com.bradano.yongchihui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class PaymentActivity2$$ViewBinder<T extends com.bradano.yongchihui.activity.pay.PaymentActivity2> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
		target.rv = finder.castView(view, R.id.rv, "field 'rv'");
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
		target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the references are dropped; the click listener stays on the button.
	 */
	@Override public void unbind(T target) {
		target.rv = null;
		target.btn_submit = null;
	}
}
