/*
 * Robolectric tests for MainActivity's record toggle. Each test taps the toggle and then checks
 * four things: the MediaRecorder shadow's settings and state, the status prompt text, the resource
 * the toggle's background was built from, and any activity started. JUnit builds a new instance
 * for each test, so every test gets its own activity, toggle and prompt from the field
 * initialisers.
 */
package com.quasaza.voice.changer.girl.boy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() takes the activity through create, start and resume before any field below looks up
	 * its views.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final ToggleButton record = activity.findViewById(R.id.btnRecord);
	private final TextView prompt = activity.findViewById(R.id.recording_status_text);

	/**
	 * Returns the drawable resource ID behind the toggle's background: select while idle, unselect
	 * while recording, as the tests assert.
	 */
	private int background() {
		return shadowOf(record.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensWithThePromptAndTheIdleRecordButton() {
		assertEquals(activity.getString(R.string.record_prompt), prompt.getText().toString());
		assertEquals(R.drawable.select, background());
	}

	@Test
	public void tapRecordsFromTheMicIntoANewFileAndTicksThePrompt() {
		// Robolectric's window manager never shows the window, and a Chronometer ticks only in a
		// shown one: show it, as Android does once the activity is visible.
		ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		// Runs the tasks the visibility change posted, so the window counts as shown before the
		// tap.
		shadowOf(Looper.getMainLooper()).idle();
		record.performClick();

		ShadowMediaRecorder recorder = shadowOf(activity.recorder);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AAC, recorder.getAudioEncoder());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		File file = new File(recorder.getOutputPath());
		// The recording must land in a "Girl Voice Changer" folder under external storage, and the
		// file must already exist right after the tap.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Girl Voice Changer"), file.getParentFile());
		assertTrue(file.getName().matches("Sound.*\\.m4a") && file.isFile());
		assertEquals(R.drawable.unselect, background());

		String inProgress = activity.getString(R.string.record_in_progress);
		// One dot is added per simulated second and the count wraps: after 1s the prompt ends in
		// ".", after 2s "..", after 3s "...", and after 4s "." again.
		for (String dots : new String[] { ".", "..", "...", "." }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(inProgress + dots, prompt.getText().toString());
		}
	}

	@Test
	public void secondTapStopsTheRecorderAndOpensVoiceActivityWithTheFile() {
		record.performClick();
		// Kept here so the checks below read this recording's recorder, whatever the field holds
		// afterwards.
		MediaRecorder recorder = activity.recorder;
		record.performClick();

		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertEquals(activity.getString(R.string.record_prompt), prompt.getText().toString());
		assertEquals(R.drawable.select, background());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VoiceActivity.class.getName(), intent.getComponent().getClassName());
		String file = shadowOf(recorder).getOutputPath();
		assertEquals(file, intent.getStringExtra("filename"));

		// A second record-and-stop round must hand VoiceActivity a different file name from the
		// first round.
		record.performClick();
		record.performClick();
		assertNotEquals(file, shadowOf(activity).getNextStartedActivity().getStringExtra("filename"));
	}

	@Test
	public void tapWhenNoFileCanBeMadeLeavesTheButtonIdleForAnotherTry() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Girl Voice Changer");
		// A plain file at the folder's path stops the folder from being made, so the tap has
		// nowhere to write.
		assertTrue(folder.createNewFile());
		record.performClick();
		assertFalse(record.isChecked());
		assertEquals(R.drawable.select, background());

		// Once the blocking file is gone, the next tap must record normally, so the failed tap
		// left nothing stuck.
		assertTrue(folder.delete());
		record.performClick();
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.recorder).getState());
	}

	@Test
	public void leavingWhileRecordingReleasesTheRecorder() {
		record.performClick();
		// Tears the activity down mid-recording along the usual lifecycle path.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
	}
}
