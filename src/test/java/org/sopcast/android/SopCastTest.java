package org.sopcast.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SopCastTest {

  @Test
  public void menuButtonsShowTheirPages() {
    SopCast activity = Screens.start();
    assertEquals(0, activity.mainPager.getCurrentItem());
    activity.findViewById(com.staff.luhdplus.R.id.settingMenuButton).performClick();
    assertEquals(1, activity.mainPager.getCurrentItem());
  }
}
