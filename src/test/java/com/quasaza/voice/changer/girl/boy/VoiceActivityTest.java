/*
 * Robolectric tests for VoiceActivity, opened with a "filename" extra. They check its list of
 * seven voice rows, the rate at which each row plays the file through the activity's SoundPool,
 * and the play and pause icons. A custom SoundPool shadow records stop calls. The icons live in
 * the static images array, so a method run after each test resets them.
 */
package com.quasaza.voice.changer.girl.boy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceActivityTest.ShadowStoppingSoundPool.class)
public class VoiceActivityTest {

	/** Notes each stream stopped, which Robolectric's SoundPool drops; its play() gives stream 1 each time. */
	@Implements(SoundPool.class)
	public static class ShadowStoppingSoundPool extends ShadowSoundPool {
		/**
		 * Stream IDs in the order stop() received them.
		 */
		final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	/**
	 * The file need not exist: the shadow pool records playbacks against this path.
	 */
	private static final String FILE = "/sdcard/Girl Voice Changer/Sound1.m4a";

	private final VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), VoiceActivity.class).putExtra("filename", FILE))
			.setup().get();

	/** The play icons are static and outlive an activity, as in the app; each test starts afresh. */
	@After
	public void resetIcons() {
		Arrays.fill(VoiceActivity.images, R.drawable.play);
	}

	private View row(int position) {
		ListView list = activity.findViewById(R.id.listView1);
		// Passing a null convertView makes the adapter build a fresh row, so each call shows the
		// icons' current state.
		return list.getAdapter().getView(position, null, list);
	}

	private int icon(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Passing -1 asserts that every row shows the play icon, since no index matches it.
	 */
	private void assertPausedOnly(int paused) {
		for (int i = 0; i < 7; i++) {
			assertEquals("row " + i, i == paused ? R.drawable.paused : R.drawable.play, icon(row(i), R.id.imageView1));
		}
	}

	@Test
	public void listsSevenVoicesWithFaceTitleAndPlayIcon() {
		String[] titles = { "04 Small Baby", "07 Years Baby", "15 Year Boy / Girl ", "25 Year Boy / Girl",
				"Old Men / Women", "High Pitch", "Low Pitch" };
		int[] faces = { R.drawable.boy01, R.drawable.boy02, R.drawable.girls03, R.drawable.girls04,
				R.drawable.girls08, R.drawable.girls09, R.drawable.girls10 };
		ListView list = activity.findViewById(R.id.listView1);
		assertEquals(7, list.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			View row = row(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals(faces[i], icon(row, R.id.imageView_save));
			assertEquals(R.drawable.play, icon(row, R.id.imageView1));
		}
	}

	@Test
	public void playIconPlaysAtTheRowsRateAndASecondTapStops() {
		// This cast holds only because of the @Config shadow above.
		ShadowStoppingSoundPool pool = (ShadowStoppingSoundPool) shadowOf(activity.sp);

		row(2).findViewById(R.id.imageView1).performClick();
		assertEquals(1, pool.getPathPlaybacks(FILE).size());
		// Row 2 must play at exactly 1.3 and row 4 at exactly 0.60, since the delta is 0.
		assertEquals(1.3f, pool.getPathPlaybacks(FILE).get(0).rate, 0f);
		assertPausedOnly(2);

		row(4).findViewById(R.id.imageView1).performClick();
		assertEquals(0.60f, pool.getPathPlaybacks(FILE).get(1).rate, 0f);
		assertPausedOnly(4);

		// Tapping the playing row again stops it: no new playback is added, and every icon returns
		// to play.
		row(4).findViewById(R.id.imageView1).performClick();
		assertEquals(2, pool.getPathPlaybacks(FILE).size());
		assertPausedOnly(-1);

		// Each stop reloads the file under a new sample ID; the stream to stop is still the one played.
		row(4).findViewById(R.id.imageView1).performClick();
		row(4).findViewById(R.id.imageView1).performClick();
		// The first stop came from the earlier tap on row 4 and the second from the last tap; both
		// are 1 because the shadow's play() always returns stream 1.
		assertEquals(Arrays.asList(1, 1), pool.stopped);
	}

	@Test
	public void refreshKeepsTheIconsAndBackResetsThemAndReleasesThePool() {
		row(1).findViewById(R.id.imageView1).performClick();
		activity.RefreshView();
		assertPausedOnly(1);

		SoundPool pool = activity.sp;
		activity.onBackPressed();
		assertPausedOnly(-1);
		// Reading 0 from the pool's internal mState is how this test checks the release named in
		// its title.
		assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
		assertTrue(activity.isFinishing());
	}
}
