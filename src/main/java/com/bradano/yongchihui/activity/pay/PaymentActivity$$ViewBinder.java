/*
 * Connects a payment screen's views to its fields and click handler. bind finds the list and the
 * two submit buttons in the source and casts each into the matching target field. Clicks on either
 * button go through a debouncing listener to the target's onViewClicked, and unbind clears the
 * same three fields.
 */
package com.bradano.yongchihui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class PaymentActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.pay.PaymentActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time when the layout lacks the id, so a layout change
		// shows up at once rather than as a null field later.
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
		target.rv = finder.castView(view, R.id.rv, "field 'rv'");
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_submit2, "field 'btnSubmit2' and method 'onViewClicked'");
		target.btnSubmit2 = finder.castView(view, R.id.btn_submit2, "field 'btnSubmit2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the field references are dropped; the click listeners set in bind stay on the views.
	 */
	@Override public void unbind(T target) {
		target.rv = null;
		target.btnSubmit = null;
		target.btnSubmit2 = null;
	}
}
