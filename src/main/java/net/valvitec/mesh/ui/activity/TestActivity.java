/*
 * Minimal screen that only supplies its layout; its single button is wired in the binding class.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class TestActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_test;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
