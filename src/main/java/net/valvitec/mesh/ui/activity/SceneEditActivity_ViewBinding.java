/*
 * Wires a SceneEditActivity's views to its fields and handlers when constructed, and undoes that
 * wiring in unbind. The constructor looks up each required view in source and stores the typed
 * view on the target. It also keeps the raw view in its own field so unbind can detach the
 * listener later. Both the scene-name text and its title route clicks to target.sceneName(), and
 * both radio buttons route check changes to target.onSceneTypeCheck. unbind works once; a second
 * call throws IllegalStateException because target is already null.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  public SceneEditActivity target;

  /**
   * Raw views are kept only so unbind can remove the listeners placed on them.
   */
  public View sceneNameTitleView;

  public View autoView;

  public View keyView;

  public View sceneNameView;

  public SceneEditActivity_ViewBinding(final SceneEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_scene_edit_scene_name, "field 'tvSceneName' and method 'sceneName'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_edit_scene_name, "field 'tvSceneName'", TextView.class);
    sceneNameView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // sceneName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sceneName();
      }
    });
    // Only verifies that the container view exists; it is not kept.
    Utils.findRequiredViewAsType(source, R.id.v_scene_edit_contains, "field 'vContains'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_scene_edit_auto, "field 'rbAuto' and method 'onSceneTypeCheck'");
    target.rbAuto = Utils.castView(view, R.id.rb_scene_edit_auto, "field 'rbAuto'", RadioButton.class);
    autoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSceneTypeCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_scene_edit_key, "field 'rbKey' and method 'onSceneTypeCheck'");
    target.rbKey = Utils.castView(view, R.id.rb_scene_edit_key, "field 'rbKey'", RadioButton.class);
    keyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSceneTypeCheck(buttonView, isChecked);
      }
    });
    // The title has no field on the activity and shares the sceneName handler, so tapping either
    // the title or the name does the same thing.
    view = Utils.findRequiredView(source, R.id.tv_scene_edit_scene_name_title, "method 'sceneName'");
    sceneNameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sceneName();
      }
    });
  }

  @Override
  public void unbind() {
    SceneEditActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneName = null;
    target.rbAuto = null;
    target.rbKey = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // an activity that has been unbound.
    sceneNameView.setOnClickListener(null);
    sceneNameView = null;
    ((CompoundButton) autoView).setOnCheckedChangeListener(null);
    autoView = null;
    ((CompoundButton) keyView).setOnCheckedChangeListener(null);
    keyView = null;
    sceneNameTitleView.setOnClickListener(null);
    sceneNameTitleView = null;
  }
}
