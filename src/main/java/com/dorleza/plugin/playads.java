/*
 * Puts a banner ad at the bottom centre of the Unity activity's screen and lets callers hide or
 * show it. On the UI thread, the constructor lays a full-screen RelativeLayout with a
 * bottom-centred wrapper over the activity content, creates the ad view and starts a load. The ad
 * view is attached to the wrapper only after a load succeeds. hideAd and showAd switch the outer
 * layout between GONE and VISIBLE, so the banner stays hidden until showAd is called.
 */
package com.dorleza.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class playads {
	private Activity activity;
    private RelativeLayout rl_parrent, adViewwrapper;
    private AdView adView;
    private String adUnitID = "ca-app-pub-0000000000000000/0000000000";
    
    public playads() 
    {
    	// This activity is used at once below, so a null current activity makes construction
    	// throw.
    	activity = UnityPlayer.currentActivity;
    	
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                rl_parrent = new RelativeLayout(activity);
                adViewwrapper = new RelativeLayout(activity);
                
                RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                llParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rl_parrent.addView(adViewwrapper, llParams);

                activity.addContentView(rl_parrent, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                adView = new AdView(activity);
                adView.setAdUnitId(adUnitID);
                adView.setAdSize(AdSize.SMART_BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (rl_parrent != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Emptying the wrapper first means a second onAdLoaded does
                                    // not add a view that already has a parent, which Android
                                    // rejects.
                                    if(adViewwrapper.getChildCount() > 0){
                                        adViewwrapper.removeAllViews();
                                    }
                                    adViewwrapper.addView(adView);
                                }
                            });
                        }
                    }
                });
                adView.loadAd(adRequest);
                // Called after the overlay is added, so the banner starts hidden even if the ad
                // loads.
                hideAd();
            }
        });
    }

    public void hideAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the layout has not been built yet, nothing changes.
                if (rl_parrent != null) {
                    rl_parrent.setVisibility(View.GONE);
                }

            }
        });
    }

    public void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rl_parrent != null) {
                    rl_parrent.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
