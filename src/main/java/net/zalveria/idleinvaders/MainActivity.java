package net.zalveria.idleinvaders;

import AGEngineManager.AG;
import AGEngineManager.AGEngineManager;

import AGGameStatistics.AGGameStatistics;

import AGInformationManager.AGInformationManager;

import AGMainViewInterface.AGMainViewInterface;

import AGTimeManager.AGTimeManager;

import GameManager.GM;

import Menus.MainMenu;

import PlayFab.PlayFab_2;

import PrileRel.PrileRel;

import QuavaNo.QuavaNo;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The launcher activity: starts the engine and the game, owns the game view and hands the
 * lifecycle and the back key on to the engine, the game and the ads and analytics services.
 */
public class MainActivity extends Activity
{
    static final String TAG = "MainActivity";
    // Saved: when the app last went to the background (the time away outlives the process).
    static final String pausedAtKey = "engine_paused_at";
    
    public GameView glView;
    
    boolean firstResume;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        firstResume = true;
        
        AG.mainActivity = this;
        AG.context = getApplicationContext();
        AG.worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable task)
            {
                Thread thread = new Thread(task, "AGWorker");
                thread.setDaemon(true);
                return thread;
            }
        });
        
        new AGEngineManager();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AG.EM().SCM().setScreenSize(metrics.widthPixels, metrics.heightPixels);
        
        glView = new GameView(this);
        setContentView(glView);
        
        GM.initialize();
        GM.G().initVariables();
        GM.G().initGameConfiguration();
        AGGameStatistics.get(AGGameStatistics.Constants.InitiatedGames).addValue(1);
        
        QuavaNo.shared().onCreate();
        PrileRel.shared().onCreate();
        PlayFab_2.shared().anonymousLogin();
        
        // Applied at the start of the first frame.
        AG.EM().VM().changeView(new MainMenu());
        AG.initializedCompleted = true;
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        QuavaNo.shared().onStart();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        QuavaNo.shared().onResume();
        PrileRel.shared().onResume();
        PlayFab_2.shared().onResume();
        GM.G().onResume();
        
        double pausedAt = AGInformationManager.getDouble(pausedAtKey, 0);
        if (pausedAt > 0)
        {
            GM.G().onResumeElapsed((float)(AGTimeManager.currentSecondsTime() - pausedAt));
        }
        
        // The first resume follows start-up, which already did what a return does.
        if (!firstResume)
        {
            AGMainViewInterface view = initializedView();
            if (view != null)
            {
                view.onResume();
            }
        }
        firstResume = false;
        
        glView.onResumeByEngine();
    }
    
    @Override
    protected void onPause()
    {
        glView.onPauseByEngine();
        AGInformationManager.saveDouble(pausedAtKey, AGTimeManager.currentSecondsTime());
        
        AGMainViewInterface view = initializedView();
        if (view != null)
        {
            view.onPause();
        }
        GM.G().onPause();
        GM.G().addLocalNotifications();
        
        QuavaNo.shared().onPause();
        PrileRel.shared().onPause();
        
        super.onPause();
    }
    
    @Override
    protected void onStop()
    {
        QuavaNo.shared().onStop();
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
        glView.onPauseByEngine();
        // As a change of view does: the view clears the static references to its elements, so a
        // new launch in this process starts as a new process would.
        AGMainViewInterface view = AG.EM().VM().actualView;
        if (view != null)
        {
            view.release();
        }
        QuavaNo.shared().onDestroy();
        super.onDestroy();
    }
    
    /**
     * The ads get the key first; then the view, which closes its top menu or offers to quit. The
     * activity never finishes on the key itself (the quit menu does that).
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed()
    {
        if (QuavaNo.shared().onBackPressed())
        {
            return;
        }
        
        AGMainViewInterface view = initializedView();
        if (view != null)
        {
            view.onBackPressed();
        }
    }
    
    AGMainViewInterface initializedView()
    {
        AGMainViewInterface view = AG.EM().VM().actualView;
        return view != null && view.initialized ? view : null;
    }
    
    // GAME CENTER (stand-in: no games service here, the player is never signed in) ----------------------------------------------------------------
    
    public boolean isGameCenterConnected()
    {
        return false;
    }
    
    public void gameCenterLogin(boolean showErrors)
    {
        AG.log(TAG, "Games sign-in is not available here");
    }
    
    public void openGameCenterLeaderboard()
    {
    }
    
    public void openSpecificGameCenterLeaderboard(String leaderboardId)
    {
    }
    
    public void openGameCenterAchievements()
    {
    }
    
    public void unlockAchievement(String achievementId)
    {
    }
    
    public void sendGameCenterHighScore(long score, String leaderboardId)
    {
    }
}
