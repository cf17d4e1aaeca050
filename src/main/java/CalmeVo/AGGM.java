/*
 * Holds game-wide settings and hooks that the engine calls: menu styling values, video and
 * interstitial options, VIP currency multipliers, retention-reward flags, and leaderboard and
 * achievement switches. onResumeElapsed uses the seconds spent away and the two retention flags to
 * choose at most one inactivity reward and log it. addLocalNotifications schedules come-back
 * notifications under those same flags, then forwards the pause to the daily reward and the
 * treasure chest. Every Game Center method first checks the connection through AG.mainActivity and
 * starts a login when it is missing. drawScreenLoadingText draws the loading icon and text by
 * temporarily changing the alpha of shared font colours and restoring it afterwards.
 */
package CalmeVo;

import AGConstants.AGConstants;

import AGDailyReward.AGDailyReward;

import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;

import AGEnumerations.AGFontStyle;
import AGEnumerations.AGStringAlign;

import PrileRel.PrileRel;

import AGLanguage.AGLanguage;

import AGMathemathics.AG2DRect;
import AGMathemathics.AGColor;
import AGMathemathics.AGRotation;

import AGMenuManager.AGMenus;

import AGObject.AGObject_2;

import AGString.AGBasicString;
import AGString.AGString;

import AGTreasureChest.AGTreasureChest_2;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import android.os.Bundle;

/**
 * All fields are public, so other code reads and changes them directly rather than through
 * accessors.
 */
public class AGGM extends AGObject_2 {
    
    /**
     * Set to true by applyContinuedWithVideo and reset to false by initVariables.
     */
    public boolean continuedWithVideo = false;
    public float titleTextSize = 1.4f; //In Points
    public AGColor.Constants optionsMenuButtonTextColor = AGColor.Constants.Blue;
    public float optionsMenuButtonSize = 1.4f; //In Points
    /**
     * All four margins start at zero.
     */
    public AG2DRect margenMenusConScrollingView = AG2DRect.AG2DRectMake(
            0.0f, 0.0f, 0.0f, 0.0f);
    public float maxMenuRatio = 0.875f;
    public int limitVideosXDay = 3;
    public boolean intensiveInterstitials = false;

    /**
     * With these defaults (leaderboard on, achievements off), openGameCenter opens the leaderboard
     * directly instead of the choice menu.
     */
    public boolean leaderboardEnabled = true;
    public boolean achievementsEnabled = false;

    //Menus - Treasures Chest
    public boolean treasuresChestCanGiveSecondaryCurrency = true;
    //End - Menus - Treasures Chest

    //VIP Options
    public boolean enabledMorePrimaryCurrencyByVIP = false;
    /**
     * Each VIP flag is paired with two multipliers below, a base rate and a "10more" rate; both
     * default to off.
     */
    public boolean enabledMoreSecondaryCurrencyByVIP = false;
    public float primaryCurrencyMultiplier_VIP = 0.05f;
    public float primaryCurrencyMultiplier_10more_VIP = 0.2f;
    public float secondaryCurrencyMultiplier_VIP = 0.05f;
    public float secondaryCurrencyMultiplier_10more_VIP = 0.2f;
    //End - VIP Options

    //Profit Retention
    public boolean retention_7days_reward_enabled = false;
    /**
     * The 14-day flag also blocks the 7-day reward once fourteen days have passed, so a long
     * absence is rewarded only once.
     */
    public boolean retention_14days_reward_enabled = false;
    //End - Profit Retention

    //Sounds
    public boolean disable_button_sounds = false;

    @Override
    public void release() {
        super.release();
    }

    public void onPause() {
        //Update here before going to background mode!
    }
    public void onResume() {
	    //Update here when returning from background mode!
    }
    /**
     * Example with both flags on: 8 days (691,200 s) passes the 7-day check only, so
     * rewardFor_7days_inactive runs. 15 days (1,296,000 s) clears retention_reward, so the 7-day
     * branch is skipped and only the 14-day branch fires. With only the 7-day flag on, 15 days
     * still gives the 7-day reward.
     */
    public void onResumeElapsed(float elapsed_seconds) {
        boolean retention_reward = true;

        if (retention_7days_reward_enabled) {
            if (retention_14days_reward_enabled) {
                // 14*24*60*60 is the int 1,209,600 and is widened to float for the comparison. The
                // 7-day threshold is 604,800.
                if (elapsed_seconds >= 14*24*60*60) {
                    retention_reward = false;
                }
            }
            if (elapsed_seconds >= 7*24*60*60) {
                if (retention_reward == true) {
                    // The event is logged before the reward hook runs, with "day" telling the
                    // 7-day and 14-day cases apart.
                    Bundle bundle = new Bundle();
                    bundle.putString("day", "7");
                    PrileRel.shared().logEvent("inactivity_come_back",
                            bundle);

	                rewardFor_7days_inactive();
                }
            }
        }

        // This check does not depend on the 7-day flag, so the 14-day reward can fire alone.
        if (retention_14days_reward_enabled) {
            if (elapsed_seconds >= 14*24*60*60) {
                Bundle bundle = new Bundle();
                bundle.putString("day", "14");
                PrileRel.shared().logEvent("inactivity_come_back",
                        bundle);

	            rewardFor_14days_inactive();
            }
        }
    }
    public boolean canLoadInterstitial() {
        // Interstitial loading is always allowed here.
        return true;
    }

    
    //Initialized with defaults:
    public void initVariables() {
        // Only this flag is reset; every other setting keeps its current value.
        continuedWithVideo = false;
    }


    //Applies
    public void applyBrightButton(AGElement button) {
    }
    public void applyContinuedWithVideo() {
        continuedWithVideo = true;
    }

    public void dailyRewardGift(int day) {

    }
    
    
    //GC and Google Play Services:
    public boolean isGameCenterAvailable() {
        return false;
    }
    public void authenticatePlayerGameCenter() {
    }
    public void openGameCenter() {

        // Without a connection this only starts a login and returns, so the player must call it
        // again once signed in.
        if (!AG.mainActivity.isGameCenterConnected()) {
            //Debe iniciar sesion en gamecenter para usar GameCenter.
            AG.mainActivity.gameCenterLogin(true);
            return ;
        }

        // If both switches are false, none of the branches match and nothing is shown.
        if (leaderboardEnabled && !achievementsEnabled) {
            //Show LeaderBoard
            showGameCenterLeaderBoard();
        } else if (!leaderboardEnabled && achievementsEnabled) {
            //Show Achievements
            showGameCenterAchievements();
        } else if (leaderboardEnabled && achievementsEnabled) {
            // With both enabled, a menu is pushed so the player can pick leaderboard or
            // achievements.
            AG.EM().MM().addMenu(AGMenus.get(
                    AGMenus.Constants.OpenLeaderBoardOrAchievements), true);
        }
    }
    public void showGameCenterLeaderBoard() {
        // The login is requested with true, and the leaderboard is not opened in the same call.
        if (!AG.mainActivity.isGameCenterConnected()) {
            //Debe iniciar sesion en gamecenter para usar GameCenter.
            AG.mainActivity.gameCenterLogin(true);
        }
        else AG.mainActivity.openGameCenterLeaderboard();
    }
    public void showSpecificGameCenterLeaderBoard(String leaderboard_id) {
        if (!AG.mainActivity.isGameCenterConnected()) {
            //Debe iniciar sesion en gamecenter para usar GameCenter.
            AG.mainActivity.gameCenterLogin(true);
        }
        else AG.mainActivity.openSpecificGameCenterLeaderboard(leaderboard_id);
    }
    public void showGameCenterAchievements() {
        if (!AG.mainActivity.isGameCenterConnected()) {
            //Debe iniciar sesion en gamecenter para usar GameCenter.
            AG.mainActivity.gameCenterLogin(true);
        }
        else AG.mainActivity.openGameCenterAchievements();
    }
    public void unlockAchievement(String achievementID) {
        // Both conditions must hold; otherwise the unlock is dropped without a retry.
        if (isGameCenterAvailable() && 
                AG.mainActivity.isGameCenterConnected()) {
            AG.mainActivity.unlockAchievement(achievementID);
        }
    }
    public void sendGameCenterHighScore(long highScore, String leaderboard_id) {
        // The same gate as unlockAchievement applies, so the score is discarded when either check
        // fails.
        if (isGameCenterAvailable() && 
                AG.mainActivity.isGameCenterConnected()) {
            AG.mainActivity.sendGameCenterHighScore(highScore,
                    leaderboard_id);
        }
    }
     

    //Metodos en el juego
    public void drawScreenLoading() {

    }
    public void drawScreenLoadingText(String str,
            float alphaText, float iconAlpha, float description_diff,
            AGRotation rotation) {

        // The icon's x is half the canvas width, minus half of description_diff, minus 0.9 icon
        // widths. Its y is based on the logo's height, not the icon's.
        float loading_icon_x = AG.EM().SCM().canvasWidth()*(0.5f) - description_diff*(0.5f) - AGConstants.textureIconLoading.original.size.width*(0.9f);
        float loading_icon_y = AG.EM().SCM().canvasHeight()*(0.5f) - AGConstants.agLogo.original.size.height*(1.35f);
        AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(
                loading_icon_x,//In proportional values
	            loading_icon_y,//In proportional values
    	        AGConstants.textureIconLoading.original.size.width,//In proportional values
    	        AGConstants.textureIconLoading.original.size.height,//In proportional values
    	        AGConstants.textureIconLoading,//Texture
    	        AGColor.AGColorWhite,//Color
    	        rotation,//Rotation
    	        iconAlpha//Alpha
                );

        // The font style is chosen here and passed again to the draw call below.
        AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));
        // These colour objects are shared, so their alpha is changed in place for this draw.
        AGColor.fontBlueCombinationText.setAlpha(alphaText);
        AGColor.fontBlueCombinationStroke.setAlpha(alphaText);
        AGColor.fontBlueCombinationShadow.setAlpha(alphaText);
        AG.EM().FONT().drawTextInRectWithValues(
                str,
                AGStringAlign.IzquierdaCentrado,
                AG.EM().SCM().canvasWidth()*(0.5f) - description_diff*(0.5f) + AG.EM().SCM().canvasWidth()*(0.75f)*(0.5f),
                loading_icon_y,
                AG.EM().SCM().canvasWidth()*(0.75f),
                AG.EM().SCM().canvasWidth()*(0.20f),
                1.0f,
                AGFontStyle.get(GMFont.Constants.Foo),
                AGColor.fontBlueCombinationText,
                AGColor.fontBlueCombinationShadow,
                2.0f,
                -3.0f,
                1.0f,
                AGColor.fontBlueCombinationStroke
            );
        // Alpha is reset to 255 no matter what it was before. Without this step, other text using
        // these shared colours would keep the loading fade.
        AGColor.fontBlueCombinationText.setAlpha(255.0f);
        AGColor.fontBlueCombinationStroke.setAlpha(255.0f);
        AGColor.fontBlueCombinationShadow.setAlpha(255.0f);
    }
    public void configureSubtitleInformationMenu(AGString string) {
        GMMenu.configureTextForMenu(string);
    }
    public void configureTextBuyButtonsCurrencyStore(AGString string) {
        // Button text uses optionsMenuButtonTextColor, which is Blue unless changed.
        string.colorize(optionsMenuButtonTextColor);
    }
    public void configureTextTreasuresChest(AGString string) {
        GMMenu.configureTextForMenu(string);
    }
    public void addLocalNotifications() {
        // 168 is 7×24 and 336 is 14×24, so these delays follow the same seven and fourteen
        // multiples as the thresholds in onResumeElapsed.
        if (retention_7days_reward_enabled) {
            AGEngineFunctions.addGeneralNotification(
                    168.0f,
                    AGLanguage.shared().get("come_back"),//Title
                    AGLanguage.shared().get("collect_reward"),//Subtitle
                    AGConstants.localNotification7DaysInactive_reward);
        }

        if (retention_14days_reward_enabled) {
            AGEngineFunctions.addGeneralNotification(
                    336.0f,
                    AGLanguage.shared().get("come_back_2"),//Title
                    AGLanguage.shared().get("collect_reward"),//Subtitle
                    AGConstants.localNotification14DaysInactive_reward);
        }

        // This notification is scheduled on every call, whatever the retention flags. Its title
        // joins a fixed game name with localized text.
        AGEngineFunctions.addGeneralNotification(
                24.0f,
                AGBasicString.format("%@ %@!", "Idle Invaders",
                        AGLanguage.shared().get("waits_for_you")),
                AGLanguage.shared().get("Play"),
                AGConstants.localNotificationComeBackCode);

        // The daily reward and treasure chest are paused after the notifications have been queued.
        AGDailyReward.onPause();
        AGTreasureChest_2.onPause();
    }

    //Constructors Methods
    public void initGameConfiguration() {
    }

    /**
     * Called from onResumeElapsed after the matching event is logged. The body is empty here, so
     * returning triggers only the log.
     */
    public void rewardFor_7days_inactive() {
    }
    public void rewardFor_14days_inactive() {
    }
}
