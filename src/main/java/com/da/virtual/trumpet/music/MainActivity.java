/*
 * Runs a full-screen screen of six image buttons that each play a short raw sound clip, plus a
 * projector image that toggles a background drawable on those buttons. onCreate sets up the
 * window, loads a banner ad, prepares an interstitial and wires every click listener. Each
 * piano_buttonN method creates an AnimationSound for its clip and starts it, then disables all six
 * buttons. A worker thread waits 350 ms, calls stopsound and posts back to the UI thread to
 * re-enable them. The asound field and the hologram_view flag are the state the handlers share.
 */
package com.da.virtual.trumpet.music;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements OnClickListener {

	/**
	 * Replaced on every press; the worker thread reads this field after its sleep, so it stops
	 * whichever instance is stored at that moment.
	 */
	AnimationSound asound;
	
	private InterstitialAd mInterstitialAd;
	
	ImageView projector, piano_1, piano_2, piano_3, piano_4, piano_5, piano_6, piano_7;
	/**
	 * Starts false, so the first projector tap adds the drawable and the second removes it.
	 */
	boolean hologram_view = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// Android only accepts requestWindowFeature before content is added, so this must stay
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Passing the flag as both value and mask changes only the fullscreen bit and leaves other
		// window flags as they were.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
			// findViewById finds views only after setContentView has inflated activity_main, so
			// these lookups must follow it.
			AdView mAdView = findViewById(R.id.adView1);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			
			mInterstitialAd = new InterstitialAd(this);
		    // The interstitial's unit id comes from the ad_unit_id string resource.
		    mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		
		projector = findViewById(R.id.projector);
		// The projector uses the activity's own onClick, which dispatches by view id; the piano
		// buttons get anonymous listeners instead.
		projector.setOnClickListener(this);
		
		piano_1 = findViewById(R.id.piano_button1);
		// Each anonymous listener ignores its view argument and forwards to the piano_buttonN
		// method of the same number.
		piano_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button1();
				
			}
		});
		
		
		piano_2 = findViewById(R.id.piano_button2);
		piano_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button2();
				
			}
		});
		
		piano_3 = findViewById(R.id.piano_button3);
		piano_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button3();
				
			}
		});
		
		piano_4 = findViewById(R.id.piano_button4);
		piano_4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button4();
				
			}
		});
		
		piano_5 = findViewById(R.id.piano_button5);
		piano_5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button5();
				
			}
		});
		
		piano_6 = findViewById(R.id.piano_button6);
		piano_6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				piano_button6();
				
			}
		});
	}

	/**
	 * Alternates the six buttons between the piano_button drawable and no background, flipping
	 * hologram_view each call, e.g. false to drawable shown to true, then back on the next tap.
	 */
	public void hologram(){
		if(hologram_view == false){
			piano_1.setBackgroundResource(R.drawable.piano_button);
			piano_2.setBackgroundResource(R.drawable.piano_button);
			piano_3.setBackgroundResource(R.drawable.piano_button);
			piano_4.setBackgroundResource(R.drawable.piano_button);
			piano_5.setBackgroundResource(R.drawable.piano_button);
			piano_6.setBackgroundResource(R.drawable.piano_button);
			hologram_view = true;
			
		}else if (hologram_view == true){
			
			// A null background removes the drawable, so only the buttons' own image content stays
			// visible.
			piano_1.setBackgroundDrawable(null);
			piano_2.setBackgroundDrawable(null);
			piano_3.setBackgroundDrawable(null);
			piano_4.setBackgroundDrawable(null);
			piano_5.setBackgroundDrawable(null);
			piano_6.setBackgroundDrawable(null);
			hologram_view = false;
		}
		
	}
	
	/**
	 * For a tap at t=0: the clip for raw resource k starts and all buttons lock; at about t=350 ms
	 * the worker calls stopsound, so playback lasts at most roughly 350 ms, then the buttons
	 * unlock.
	 */
	public void piano_button1(){
		asound = new AnimationSound(this, R.raw.k);
		asound.startsound();
		// Locking all six keeps a second press from replacing asound before the pending worker has
		// stopped the current sound.
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					// The wait runs on the worker thread so the UI thread stays free to draw and
					// handle input.
					Thread.sleep(350);
					asound.stopsound();
					// View state may only be changed on the UI thread, so re-enabling is posted
					// there rather than done in the worker.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					// On interruption, stopsound and the re-enable step are both skipped, so the
					// buttons stay unclickable.
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	/**
	 * Same sequence as piano_button1, using raw resource c.
	 */
	public void piano_button2(){
		asound = new AnimationSound(this, R.raw.c);
		asound.startsound();
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Thread.sleep(350);
					asound.stopsound();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	/**
	 * Same sequence as piano_button1, using raw resource j.
	 */
	public void piano_button3(){
		asound = new AnimationSound(this, R.raw.j);
		asound.startsound();
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Thread.sleep(350);
					asound.stopsound();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	/**
	 * Same sequence as piano_button1, using raw resource d.
	 */
	public void piano_button4(){
		asound = new AnimationSound(this, R.raw.d);
		asound.startsound();
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Thread.sleep(350);
					asound.stopsound();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	/**
	 * Same sequence as piano_button1, using raw resource i.
	 */
	public void piano_button5(){
		asound = new AnimationSound(this, R.raw.i);
		asound.startsound();
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Thread.sleep(350);
					asound.stopsound();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	/**
	 * Same sequence as piano_button1, using raw resource c, the same clip as piano_button2.
	 */
	public void piano_button6(){
		asound = new AnimationSound(this, R.raw.c);
		asound.startsound();
		piano_1.setClickable(false);
		piano_2.setClickable(false);
		piano_3.setClickable(false);
		piano_4.setClickable(false);
		piano_5.setClickable(false);
		piano_6.setClickable(false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Thread.sleep(350);
					asound.stopsound();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							piano_1.setClickable(true);
							piano_2.setClickable(true);
							piano_3.setClickable(true);
							piano_4.setClickable(true);
							piano_5.setClickable(true);
							piano_6.setClickable(true);
						}
					});
				  
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				} 

			}
		}).start();
		
	}
	
	@Override
	public void onClick(View v) {
		// Only the projector is registered to this listener, so the default branch is reached only
		// if another view is later attached here.
		switch (v.getId()) {
		case R.id.projector:
			hologram();
			break;
		default:
			break;
		}
		
	}
	
}
