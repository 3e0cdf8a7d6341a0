/*
 * Wires MainActivity's four @Bind fields to their views. bind looks up each id in source through
 * the Finder, which reports the quoted field description if a required view is missing, then casts
 * the view to the field's type. unbind nulls the same four fields so the activity stops holding
 * those views.
 */
package x.media.videoplayer.activity;

import android.view.View;

import butterknife.ButterKnife;

import x.media.videoplayer.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutselect, "field 'layoutselect'");
    target.layoutselect = finder.castView(view, R.id.layoutselect, "field 'layoutselect'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.layoutselect = null;
    target.refresh = null;
    target.reload = null;
    target.mViewPager = null;
  }
}
