/*
 * Records microphone audio into an .m4a file and passes its path to VoiceActivity, with ads shown
 * around that flow. onCreate loads a native ad and one interstitial from each of two ad libraries,
 * then wires the record toggle. Checking the toggle starts the chronometer and RecordingFunct.
 * Unchecking it stops the recorder and starts VoiceActivity with the path under "filename". If the
 * interstitial is loaded at that moment, it is shown first and the same stop steps run from its
 * onAdClosed callback. The recorder and AudioTempfile fields are set by RecordingFunct and read by
 * both stop paths, so a stop depends on an earlier successful start.
 */
package com.quasaza.voice.changer.girl.boy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {
private GridView gridView;
ToggleButton btn_record;
/**
 * A new recorder is built for each recording in RecordingFunct and released on stop; onDestroy
 * releases whichever one is held last.
 */
MediaRecorder recorder;
/**
 * Path of the current recording, set by RecordingFunct and sent to VoiceActivity as the "filename"
 * extra.
 */
File AudioTempfile;
private Chronometer mChronometer = null;
private TextView mRecordingPrompt;
/**
 * Picks how many dots follow the in-progress text; it cycles 0, 1, 2 on each chronometer tick.
 */
private int mRecordPromptCount = 0;
private GridviewAdapter mAdapter;
private ArrayList<String> listCountry;
private ArrayList<Integer> listFlag;
private static String[] PACKAGE_NAME;
private static String[] PACKAGE_NAME2;
String App_package;
TextView btnMore;
/**
 * Shown when recording stops, if it has loaded; closing it is what finishes the stop in that case.
 */
private com.google.android.gms.ads.InterstitialAd interstitialAdMob;
private InterstitialAd interstitialAdFacebook;

private NativeExpressAdView nativeExpressAdMob;
private VideoController mVideoController;

private AdView bannerAdMob;

AnimationDrawable anim;
Animation.AnimationListener myAnimationListener;

@Override
protected void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	setContentView(R.layout.main_activity);
	getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	

	//************ Admob *************//
	
	MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
    // MobileAds is initialized on the line above so that these loads run after it.
    showNativeExpressAdMob();
    showInterstitialAdMob();
	
	//************ Facebook *************//
	

	interstitialAdFacebook = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id_I));
	// The full-screen ad is shown as soon as it loads, with no user action; the other callbacks do
	// nothing.
	interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
	    @Override
	    public void onInterstitialDisplayed(Ad ad) {
	        // Interstitial displayed callback
	    }

	    @Override
	    public void onInterstitialDismissed(Ad ad) {
	        // Interstitial dismissed callback
	    }

	    @Override
	    public void onError(Ad ad, AdError adError) {
	        // Ad error callback
	    }

	    @Override
	    public void onAdLoaded(Ad ad) {
	        // Show the ad when it's done loading.
	    	interstitialAdFacebook.show();
	    }

	    @Override
	    public void onAdClicked(Ad ad) {
	        // Ad clicked callback
	    }

	    @Override
	    public void onLoggingImpression(Ad ad) {
	        // Ad impression logged callback
	    }
	});

	// load the ad
	interstitialAdFacebook.loadAd();
	
	
	mChronometer = findViewById(R.id.chronometer);
	mRecordingPrompt = findViewById(R.id.recording_status_text);
	
	PACKAGE_NAME = new String[] { "com.joukergirle.gunshotsounds", "com.pianoguitarlove.voice.changer.forwhatsapp", 
			 "com.guitar.perfectviolin","com.akmact.flashlight.alert.call.sms", "com.akmact.round.photo.maker",
			"com.piano.djControl" };
	
	PACKAGE_NAME2 = new String[] { "com.joukergirle.gunshotsounds", "com.pianoguitarlove.voice.changer.forwhatsapp", 
			 "com.guitar.perfectviolin","com.akmact.flashlight.alert.call.sms","com.akmact.photo.background.changer.nature",
			"com.akmact.blur.background.photo.defocus" };
	
	App_package = getApplicationContext().getPackageName();
	
	btn_record = findViewById(R.id.btnRecord);
	
	// Nulling the plain, on and off texts leaves the toggle showing only its background drawable.
	btn_record.setText(null);
	btn_record.setTextOn(null);
	btn_record.setTextOff(null);
	
	btn_record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			if (isChecked) {
				try {
					btn_record.setText(null);
					btn_record.setTextOn(null);
					btn_record.setTextOff(null);
					btn_record.setBackgroundResource(R.drawable.unselect);
					// Setting the base to the current elapsed time makes the chronometer count
					// from 00:00.
					mChronometer.setBase(SystemClock.elapsedRealtime());
					mChronometer.start();
					// Throws IOException when no temp file can be made or prepare() fails; the catch
					// below then stops the chronometer and sets the button back to idle.
					RecordingFunct();
					// Example of the dot cycle: count 0 gives "." and moves to 1; 1 gives ".." and
					// moves to 2; 2 gives "..." and is set to -1, which the increment turns back
					// to 0.
					mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
							@Override
							public void onChronometerTick(Chronometer chronometer) {
								if (mRecordPromptCount == 0) {
									mRecordingPrompt.setText(getString(R.string.record_in_progress) + ".");
								} else if (mRecordPromptCount == 1) {
									mRecordingPrompt.setText(getString(R.string.record_in_progress) + "..");
								} else if (mRecordPromptCount == 2) {
									mRecordingPrompt.setText(getString(R.string.record_in_progress) + "...");
									mRecordPromptCount = -1;
								}

								mRecordPromptCount++;
							}
						});
					} catch (IllegalStateException | IOException e) {
						e.printStackTrace();
						mChronometer.stop();
						btn_record.setBackgroundResource(R.drawable.select);
						// Unchecks without running the stop path below, as no recorder was started.
						buttonView.setOnCheckedChangeListener(null);
						buttonView.setChecked(false);
						buttonView.setOnCheckedChangeListener(this);
					}
				} else {
					
					// While the ad is on screen the recorder keeps running; the stop steps wait
					// for onAdClosed.
					if (interstitialAdMob.isLoaded()) {
				    	interstitialAdMob.show();
	                    }
				    else{
						// Resetting the base before stop leaves the display at 00:00 instead of
						// the last elapsed time.
						mChronometer.setBase(SystemClock.elapsedRealtime());
						mChronometer.stop();
						mRecordingPrompt.setText(getString(R.string.record_prompt));
						btn_record.setText(null);
						btn_record.setTextOn(null);
						btn_record.setTextOff(null);
						// stop() throws IllegalStateException if start() never ran; a failed start
						// unchecks the button without coming here.
						recorder.stop();
						recorder.release();
						btn_record.setBackgroundResource(R.drawable.select);
							
						String file = AudioTempfile.toString();
						Log.d("TAG", "AudioTempfile:" + AudioTempfile);
						Log.d("TAG", "fileeee:" + file);
						
						// VoiceActivity reads this path from the "filename" extra and loads it
						// into its SoundPool.
						Intent intent = new Intent(MainActivity.this,VoiceActivity.class);
						intent.putExtra("filename",file);
						startActivity(intent);
				    }
				   }
				   // Finish the recording once the interstitial is closed
				   interstitialAdMob.setAdListener(new AdListener() {
					    @Override
					    public void onAdClosed() {
					        // Load the next interstitial.
					    
					    	interstitialAdMob.loadAd(new AdRequest.Builder().build());
					    	mChronometer.setBase(SystemClock.elapsedRealtime());
							mChronometer.stop();
							mRecordingPrompt.setText(getString(R.string.record_prompt));
							btn_record.setText(null);
							btn_record.setTextOn(null);
							btn_record.setTextOff(null);
							recorder.stop();
							recorder.release();
							btn_record.setBackgroundResource(R.drawable.select);
								
							String file = AudioTempfile.toString();
							Log.d("TAG", "AudioTempfile:" + AudioTempfile);
							Log.d("TAG", "fileeee:" + file);
							
							Intent intent = new Intent(MainActivity.this,VoiceActivity.class);
							intent.putExtra("filename",file);
							startActivity(intent);
					    }
					});

		      }
	
	    });
	
}

//************ ADMOB Native Ads Display Code *************//

	private void showNativeExpressAdMob() {
	    // Locate the NativeExpressAdView.
	    nativeExpressAdMob = findViewById(R.id.adView1);

	    // Set its video options.
	    nativeExpressAdMob.setVideoOptions(new VideoOptions.Builder()
	            .setStartMuted(true)
	            .build());

	    // The VideoController gives lifecycle events and info about the ad's video asset.
	    mVideoController = nativeExpressAdMob.getVideoController();
	    // These callbacks only log when the ad's video ends.
	    mVideoController.setVideoLifecycleCallbacks(
	            new com.google.android.gms.ads.VideoController.
	                    VideoLifecycleCallbacks() {
	                @Override
	                public void onVideoEnd() {
	                    Log.d("LOG_TAG", "Video playback is finished.");
	                    super.onVideoEnd();
	                }
	            }
	    );

	    // Set an AdListener for the AdView, so the Activity can take action when an ad has finished
	    // loading.
	    nativeExpressAdMob.setAdListener(new com.google.android.gms.ads.AdListener() {
	        @Override
	        public void onAdLoaded() {
	            // hasVideoContent is checked after load, because the controller has no asset to
	            // report before then.
	            if (mVideoController.hasVideoContent()) {
	                Log.d("", "Received an ad that contains a video asset.");
	            } else {
	                Log.d("", "Received an ad that does not contain a video asset.");
	            }
	        }
	    });

	    // Start loading the ad in the background.
	    nativeExpressAdMob.loadAd(new AdRequest.Builder().build());
	}

	//************ ADMOB InterstitialAd Display Code *************//

	private void showInterstitialAdMob() {
		// Prepare ADMOB interstitial ad
    	interstitialAdMob = new com.google.android.gms.ads.InterstitialAd(this);
    	interstitialAdMob.setAdUnitId(getResources().getString(R.string.admob_interstitial_id_II));
        interstitialAdMob.loadAd(new AdRequest.Builder().build());
        // This listener only reloads a closed ad; the record toggle replaces it once pressed.
        interstitialAdMob.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                        	
                        	interstitialAdMob.loadAd(new AdRequest.Builder().build());
                        }
                    });
	}

	/**
	 * Creates the output folder and a uniquely named Sound*.m4a file in it, then configures and
	 * starts the recorder. MediaRecorder needs this call order: source, then format, then encoder,
	 * then output file, then prepare, then start. A different order throws IllegalStateException.
	 */
	public void RecordingFunct() throws IllegalStateException, IOException
	{
		
		 File sampleDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "Girl Voice Changer");
		    // mkdirs returns false when the folder already exists, and its result is ignored; if
		    // the folder really can't be made, createTempFile throws IOException.
		    sampleDir.mkdirs();
		     try {
				AudioTempfile = File.createTempFile("Sound", ".m4a",sampleDir);
		     }
		     catch (Exception e)
		     {
		    	  // Rethrown, so that nothing records into the previous file or a null path.
		    	  Log.e("TAG", "sdcard error");
		    	  throw e;
		     }
		     
		     recorder = new MediaRecorder();
	         recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
	         recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
	         recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
	         recorder.setOutputFile(AudioTempfile.getAbsolutePath());
	         recorder.prepare();
	         recorder.start();
	}

	@Override
	protected void onDestroy() {
		// The ad object holds its own resources, so it is destroyed along with the activity.
		if (interstitialAdFacebook != null) {
		    interstitialAdFacebook.destroy();
		  }
		// Releasing also ends a recording still running; a recorder already released is left as is.
		if (recorder != null) {
			recorder.release();
		}
		super.onDestroy();	
	}
	
	
	@Override
	public void onBackPressed() {
		// Only defers to the default back behaviour, which finishes the activity.
		super.onBackPressed();
	}

}
