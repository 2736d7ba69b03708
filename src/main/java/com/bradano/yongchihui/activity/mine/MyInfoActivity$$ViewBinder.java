/*
 * Binds a MyInfoActivity's profile screen: bind looks up twelve views by resource id, stores them
 * in the activity's fields, and routes clicks on the six row layouts to the activity's onClick;
 * unbind later nulls the same twelve fields. bind must run after the activity's layout is
 * inflated, because each lookup is a required one and ButterKnife throws when an id is absent.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each row follows the same pattern: the value view (avatar or text) comes first, then the row
 * container that gets both a field and a click listener.
 */
public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build ButterKnife's error message when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    // The local view is reused so the listener below goes on the row container just cast, not on
    // the value view looked up before it.
    view = finder.findRequiredView(source, R.id.cl_avatar, "field 'clAvatar' and method 'onClick'");
    target.clAvatar = finder.castView(view, R.id.cl_avatar, "field 'clAvatar'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share one handler; the activity's onClick tells them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.cl_nickname, "field 'clNickname' and method 'onClick'");
    target.clNickname = finder.castView(view, R.id.cl_nickname, "field 'clNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onClick'");
    target.clSex = finder.castView(view, R.id.cl_sex, "field 'clSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.cl_phone, "field 'clPhone' and method 'onClick'");
    target.clPhone = finder.castView(view, R.id.cl_phone, "field 'clPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receive_address_hint, "field 'tvReceiveAddressHint'");
    target.tvReceiveAddressHint = finder.castView(view, R.id.tv_receive_address_hint, "field 'tvReceiveAddressHint'");
    view = finder.findRequiredView(source, R.id.cl_receive_address, "field 'clReceiveAddress' and method 'onClick'");
    target.clReceiveAddress = finder.castView(view, R.id.cl_receive_address, "field 'clReceiveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password_hint, "field 'tvChangePasswordHint'");
    target.tvChangePasswordHint = finder.castView(view, R.id.tv_change_password_hint, "field 'tvChangePasswordHint'");
    view = finder.findRequiredView(source, R.id.cl_change_password, "field 'clChangePassword' and method 'onClick'");
    target.clChangePassword = finder.castView(view, R.id.cl_change_password, "field 'clChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which are released
   * together with the activity's view tree.
   */
  @Override
  public void unbind(T target) {
    target.civAvatar = null;
    target.clAvatar = null;
    target.tvNickName = null;
    target.clNickname = null;
    target.tvSex = null;
    target.clSex = null;
    target.tvPhone = null;
    target.clPhone = null;
    target.tvReceiveAddressHint = null;
    target.clReceiveAddress = null;
    target.tvChangePasswordHint = null;
    target.clChangePassword = null;
  }
}
