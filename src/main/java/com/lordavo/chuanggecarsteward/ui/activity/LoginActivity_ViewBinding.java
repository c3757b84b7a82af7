/*
 * Butter Knife binding for LoginActivity. The constructor looks up each required view in source
 * and assigns the four widget fields. It also attaches listeners that forward checkbox changes to
 * setAutoLogin and setRememberPwd, and clicks to the four click methods. Each view with a listener
 * is kept so that unbind can detach the listeners and clear the fields. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound marker.
   */
  private LoginActivity target;

  /**
   * This and the other view fields below exist only so unbind can remove the listeners they
   * received.
   */
  private View viewAutoLogin;

  private View viewRememberPwd;

  private View viewLoginBtn;

  private View viewVisitor;

  private View viewUserAgreement;

  private View viewForgetPwd;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has a different type; the quoted text
    // names the field in that error.
    target.mInputUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mInputUsername'", EditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mInputPassword'", EditText.class);
    // Found once and cast separately, because the same view supplies both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.auto_login, "field 'mAutoLogin' and method 'setAutoLogin'");
    target.mAutoLogin = Utils.castView(view, R.id.auto_login, "field 'mAutoLogin'", CheckBox.class);
    viewAutoLogin = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setAutoLogin(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_pwd, "field 'mRememberPwd' and method 'setRememberPwd'");
    target.mRememberPwd = Utils.castView(view, R.id.remember_pwd, "field 'mRememberPwd'", CheckBox.class);
    viewRememberPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setRememberPwd(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'clickLogin'");
    viewLoginBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor, "method 'clickVisitor'");
    viewVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVisitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'clickAgreement'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'clickForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForgetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the widget fields so the activity keeps no view references after unbinding.
    target.mInputUsername = null;
    target.mInputPassword = null;
    target.mAutoLogin = null;
    target.mRememberPwd = null;

    ((CompoundButton) viewAutoLogin).setOnCheckedChangeListener(null);
    viewAutoLogin = null;
    ((CompoundButton) viewRememberPwd).setOnCheckedChangeListener(null);
    viewRememberPwd = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewVisitor.setOnClickListener(null);
    viewVisitor = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
