/*
 * Serves a fixed list of fragments to a ViewPager, one per position. Only the page on screen
 * reaches the resumed state.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
  public List<Fragment> pages;
  /**
   * SopCast sets this after construction, and signIn casts it to UserFragment.
   */
  public Fragment userPage;

  public PagerAdapter(FragmentManager manager, List<Fragment> pages) {
    super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.pages = pages;
  }

  @Override
  public Fragment getItem(int position) {
    return pages.get(position);
  }

  @Override
  public int getCount() {
    return pages.size();
  }
}
