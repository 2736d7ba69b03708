/*
 * Binds the add-bank-card screen's seven required views into an activity. bind looks up each view
 * by id and casts it into its field. The bank-list row and the commit button each get a debounced
 * listener that forwards the clicked view to onViewClicked, which branches on the view's id.
 * rlMain gets a field but no listener, and the activity passes it to BankPopuWindow. unbind nulls
 * all seven fields.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber'");
    target.etBankNumber = finder.castView(view, R.id.et_bank_number, "field 'etBankNumber'");
    view = finder.findRequiredView(source, R.id.et_account_branch, "field 'etAccountBranch'");
    target.etAccountBranch = finder.castView(view, R.id.et_account_branch, "field 'etAccountBranch'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // view is reused for every lookup, so each castView and setOnClickListener applies to the view
    // found just before it.
    view = finder.findRequiredView(source, R.id.rl_bank_list, "field 'rlBankList' and method 'onViewClicked'");
    target.rlBankList = finder.castView(view, R.id.rl_bank_list, "field 'rlBankList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlMain is bound only as a field, with no click handling.
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.etBankNumber = null;
    target.etAccountBranch = null;
    target.etName = null;
    target.rlBankList = null;
    target.btnCommit = null;
    target.rlMain = null;
  }
}
