/*
 * Bridges a Unity game to the Supersonic ads SDK. Calls from Unity are posted to the UI thread of
 * UnityPlayer.currentActivity and passed to an SSAPublisher. The SDK's rewarded video,
 * interstitial, offer wall and generic function callbacks come back here and are sent to the Unity
 * object "SupersonicEvents" as plain strings or JSON. instance() creates the shared plugin and its
 * publisher, and getInstance() rebuilds the publisher whenever a release has set didRls or none
 * exists yet. Extra parameters for the init and offer wall calls are parsed from JSON and tagged
 * with SDKPluginType=Unity.
 */
package com.supersonic;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnGenericFunctionListener;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupersonicPlugin implements OnGenericFunctionListener,
		OnInterstitialListener, OnRewardedVideoListener, OnOfferWallListener {
	/**
	 * Set once by the first instance() call and never replaced; arguments to later instance()
	 * calls are ignored.
	 */
	private static SupersonicPlugin _instance;
	private SSAPublisher ssaAg;
	/**
	 * True after release() or applicationDestroyed(); the next getInstance() then builds a new
	 * publisher and clears the flag.
	 */
	private Boolean didRls = false;
	/**
	 * Last total forwarded by onOWAdCredited; it starts at 0, so a first reported total of 0 is
	 * not sent to Unity.
	 */
	private static int totalCredits = 0;
	/**
	 * Above 0 selects the SDK test instance built with cdnDomain; 0 or below selects the
	 * production instance.
	 */
	static int debugMode = 0;
	/**
	 * A rebuild runs on the calling thread with UnityPlayer.currentActivity, not the activity
	 * given to instance(). The result is read from _instance.ssaAg, which is this.ssaAg when
	 * called on the shared instance.
	 */
	public SSAPublisher getInstance(){
		if(didRls || ssaAg == null){
			if(debugMode > 0){
				ssaAg = SSAFactory.getPublisherTestInstance(getActivity(),cdnDomain,debugMode);
			}else{	
				ssaAg = SSAFactory.getPublisherInstance(getActivity());
			}
			didRls = false;
		}
		return _instance.ssaAg; 
	}
	static String cdnDomain = null;
	/**
	 * The publisher is created asynchronously on the UI thread, so right after the first call
	 * ssaAg may still be null; getInstance() then creates one itself.
	 */
	public static SupersonicPlugin instance(final Activity activity,String domainUrl, int debugmode) {
		if (_instance == null) {
			_instance = new SupersonicPlugin();
			cdnDomain = domainUrl;
			debugMode = debugmode;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(debugMode > 0){
						_instance.ssaAg = SSAFactory.getPublisherTestInstance(activity,cdnDomain,debugMode);
					}else{	
						_instance.ssaAg = SSAFactory.getPublisherInstance(activity);
					}
				}
			});
		}
		return _instance;
	}
	
	/**
	 * Uses an empty CDN domain and debug mode 0, which selects the production publisher.
	 */
	public static SupersonicPlugin instance(final Activity activity) {
		return instance(activity,"",0);
	}
	public void reportAppStarted(Activity activity){
		SSAFactory.getAdvertiserInstance().reportAppStarted(activity);
	}
	private Activity getActivity() {
		// Read anew on each call, so it follows whichever activity Unity currently reports, which
		// can be null.
		return UnityPlayer.currentActivity;
		
	}
	private void UnitySendMessage(String gameObject, String methodName, String param)
	{
		// Messages are dropped without notice while Unity reports no current activity.
		if (getActivity() != null)
			UnityPlayer.UnitySendMessage(gameObject, methodName, param);
	}
	/**
	 * Returns null for null or empty input and an empty map for text that does not parse as a JSON
	 * object. Keys whose value cannot be read as a string are logged and skipped, so the map can be
	 * partial.
	 */
	private Map<String,String> fromJSON(String userInfoJSON) {
		if (userInfoJSON != null && userInfoJSON.length() != 0) {
			Map<String, String> extraInfo = new HashMap<String, String>();
			
			JSONObject jObject = null;
		    try {
		        jObject = new JSONObject(userInfoJSON);
		    } catch (JSONException e) {
		    	Log.i("SSA SDK Unity", "failed to parse userInfoJSON: " + e.getMessage());
		    	return extraInfo;
		    }
		    
		    Iterator<?> iter = jObject.keys();
		    while (iter.hasNext()) {
		    	// keys() yields an untyped iterator, so each key is cast to String.
		    	String key = (String) iter.next();
		    	
			    try {
		    		String value = jObject.getString(key);
		    		extraInfo.put(key, value);
			    } catch (JSONException e) {
		    		Log.i("SSA SDK Unity", "failed to extract userInfo paramter for key: " + key + ", error: " + e.getMessage());
			    }
		    }
		    
		    return extraInfo;
		}	
		else {
			return null;
		}
	}
	//RewardedVideo Methods
	public void initRewardedVideo(final String applicationKey, final String applicationUserId, final String additionalParamsJson){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> extraInfo;
				// Null or empty JSON is replaced by a fresh empty map, because fromJSON would
				// return null for it and the put() below would then fail.
				if (additionalParamsJson != null && additionalParamsJson.length() > 0) {
					extraInfo = fromJSON(additionalParamsJson);
				} else {
					extraInfo = new HashMap<String, String>();					
				}
				// Overwrites any SDKPluginType value supplied in the JSON.
				extraInfo.put("SDKPluginType", "Unity");
				// This plugin is registered as the listener, so rewarded video results arrive
				// through the onRV* methods below.
				getInstance().initRewardedVideo(applicationKey,applicationUserId,extraInfo,SupersonicPlugin.this);
			}
		});
	}
	//initInterstitial creates and initializes a new Supersonic interstitial
	public void initInterstitial(final String applicationKey, final String applicationUserId, final String additionalParamsJson){
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Map<String, String> extraInfo;
				if (additionalParamsJson != null && additionalParamsJson.length() > 0) {
					extraInfo = fromJSON(additionalParamsJson);
				}
				else {
					extraInfo = new HashMap<String, String>();
				}
				extraInfo.put("SDKPluginType", "Unity");
				// Interstitial results arrive through the onIS* callbacks below.
				getInstance().initInterstitial(applicationKey, applicationUserId, extraInfo, SupersonicPlugin.this);
			}
		});
	}
	
	//showRewardedVideo shows a Supersonic rewarded video
	public void showRewardedVideo(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getInstance().showRewardedVideo();
			}
		});
	}
	


	

	//App lifecycle forwarding
	public void applicationResumed() {
		Activity activity = UnityPlayer.currentActivity;
		// Posts to the activity captured now, while the runnable resolves getActivity() again when
		// it actually runs.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getInstance().onResume(getActivity());
			}
		});
	}
	public void applicationDestroyed() {
		Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getInstance().release(getActivity());
				// didRls is set only after the release has run on the UI thread, so a
				// getInstance() call between posting and running still returns the old publisher.
				didRls = true;
			}
		});
		
	}
	public void applicationPaused() {
		Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getInstance().onPause(getActivity());
			}
		});

	}
	
	//OfferWall Methods
	public void showOfferWall(final String applicationKey, final String applicationUserId, final String additionalParamsJson)
	{
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Map<String, String> extraInfo;
				if (additionalParamsJson != null && additionalParamsJson.length() > 0) {
					extraInfo = fromJSON(additionalParamsJson);
				}
				else {
					extraInfo = new HashMap<String, String>();
				}
				extraInfo.put("SDKPluginType", "Unity");
				// Offer wall events arrive through the onOW* callbacks below.
				getInstance().showOfferWall(applicationKey, applicationUserId, extraInfo, SupersonicPlugin.this);
			}
		});
	}
	public void getOfferWallCredits(final String applicationKey, final String applicationUserId){
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// This plugin is passed as the listener for the credits result.
				getInstance().getOfferWallCredits(applicationKey, applicationUserId, SupersonicPlugin.this);				
			}
		});
	}

	/**
	 * Unlike applicationDestroyed, this releases on the calling thread and sets didRls
	 * immediately.
	 */
	public void release() {
		getInstance().release(getActivity());
		didRls = true;
  	}

	//Interstitial Methods
	public void loadInterstitial() {
		//run(): runs the service loadInterstitial method 
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getInstance().loadInterstitial();
			}
		});
  	}
	
	public void showInterstitial() {
		//run(): runs the service showInterstitial method 
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getInstance().showInterstitial();
			}
		});
	}
	
	//OfferWall callbacks
	public void onGetOWCreditsFailed(String error) {
		UnitySendMessage("SupersonicEvents", "onGetOWCreditsFailed", error);
	}

	//forwards credits only when the total has changed
	@Override
	public boolean onOWAdCredited(int credits, int totalCredits, boolean totalCrditedFlag) {
			// Compares the stored total, not the per-event credits: with 100 stored, an event with
			// credits 20 and total 120 is forwarded and 120 is stored, while a repeat with total
			// 120 is dropped. The method returns true either way.
			if (_instance.totalCredits != totalCredits) {
				_instance.totalCredits = totalCredits;
				Map<String, Object> user = new HashMap<String, Object>();
				user.put("credits", credits);
				user.put("totalCredits", totalCredits);
				user.put("totalCreditsFlag", totalCrditedFlag);
				// Sent as JSON with keys credits, totalCredits and totalCreditsFlag; built from a
				// HashMap, so key order is not fixed.
				UnitySendMessage("SupersonicEvents", "onOWAdCredited",  new JSONObject(user).toString());
			}
		return true;
	}
	
	@Override
	public void onOWGeneric(String event, String description) {
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("arg0", event);
		user.put("arg1", description);
		// Event and description travel under the keys arg0 and arg1, the same layout as
		// onRVGeneric and onISGeneric.
		UnitySendMessage("SupersonicEvents", "onOWGeneric", new JSONObject(user).toString());
	}
	
	public void onOWShowFail(String error) {
		UnitySendMessage("SupersonicEvents", "onOWShowFail", error);
	}

	/**
	 * A successful offer wall display is not forwarded to Unity.
	 */
	@Override
	public void onOWShowSuccess() {
	}
	
	//RewardedVideo callbacks
	public void onRVAdCredited(int credits) {
		// Credits are sent as plain decimal text, not JSON.
		UnitySendMessage("SupersonicEvents", "onRVAdCredited", String.valueOf(credits));
	}

	public void onRVGeneric(String event, String description) {
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("arg0", event);
		user.put("arg1", description);
		UnitySendMessage("SupersonicEvents", "onRVGeneric", new JSONObject(user).toString());
	}
	
	public void onRVInitFail(String errorDescription) {
		UnitySendMessage("SupersonicEvents", "onRVInitFail", errorDescription);
	}
	
	public void onRVInitSuccess(AdUnitsReady aur) {
		Map<String, Object> data = new HashMap<String,Object>();
		// The AdUnitsReady values are copied into JSON keys numOfAdUnits, totalNumberCredits and
		// firstCampaignCredits.
		data.put("numOfAdUnits", aur.getNumOfAdUnits());
		data.put("totalNumberCredits", aur.getTotalNumberCredits());
		data.put("firstCampaignCredits", aur.getFirstCampaignCredits());
		UnitySendMessage("SupersonicEvents", "onRVInitSuccess", new JSONObject(data).toString());
	}
	
	public void onRVNoMoreOffers() {
		// Events without a payload send an empty string as the message parameter.
		UnitySendMessage("SupersonicEvents", "onRVNoMoreOffers", "");
	}
	
	//Interstitial callbacks
	public void onISGeneric(String event, String description) {
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("arg0", event);
		user.put("arg1", description);
		UnitySendMessage("SupersonicEvents", "onISGeneric", new JSONObject(user).toString());
	}
	
	public void onISInitFail(String errorDescription) {
		UnitySendMessage("SupersonicEvents", "onISInitFail", errorDescription);
	}
	
	public void onISInitSuccess() {
		UnitySendMessage("SupersonicEvents", "onISInitSuccess", "");
	}
	
	public void onISLoaded() {
		UnitySendMessage("SupersonicEvents", "onISLoaded", "");
	}
	
	public void onISLoadedFail(String errorDescription) {
		UnitySendMessage("SupersonicEvents", "onISLoadedFail", errorDescription);
	}
	
	//Generic function callbacks
	public void onGFFail(String error){
	  UnitySendMessage("SupersonicEvents", "onGFFail", error);
	}
	
	public void onGFSuccess() {
	  UnitySendMessage("SupersonicEvents", "onGFSuccess", "");
	}
	
	//Ad closed callbacks
	public void onISAdClosed() {
		// Unity method names for close events differ from the callback names: onISAdClosed sends
		// onISDidClose, and the offer wall and rewarded video callbacks follow the same pattern.
		UnitySendMessage("SupersonicEvents", "onISDidClose", "");
	}
	
	public void onOWAdClosed() {
		UnitySendMessage("SupersonicEvents", "onOWDidClose", "");
	}
	
	public void onRVAdClosed() {
		UnitySendMessage("SupersonicEvents", "onRVDidClose", "");
	}
}
