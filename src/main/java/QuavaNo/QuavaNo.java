/*
 * Coordinates the game's ad companies. It keeps a list of AGBasicBannerManager objects, forwards
 * activity life-cycle calls to each of them, and for banners, interstitials and rewarded videos
 * walks the companies by priority value from 0 up to the matching count field; once one company
 * reports an ad available or shown, no further company is asked. update() drives the timer that
 * spaces interstitials apart and the countdown that locks rewarded videos for 24 hours after the
 * daily limit. Around a full-screen ad it stops and restarts music, rendering and touches, and it
 * reports ad events to the analytics helpers. shared() then onCreate() add the first company;
 * initializeOnUpdate() adds the AGAdsManager later and sets agAds.
 */
package QuavaNo;

import AGArraysManager.AGArrayList;

import AGBasics.AGNumber;

import AGConstants.AGConstants;

import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGEngineManager.AG;

import AGFacebook.AGFB;

import PrileRel.PrileRel;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGMathemathics.AG2DRect;

import AGMenuManager.AGMenus;

import AGModifiers.AGActBasic;

import AGString.AGBasicString;

import AGTimeManager.AGTimeManager;

import AGViewElements.AGViewManaged;

import GameManager.GM;

import Kongregate.Kongregate;

import Yodo1.AGYodo1Manager;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked") public class QuavaNo
{
	public static final String TAG = "QuavaNo";
	static boolean bannersManagerInitialized = false;
	/**
	 * Read from saved information once, when the class loads, with true as the default.
	 * removeAds() turns it off and saves false under the same key, so ads stay off on later
	 * launches.
	 */
	public static boolean adsEnabled = AGInformationManager.getBoolean("adsEnabledKey",true);
	public static final int lockReturnBanners = -1;
	public static final int lockReturnInterstitials = 0;
	public static final int lockReturnRewardedVideo = 0;
	public static final String adsEnabledKey = "adsEnabledKey";
	static final boolean logBanners = false;
	static QuavaNo refBannersManager = null;

	/**
	 * Priority, not list position, decides which company is asked first. Companies that share a
	 * priority are asked in the order they were added.
	 */
	public AGArrayList<AGBasicBannerManager> companies = new AGArrayList<>();
	
	/**
	 * Frees the pending reward act, empties and deletes the company list, drops agAds, and deletes
	 * the two context strings. It is called only from shutDown().
	 */
	public void release()
	{
		if (rewardedVideoAct != null)
		{
			AGTemplateFunctions.Delete(rewardedVideoAct);
			rewardedVideoAct = null;
		}

		companies.clear();
		AGTemplateFunctions.Delete(companies);
		agAds = null;
		AGTemplateFunctions.Delete(adContext);
		AGTemplateFunctions.Delete(adReward);
	}
	
	/**
	 * Creates the instance on the first call; after shutDown() the next call creates a new one.
	 */
	public static QuavaNo shared()
	{
		if(!bannersManagerInitialized)
		{
			refBannersManager = new QuavaNo();
			bannersManagerInitialized = true;
		}
		return refBannersManager;
	}

	public static void shutDown()
	{
		if(bannersManagerInitialized && refBannersManager != null) {
			refBannersManager.release();
			refBannersManager = null;
			bannersManagerInitialized = false;
		}
	}

	public void onCreate()
	{
		AGAdsPrivacy.shared();

		IronSourceManager ironSourceCompany = new IronSourceManager("IronSource",false,true,false,true,true,false,true,false,false, -1,0, -1, -1);
		companies.add(ironSourceCompany);

		// Logs the priority of each ad kind a company has enabled, so the order in which companies
		// will be asked shows up in the log.
		for(int c = 0; c < companies.size(); c++)
		{
			AGBasicBannerManager company = companies.get(c);

			if(company.enabledBanners)
				AGBasicString.log("%@ banner priority %d",company.companyName,company.bannerPriority);
			if(company.enabledMediumRectangle)
				AGBasicString.log("%@ MediumRactangle priority %d",company.companyName,company.mediumRectanglePriority);
			if(company.enabledInterstitials)
				AGBasicString.log("%@ Interstitials priority %d",company.companyName,company.interstitialPriority);
			if(company.enabledRewardedVideoAd)
				AGBasicString.log("%@ Rewarded Video Ads priority %d",company.companyName,company.videoPriority);
		}

		requestBannersOrder();
	}

	boolean initializationUpdate = false;

	/**
	 * The flag makes this safe to call every frame: the AGAdsManager is built and added only once.
	 * Until then agAds is null, and the paths that check for null skip it.
	 */
	public void initializeOnUpdate()
	{
		if(initializationUpdate == false)
		{
			initializationUpdate = true;

			AGAdsManager ag = new AGAdsManager("AGAds",false,false,false,false,false,false,false,false,false, -1, -1, -1, -1);
			companies.add(ag);
			agAds = ag;
		}
	}

	public void onStart()
	{
		for(int c = 0; c < companies.size(); c++)
			companies.get(c).onStart();
	}

	/**
	 * On each return to the game, every promoted app is told the player came back, pending rewards
	 * are recovered, and promotions are refreshed. After that every company resumes, and the
	 * session's custom interstitial count starts again at 0.
	 */
	public void onResume()
	{
		if (agAds != null)
		{
			for(int j = 0; j < agAds.getAppsToPromote().size(); j++)
				agAds.getAppsToPromote().get(j).comeBack();
			agAds.recoverRewards();
			agAds.requestPromotionsEnabled();
		}

		for(int c = 0; c < companies.size(); c++)
			companies.get(c).onResume();

		customInterstitialsThisSession = 0;
	}

	public void onPause()
	{
		for(int c = 0; c < companies.size(); c++)
			companies.get(c).onPause();
	}
	
	public void onStop()
	{
		for(int c = 0; c < companies.size(); c++)
			companies.get(c).onStop();
	}
	
	public void onDestroy()
	{
		for(int c = 0; c < companies.size(); c++)
			companies.get(c).onDestroy();
	}

	/**
	 * Every company is asked, even after one has handled the press; the result is true if any of
	 * them did.
	 */
	public boolean onBackPressed()
	{
		boolean backHandled = false;

		for(int c = 0; c < companies.size(); c++)
			if (companies.get(c).onBackPressed())
				backHandled = true;

		return backHandled;
	}

	/**
	 * The highest priority value ManageBanners walks. At 0 only priority-0 companies are visited.
	 */
	public int bannerCompanies = 0;
	public AG2DRect bannerOnScreenFrame = AG2DRect.AG2DRectNull;

	/**
	 * The interstitial timer grows only while it is below the required gap, so it stops about one
	 * frame's delta past the threshold. The reward act is advanced only while a reward is being
	 * applied, and is deleted once it reports finished.
	 */
	public void update(double deltaTime)
	{
		if(timeSinceLastInterstitialShown < timeBetweenInterstitials())
			timeSinceLastInterstitialShown += deltaTime;

		if(agAds != null)
			agAds.update(deltaTime);

		updateVideo(deltaTime);

		if(rewardedVideoAct != null && applyingVideoReward)
		{
			rewardedVideoAct.update(deltaTime);

			if(rewardedVideoAct.isFinished(null))
			{
				AGTemplateFunctions.Delete(rewardedVideoAct);
				rewardedVideoAct = null;
			}
		}
	}

	/**
	 * There is no break in the loop, so when two companies share a name the last match wins. The
	 * result is null when no company matches.
	 */
	public AGBasicBannerManager getCompany(final String name)
	{
		AGBasicBannerManager company = null;

		for (int c = 0; c < companies.size(); c++)
		{
			AGBasicBannerManager c_ = companies.get(c);

			if(AGBasicString.compareStrings(c_.companyName,name))
				company = c_;
		}

		return company;
	}

	public void CreateBanners()
	{
		if (adsEnabled)
		{
			for (int c = 0; c < companies.size(); c++)
			{
				AGBasicBannerManager company = companies.get(c);

				if (company.enabledBanners)
				{
					company.initBanners();
				}
			}
		}
	}
	
	/**
	 * The removal runs on the UI thread and reaches the companies through QuavaNo.shared(). The
	 * on-screen frame is cleared only after every enabled banner has been removed.
	 */
	public void RemoveBanners()
	{
		 AG.mainActivity.runOnUiThread(new Runnable()
	        {
	              public void run()
	              {
	      			for(int c = 0; c < QuavaNo.shared().companies.size(); c++)
	    			{
	    				AGBasicBannerManager company = QuavaNo.shared().companies.get(c);

	    				if(company.enabledBanners)
	    				{
	    					company.removeBanner();
	    				}
	    			}
	    			
	    			QuavaNo.shared().bannerOnScreenFrame = AG2DRect.AG2DRectNull;
	              }
	        });
	}

	public boolean isShowingBanner = false;

	/**
	 * Records whether a banner was showing before, walks the companies by priority, and then tells
	 * the button layout about the change. When ads are off, isShowingBanner always ends up false,
	 * so the buttons move back to their no-banner positions.
	 */
	public void ManageBanners()
	{
		boolean isBannerActiveBefore = isShowingBanner;
		boolean isBannerActive = false;

		for(int p = 0; p <= bannerCompanies; p++)
		{
			for(int c = 0; c < companies.size(); c++)
			{
				AGBasicBannerManager company = companies.get(c);

				if(company.enabledBanners && company.bannerPriority == p)
				{
					if(!adsEnabled)
						isBannerActive = true;

					isBannerActive = handleBanner(company,isBannerActive);
				}
			}
		}

		isShowingBanner = adsEnabled ? isBannerActive : false;

		/*Altero los Botones*/
		if(AG.EM() != null && AG.EM().AM() != null)
			AG.EM().AM().fixButtonsPositionsByBanner(isBannerActiveBefore,isShowingBanner);
	}

	/**
	 * Fetches the company's banner view and returns the flag it was given unchanged.
	 */
	public boolean handleBanner(AGBasicBannerManager company, boolean isBannerActive)
	{
		company.getBanner();

		return isBannerActive;
	}
	
	/**
	 * Computed once, when the object is built, from adsEnabled at that moment; it is 0 if ads were
	 * already off.
	 */
	public float defaultBannerHeight = bannerHeight();

	/**
	 * Estimates the screen diagonal in inches, using density times 160 as dots per inch. For
	 * example, 1080x1920 pixels at density 3 gives 480 dpi, so 2.25 by 4.0 inches, and sqrt(5.0625
	 * + 16) is about 4.59 inches, which yields BANNER. Only a diagonal above 8 inches yields
	 * LEADERBOARD.
	 */
	public AdSize bannerSize() {
		DisplayMetrics displayMetrics = AG.context.getResources().getDisplayMetrics();

		double dpi = displayMetrics.density * 160f;

		double x = Math.pow(displayMetrics.widthPixels/dpi, 2);
		double y = Math.pow(displayMetrics.heightPixels/dpi, 2);

		double screenInches = Math.sqrt(x + y);

		final double TABLET_THRESHOLD = 6D;
		final double LARGE_TABLET_THRESHOLD = 8D;

		if (screenInches > LARGE_TABLET_THRESHOLD)
			return AdSize.LEADERBOARD;
		else if (screenInches > TABLET_THRESHOLD)
			return AdSize.BANNER;
		else
			return AdSize.BANNER;
	}

	public int bannerHeight()	{
		if (adsEnabled)
			return bannerSize().getHeight();
		else
			return 0;
	}

	/**
	 * Banners are only made invisible, not removed, so unhideBanners() can show them again. The
	 * on-screen frame is still cleared.
	 */
	public void hideBanners()
	{
		for(int c = 0; c < companies.size(); c++)
		{
			AGBasicBannerManager company = companies.get(c);
			
			if(company.enabledBanners)
			{		
				if(company.getBanner() != null)
				{
					company.getBanner().setVisibility(View.INVISIBLE);
				}
			}
		}
		
		bannerOnScreenFrame = AG2DRect.AG2DRectNull;
	}
	
	/**
	 * After making the views visible again, ManageBanners() recomputes isShowingBanner and moves
	 * the buttons to match.
	 */
	public void unhideBanners()
	{	 
	      			for(int c = 0; c < companies.size(); c++)
	    			{
	    				AGBasicBannerManager company = companies.get(c);
	    				
	    				if(company.enabledBanners)
	    				{		
	    					if(company.getBanner() != null)
	    					{
	    						company.getBanner().setVisibility(View.VISIBLE);
	    					}
	    				}
	    			}
	      			
	      			ManageBanners();
	}

	public void bannerClicked()
	{
		Map<String, Object> eventData = new HashMap<String, Object>();
		eventData.put("ad_type","Banner");
		eventData.put("context_of_offer","In Game");
		Kongregate.shared().logKongregateEvent(eventData, "ad_start");
	}
	
	/**
	 * Pairs with the "ad_start" event from bannerClicked(); the result records whether the banner
	 * loaded.
	 */
	public void bannerLoaded(boolean success)
	{
		Map<String, Object> eventData = new HashMap<String, Object>();
		eventData.put("ad_type","Banner");
		eventData.put("context_of_offer","In Game");
		eventData.put("ad_result",success ? "Completed" : "Failed to Load");
		Kongregate.shared().logKongregateEvent(eventData, "ad_end");		
	}

	public int mediumRectangleCompanies = 0;
	public AG2DRect mediumRectangleOnScreenFrame = AG2DRect.AG2DRectNull;

	public void CreateMediumRectangleBanners()
	{
		if (adsEnabled)
		{
			for (int c = 0; c < companies.size(); c++)
			{
				AGBasicBannerManager company = companies.get(c);

				if (company.enabledMediumRectangle)
				{
					company.initMediumRectangle();
				}
			}
		}
	}

	public void RemoveMediumRectangleBanners()
	{
		for(int c = 0; c < companies.size(); c++)
		{
			AGBasicBannerManager company = companies.get(c);

			if(company.enabledMediumRectangle)
				company.removeMediumRectangle();
		}
	}

	public void ManageMediumRectangleBanners()
	{
		boolean isBannerActive = false;

		for(int p = 0; p <= bannerCompanies; p++)
		{
			for(int c = 0; c < companies.size(); c++)
			{
				AGBasicBannerManager company = companies.get(c);

				if(company.enabledMediumRectangle && company.mediumRectanglePriority == p)
				{
					if(!adsEnabled)
						isBannerActive = true;

					isBannerActive = handleMediumRectangleBanner(company,isBannerActive);
				}
			}
		}
	}

	public boolean handleMediumRectangleBanner(AGBasicBannerManager company, boolean isBannerActive)
	{
		company.getMediumRectangleBanner();

		return isBannerActive;
	}

	/**
	 * Daily cap on rewarded videos, used by giveRewardedVideoReward().
	 */
	public int limitVideosXDay() {
		return GM.G().limitVideosXDay; }

	public float timeBetweenInterstitials() {
		return tiempoEntreInterstitials;
	}

	/**
	 * Saves ads as disabled before anything else. ManageBanners() then runs with ads off, which
	 * marks no banner as showing and moves the buttons back, and only after that are the banners
	 * and medium rectangles removed.
	 */
	public void removeAds()
	{
		adsEnabled = false;

		AGInformationManager.saveBoolean("adsEnabledKey",false);

		ManageBanners();
		RemoveBanners();

		ManageMediumRectangleBanners();
		RemoveMediumRectangleBanners();
	}

	public void updateOfferwall() {
		// Looks the company up by name and casts it to IronSourceManager, so the company with that
		// name must be of that type.
		if(getCompany("IronSource") != null)
			((IronSourceManager)getCompany("IronSource")).updateOfferWallStatus();
	}

	public void openOfferwall(String context) {
		if(getCompany("IronSource") != null) {
			// The analytics event is logged before the offerwall is shown.
			PrileRel.shared().logEvent("open_offerwall", null);
			((IronSourceManager) QuavaNo.shared().getCompany("IronSource")).showOfferwall(context);
		}
	}

	/**
	 * Minimum seconds between interstitials. It must stay declared above
	 * timeSinceLastInterstitialShown, whose initialiser reads it; declared below, it would still
	 * be 0 at that point.
	 */
	public float tiempoEntreInterstitials = 200.0f;
	public int interstitialsCompanies = 0;

	public boolean isShowingInterstitial = false;

	/**
	 * Starts at 0.75 × 200 = 150 seconds, so only about 50 seconds of update() time pass before
	 * the first interstitial is allowed.
	 */
	public float timeSinceLastInterstitialShown = timeBetweenInterstitials() * 0.75f;

	public int customInterstitialsThisSession = 0;

	/**
	 * Always false while ads are off. Otherwise companies are checked by priority, and no company
	 * is asked again once one reports an interstitial.
	 */
	public boolean isInterstitialAvailable()
	{
		boolean isAvailable = false;

		if(adsEnabled)
			for(int p = 0; p <= interstitialsCompanies; p++)
			{
				for(int c = 0; c < companies.size(); c++)
				{
					AGBasicBannerManager company = companies.get(c);

					if(company.enabledInterstitials && company.interstitialPriority == p)
					{
						if(!isAvailable)
							isAvailable = company.isInterstitialAvailable();
					}
				}
			}

		return isAvailable;
	}

	public void loadInterstitial()
	{
		// Nothing is loaded while returnedTimes is negative, while ads are off, or while the game
		// refuses a load.
		if(AGTimeManager.returnedTimes < 0 || !adsEnabled || !GM.G().canLoadInterstitial()) {
			return;
		}

		if (agAds != null)
			agAds.loadInterstitial();

		// Every company with interstitials enabled is asked to load, whatever its priority.
		for (int c = 0; c < companies.size(); c++)
		{
			AGBasicBannerManager company = companies.get(c);

			if (company.enabledInterstitials)
				company.loadInterstitial();
		}
	}

	/**
	 * These hold the context and reward of the last ad shown. The start and end events and
	 * giveRewardedVideoReward() read them later.
	 */
	public AGBasicString adContext = new AGBasicString(null);
	public AGBasicString adReward = new AGBasicString(null);

	public void showInterstitial(boolean necessary, String context, String reward)
	{
		String companyThatLoaded = null;

		AGBasicString.log("showInterstitial()");

		double curTime = AGTimeManager.currentSecondsTime();
		// With no saved time, the default makes the gap 80 seconds, which passes the 75-second
		// check.
		double timeLastRV_ = AGInformationManager.getDouble("time_last_rv",curTime-80.0);
		final double minTimeToDisplayInterstitial = 75.0;

		// Normally the interstitial needs at least 75 seconds since the last rewarded video, the
		// full interstitial gap, a non-negative returnedTimes, and ads on. With necessary set,
		// only ads on is required. For example, a rewarded video 60 seconds ago blocks a normal
		// call but not a necessary one.
		if(((curTime - timeLastRV_) >= minTimeToDisplayInterstitial && timeSinceLastInterstitialShown >= timeBetweenInterstitials() && AGTimeManager.returnedTimes >= 0 && adsEnabled) || (necessary && adsEnabled))
		{
			boolean isLoaded = false;

			adContext.set(context);
			adReward.set(reward);

			if (customInterstitialsThisSession < 0)
			{
				isLoaded = AGLocalPromotions.showInterstitial(true);
				if (isLoaded)
					customInterstitialsThisSession++;
			}

			for(int p = 0; p <= interstitialsCompanies; p++)
			{
				for(int c = 0; c < companies.size(); c++)
				{
					AGBasicBannerManager company = companies.get(c);

					if(company.enabledInterstitials && company.interstitialPriority == p && !isLoaded)
					{
						// wasLoaded holds isLoaded from before the call, so companyThatLoaded
						// names only the first company that actually showed.
						final boolean wasLoaded = isLoaded;

						isLoaded = company.showInterstitial();

						if(!wasLoaded && isLoaded)
							companyThatLoaded = company.companyName;
					}
				}
			}

			// When no company showed an ad, the company is logged as "No Company", and the game
			// may ask for an immediate reload.
			if(companyThatLoaded == null)
			{
				companyThatLoaded = "No Company";

				if(GM.G().intensiveInterstitials)
					QuavaNo.shared().loadInterstitial();
			}
			else
			{
				AGFB.sharedFB().logger.logEvent("interstitial_view");
				PrileRel.shared().appsFlyer_logEvent("interstitial_view");
				PrileRel.shared().adjust_logEvent("");
				Kongregate.shared().logAdjustEvent("nex6zv");

				AGGameStatistics.get(AGGameStatistics.Constants.InterstitialsMostrados).addValue(1L);
			}

			// The gap timer restarts only when an ad was actually shown.
			if(isLoaded)
				timeSinceLastInterstitialShown = 0;

			Bundle params = new Bundle();
			params.putString("available",isLoaded ? "YES" : "NO");
			params.putString("company",companyThatLoaded);
			params.putString("from",context == null ? "No specified" : context);
			params.putString("reward",reward == null ? "No specified" : reward);
			// This event is sent for every attempt that passed the checks, with available set to
			// YES or NO.
			PrileRel.shared().logEvent("interstitial_mostrado",params);
		}
		else
		{
			AGBasicString.log("Tiempo transcurrido: %f, tiempo que ha de transcurrir: %f",timeSinceLastInterstitialShown, timeBetweenInterstitials());
		}
	}

	/**
	 * Count of rewarded videos that paid currency; it is saved under "videosXCurrency" and
	 * reloaded at startup.
	 */
	public int rewardedVideosSeenToday = AGInformationManager.getInt("videosXCurrency",0);

	/**
	 * Seconds left until rewarded videos count again. It is saved under "timeVideosXCurrency" only
	 * when it is set to the full wait or reset to 0.
	 */
	public AGNumber<Float> timeToEnableVideoAgain = new AGNumber<>(AGInformationManager.getFloat("timeVideosXCurrency",0.0f));

	/**
	 * Counts down only while positive, so reset runs once, on the frame the value reaches 0 or
	 * below.
	 */
	public void updateVideo(double deltaTime) 	{
		if(timeToEnableVideoAgain.get() > 0)
		{
			timeToEnableVideoAgain.set(timeToEnableVideoAgain.get() - (float)deltaTime);

			if(timeToEnableVideoAgain.get() <= 0)
				resetRewardedVideosCount();
		}
	}
	/**
	 * Clears the countdown and the count in memory and in saved information, then refreshes the
	 * promotions counter on agAds, which initializeOnUpdate() sets.
	 */
	public void resetRewardedVideosCount()
	{
		timeToEnableVideoAgain.set(0.0f);
		rewardedVideosSeenToday = 0;

		AGInformationManager.saveInt("videosXCurrency",0);
		AGInformationManager.saveFloat("timeVideosXCurrency",timeToEnableVideoAgain.get());

		agAds.updatePromotionsCounter();

		// Once the engine is fully set up, any top-bar button whose id matches one of these three
		// menus has that menu added again.
		if(AG.initializedCompleted)
		{
			{
				for (int n = 0; n < AG.EM().AM().buttonsMenuSuperior.size(); n++)
				{
					AGElement el = AG.EM().AM().buttonsMenuSuperior.get(n);

					if (el instanceof AGViewManaged)
					{
						// The element's id string is parsed as an int and compared with the menu's
						// value.
						if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.NeedCurrency).value)
						{
							AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
						}

						if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.CurrencyStore).value)
						{
							AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore), true);
						}

						if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value)
						{
							AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
						}
					}
				}
			}
		}
	}

	public int rewardedVideoAdsCompanies = 0;

	/**
	 * Companies are asked only while returnedTimes is non-negative. With ads removed, the result
	 * is always true, because the reward is then given without a video.
	 */
	public boolean rewardedVideoAdAvailable()
	{
		boolean isAvailable = false;

		if (AGTimeManager.returnedTimes >= 0)
		{
			for(int p = 0; p <= rewardedVideoAdsCompanies; p++)
			{
				for(int c = 0; c < companies.size(); c++)
				{
					AGBasicBannerManager company = companies.get(c);

					if(company.enabledRewardedVideoAd && company.videoPriority == p)
					{
						if(!isAvailable)
							isAvailable = company.isRewardedVideoAdAvailable();
					}
				}
			}
		}

		if (haveFreeVideos())
			isAvailable = true;

		return isAvailable;
	}

	public AGActBasic rewardedVideoAct = null;
	public boolean applyingVideoReward = false;

	/**
	 * With ads removed, or in standby, the reward is given at once and no video is shown. The act
	 * is copied, so the caller's own act is never kept or deleted here; any earlier copy is freed
	 * first. With an act, its modifier is applied and update() advances it; without one, currency
	 * is given at the centre of the canvas.
	 */
	public void showRewardedVideoAdAdaptable(AGActBasic act, String context, String reward, boolean standby)
	{
		final boolean canGetVideoReward = haveFreeVideos() || standby;
		boolean isLoaded = false;
		String companyThatLoaded = null;

		adContext.set(context);
		adReward.set(reward);

		applyingVideoReward = false;

		if (rewardedVideoAct != null)
		{
			AGTemplateFunctions.Delete(rewardedVideoAct);
			rewardedVideoAct = null;
		}

		if (act != null)
			rewardedVideoAct = act.copy();

		if(canGetVideoReward)
		{
			if(rewardedVideoAct != null)
			{
				applyingVideoReward = true;
				rewardedVideoAct.applyModifier(null);
			}
			else
			{
				AG.EM().MMC().selected.giveCurrencyNormalOrVisual(AGConstants.videoReward(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "View Rewarded Video");
			}
		}
		else
		{
			// Companies are tried in priority order, and the first one that shows a video is the
			// one recorded in the event.
			if(AGTimeManager.returnedTimes >= 0)
			{
				for(int p = 0; p <= rewardedVideoAdsCompanies; p++)
				{
					for(int c = 0; c < companies.size(); c++)
					{
						AGBasicBannerManager company = companies.get(c);

						if(company.enabledRewardedVideoAd && company.videoPriority == p && !isLoaded)
						{
							final boolean wasLoaded = isLoaded;

							isLoaded = company.showRewardedVideoAd();

							if(!wasLoaded && isLoaded)
								companyThatLoaded = company.companyName;
						}
					}
				}
			}

			if(companyThatLoaded == null)
				companyThatLoaded = "No Company";

			Bundle params = new Bundle();
			params.putString("available",isLoaded ? "YES" : "NO");
			params.putString("company",companyThatLoaded);
			params.putString("from",context != null ? context : "No specified");
			params.putString("reward",reward == null ? "No specified" : reward);
			PrileRel.shared().logEvent("rewarded_video_mostrado",params);

			// A shown video saves "time_last_rv", which showInterstitial() reads to keep
			// interstitials 75 seconds away from it. The reward itself comes later, through
			// giveRewardedVideoReward().
			if(!isLoaded)
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdNoAvailable),true);
			else
			{
				Map<String,Object> rvProperties = new HashMap<String,Object>();
				rvProperties.put("id",context == null ? "No_specified" : context);
				AGYodo1Manager.shared().logEventWithParameters("Video_Click",rvProperties);

				AGInformationManager.saveDouble("time_last_rv",AGTimeManager.currentSecondsTime());
			}
		}
	}

	/**
	 * The normal path: no standby, so a free reward is given only when ads are off.
	 */
	public void showRewardedVideoAd(AGActBasic act, String context, String reward)
	{
		showRewardedVideoAdAdaptable(act,context,reward,false);
	}

	/**
	 * Grants the reward for a watched video and logs it, using the adContext saved when the video
	 * was shown. A video with a reward act applies that act and does not count toward the daily
	 * limit.
	 */
	public void giveRewardedVideoReward()
	{
		AGGameStatistics.get(AGGameStatistics.Constants.RewardedVideosMostrados).addValue(1L);

		AGFB.sharedFB().logger.logEvent("rewarded_video_view");
		PrileRel.shared().appsFlyer_logEvent("rewarded_video_view");
		PrileRel.shared().adjust_logEvent("");
		Kongregate.shared().logAdjustEvent("xtsw8p");

		Map<String,Object> rvProperties = new HashMap<String,Object>();
		rvProperties.put("id",adContext.get());
		AGYodo1Manager.shared().logEventWithParameters("Video_Finish",rvProperties);

		if(rewardedVideoAct != null)
		{
			applyingVideoReward = true;
			rewardedVideoAct.applyModifier(null);
		}
		else
		{
			AG.EM().MMC().selected.giveCurrencyNormalOrVisual(AGConstants.videoReward(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "View Rewarded Video");
			// Only the currency path counts toward the cap, and the count is saved straight away
			// so it survives a restart.
			rewardedVideosSeenToday++;

			AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);

			// Below limitVideosXDay() videos today the completed menu shows. At the limit the count
			// clears and a 24-hour wait (60 * 60 * 24 = 86400 s) starts before videos count again.
			final boolean belowLimit = rewardedVideosSeenToday < limitVideosXDay();

			if (belowLimit)
			{
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdCompleted), true);
			}
			else
			{
				// For example, with a limit of 5, the fifth video makes the count 5, which is not
				// below 5. The count is then cleared, the 24-hour wait starts, and the currency
				// store opens.
				rewardedVideosSeenToday = 0;

				AGInformationManager.saveInt("videosXCurrency", 0);

				timeToEnableVideoAgain.set(60.0f * 60.0f * 24.0f);

				AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());

				AG.EM().MMC().selected.enableDoubleOffer(24.0f,false);

				agAds.updatePromotionsCounter();

				AG.EM().MMC().selected.openCurrencyStore();
			}
		}
	}

	/**
	 * The type flags stop a second "ad_start" event for an ad that is already showing. Whatever
	 * the type, music is stopped, rendering is paused and touches are blocked.
	 */
	public void stopEngineToShowVideo(int adType)
	{
		if (adType == adInterstitial && !isShowingInterstitial)
		{
			isShowingInterstitial = true;

			Map<String, Object> eventData = new HashMap<String, Object>();
			eventData.put("ad_type","Interstitial");
			eventData.put("context_of_offer",adContext.get() != null ? adContext.get() : "No Specified");
			Kongregate.shared().logKongregateEvent(eventData,"ad_start");
		}
		else if(adType == adRewardedVideo && !isShowingRewardedVideo)
		{
			isShowingRewardedVideo = true;

			Map<String, Object> eventData = new HashMap<String, Object>();
			eventData.put("ad_type","Rewarded Video");
			eventData.put("context_of_offer",adContext.get() != null ? adContext.get() : "No Specified");
			Kongregate.shared().logKongregateEvent(eventData,"ad_start");
		}

		AG.EM().SM().stoppedByAd = true;
		AG.EM().SM().stopMusic();
		AG.mainActivity.glView.onPauseByEngine();
		AG.EM().blockTouches = true;
	}

	/**
	 * Mirrors stopEngineToShowVideo(): "ad_end" is sent only if the matching flag was set. Music,
	 * rendering and touches are always restored, even without an earlier stop.
	 */
	public void restartEngineAfterVideo(int adType)
	{
		if (adType == adInterstitial && isShowingInterstitial)
		{
			isShowingInterstitial = false;

			Map<String, Object> eventData = new HashMap<String, Object>();
			eventData.put("ad_type","Interstitial");
			eventData.put("context_of_offer",adContext.get() != null ? adContext.get() : "No Specified");
			eventData.put("reward",adReward.get() != null ? adReward.get() : "No reward");
			Kongregate.shared().logKongregateEvent(eventData,"ad_end");
		}
		else if(adType == adRewardedVideo && isShowingRewardedVideo)
		{
			isShowingRewardedVideo = false;

			Map<String, Object> eventData = new HashMap<String, Object>();
			eventData.put("ad_type","Rewarded Video");
			eventData.put("context_of_offer",adContext.get() != null ? adContext.get() : "No Specified");
			eventData.put("reward",adReward.get() != null ? adReward.get() : "No reward");
			Kongregate.shared().logKongregateEvent(eventData,"ad_end");
		}

		AG.EM().SM().stoppedByAd = false;
		AG.EM().SM().playMusic();
		AG.mainActivity.glView.onResumeByEngine();
		AG.EM().blockTouches = false;
	}

	public boolean isShowingRewardedVideo = false;

	/**
	 * Videos are free exactly when ads have been removed.
	 */
	public static boolean haveFreeVideos()
	{
		return !adsEnabled;
	}

	void requestBannersOrder()
	{
	}

	/**
	 * Type codes for the stop and restart calls. Banner, offerwall and other match neither branch,
	 * so for them only the engine pause and resume apply.
	 */
	public static final int adBanner = 0;
	public static final int adInterstitial = 1;
	public static final int adRewardedVideo = 2;
	public static final int adOfferwall = 3;
	public static final int adOther = 4;

	/**
	 * Null until initializeOnUpdate() runs, and set back to null by release().
	 */
	public AGAdsManager agAds = null;
}
