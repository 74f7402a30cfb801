package com.quasaza.voice.changer.girl.boy;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Plays back the recorded file at one of seven fixed pitches, one per list row.
 */
public class VoiceActivity extends Activity {

	private static String[] PACKAGE_NAME;
	SeekBar seekbar;
	/**
	 * 1 means the last tap started playback; 2 means it stopped it.
	 */
	int count=1;
	
	SoundPool sp;
	ListView listview;
	int soundId;
	/**
	 * The stream ID that the last play returned; stop takes it, not the sample ID.
	 */
	int stream;
	CustomAdapter adapter;
	
	/**
	 * Shared static play/pause icon state. It outlives the activity and is reset only on back
	 * press.
	 */
	static final int[] images = { R.drawable.play,R.drawable.play,R.drawable.play,R.drawable.play,R.drawable.play,R.drawable.play,
			R.drawable.play };
	/**
	 * The saveImg, images and category arrays must all have 7 entries, matching the switch
	 * cases 0 to 6.
	 */
	static final int[] saveImg = { R.drawable.boy01,R.drawable.boy02,R.drawable.girls03,R.drawable.girls04,R.drawable.girls08,R.drawable.girls09,
			R.drawable.girls10 };
	
	
	ArrayList<Items> items;
	private InterstitialAd interstitialAdFacebook;

	String fileName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freq_list);
		getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		 // Load the BannerAdMob from the view
	    AdView mAdView = findViewById(R.id.adView);
	    // Request for AdMob Banner
	    mAdView.loadAd(new AdRequest.Builder().build());
	    
	    
	    interstitialAdFacebook = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id_II));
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
		
		
		
		// Allows only one stream at a time, so starting a new pitch cuts off the one playing.
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		listview = findViewById(R.id.listView1);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fileName = extras.getString("filename");
		}
		Log.d("TAG", "filename:" + fileName);
		// If no "filename" extra arrives, fileName stays null and this load fails.
		soundId = sp.load(fileName, 0);
		listview.setDivider(new ColorDrawable(getResources().getColor(R.color.black)));
		listview.setDividerHeight(6);
		listview.setAdapter(new CustomAdapter(this, saveImg, category, images));
	}

	/**
	 * 100 is outside the row range 0 to 6, so the first tap always counts as a new row.
	 */
	int previous_position=100;
	public class CustomAdapter extends BaseAdapter {
		Context context;
	

	
		/**
		 * Only the context is stored; the rows read the activity's own arrays directly.
		 */
		public CustomAdapter(VoiceActivity voiceActivity, int[] saveimg,
				String[] category, int[] images) {
			this.context = voiceActivity;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflates a new row every time instead of reusing convertView.
			View rowview = inflater.inflate(R.layout.custom, null);

			ImageView imgSave = rowview
					.findViewById(R.id.imageView_save);
			
			TextView txtTitle = rowview
					.findViewById(R.id.textView1);
			ImageView img2playpause = rowview
					.findViewById(R.id.imageView1);
			
			imgSave.setImageResource(saveImg[position]);
			
			txtTitle.setText(category[position]);
			img2playpause.setImageResource(images[position]);
			
			// Toggles play/pause for this row; a second tap on the playing row stops it
			img2playpause.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Resets every icon, so at most one row shows the paused icon at once.
					for (int i = 0; i < images.length; i++) {
						images[i] = R.drawable.play;
					}
					
					// Tapping the playing row again stops it; tapping any other row, or the same
					// row after a stop, plays it.
					if(previous_position == position && count == 1){
						images[position] = R.drawable.play;
						count = 2;
					}
					else{
						images[position] = R.drawable.paused;
						previous_position = position;
						count = 1;
					}
					notifyDataSetChanged();
					// Runs after notifyDataSetChanged; it does not depend on the redraw order.
					VoiceChanger(count,position);
				}
			});

			imgSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		return rowview;
	}

	@Override
	public int getCount() {
		return category.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
	String[] category={"04 Small Baby","07 Years Baby","15 Year Boy / Girl ","25 Year Boy / Girl","Old Men / Women","High Pitch","Low Pitch"};
	public void RefreshView() {
		setContentView(R.layout.freq_list);
		listview = findViewById(R.id.listView1);
		listview.setAdapter(new CustomAdapter(this, saveImg, category, images));
	}	
	

	public void VoiceChanger(int cnt,int position) {
		if (cnt==2) {
			// Stopping discards the stream, and the sample is unloaded and loaded again so the
			// next play has a fresh sample ID.
			sp.stop(stream);
			sp.unload(soundId);
			soundId = sp.load(fileName, 0);
		} else {
			switch (position) {
			case 0:
				// The last argument is the playback rate: values above 1 raise pitch and speed,
				// values below 1 lower them. The row 0 left volume is 0.1, so it plays mostly
				// right.
				stream = sp.play(soundId, 0.1f, 1.0f, 0, 0, 1.9f);
				break;
			case 1:
				stream = sp.play(soundId, 1.0f, 1.0f, 0, 0, 1.6f);
				break;
			case 2:
				stream = sp.play(soundId, 1.0f, 1.0f, 0, 0, 1.3f);
				break;
			case 3:
				stream = sp.play(soundId, 1.0f, 1.0f, 0, 0, 0.95f);
				break;
			case 4:
				stream = sp.play(soundId, 1.0f, 1.0f, 0, 0, 0.60f);
				break;
			case 5:
				// Priority 1 with loop 1 plays it twice, at rate 3. SoundPool caps the rate at
				// 2.0.
				stream = sp.play(soundId, 1.0f, 1.0f, 1, 1, 3f);
				break;
			case 6:
				// Uses the same rate as row 4, so "Low Pitch" sounds the same as "Old Men /
				// Women".
				stream = sp.play(soundId, 1.0f, 1.0f, 0, 0, 0.60f);
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		for(int i=0;i<images.length;i++){
			images[i] =  R.drawable.play;
		}
		// Resets the shared icons and frees the pool before leaving, so a later visit starts with
		// every row showing "play".
		sp.stop(stream);
		sp.release();

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Also frees the pool when the activity goes without a back press, as on rotation; a
		// pool already released by back press is left as is.
		sp.release();
		super.onDestroy();
	}

}
