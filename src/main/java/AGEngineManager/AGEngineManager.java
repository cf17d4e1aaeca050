package AGEngineManager;

import AGArraysManager.AGArraysManager;

import AGGameStatistics.AGGameStatistics;

import AGMainViewInterface.AGMainViewInterface;

import AGMenuManager.AGMenuManager;

import AGStore.AGStore;

import AGTextureManager.AGTextureManager;

import BraraTec.BraraTec;

import PlayFab.PlayFab_2;

import QuavaNo.AGBasicBannerManager;
import QuavaNo.IronSourceManager;
import QuavaNo.QuavaNo;

/**
 * The engine manager (AG.EM()): owns the managers and runs one frame of the game.
 */
public class AGEngineManager
{
    static final String TAG = "AGEngineManager";
    
    /**
     * While true (an ad is showing) no touch reaches the views.
     */
    public boolean blockTouches;
    
    AGScreenManager screenManager;
    AGFramesManager framesManager;
    AGViewManager viewManager;
    AGMenuManager menuManager;
    AGArraysManager arraysManager;
    BraraTec currenciesManager;
    AGTextureManager textureManager;
    AGFontManager fontManager;
    AGDrawManager drawManager;
    AGSoundManager soundManager;
    AGStore store;
    
    /**
     * Real seconds of frames not yet counted as a played minute (the time speed does not count).
     */
    double playedSeconds;
    
    /**
     * Builds the managers and makes this the engine of AG.EM(). AG.context must be set first:
     * currencies and sound read their saved state.
     */
    public AGEngineManager()
    {
        AG.engineManager = this;
        
        blockTouches = false;
        playedSeconds = 0;
        
        screenManager = new AGScreenManager();
        framesManager = new AGFramesManager();
        textureManager = new AGTextureManager();
        fontManager = new AGFontManager();
        drawManager = new AGDrawManager();
        soundManager = new AGSoundManager();
        arraysManager = new AGArraysManager();
        menuManager = new AGMenuManager();
        viewManager = new AGViewManager();
        store = new AGStore();
        currenciesManager = new BraraTec();
    }
    
    public AGScreenManager SCM()
    {
        return screenManager;
    }
    
    public AGFramesManager FM()
    {
        return framesManager;
    }
    
    public AGViewManager VM()
    {
        return viewManager;
    }
    
    public AGMenuManager MM()
    {
        return menuManager;
    }
    
    public AGArraysManager AM()
    {
        return arraysManager;
    }
    
    public BraraTec MMC()
    {
        return currenciesManager;
    }
    
    public AGTextureManager TM()
    {
        return textureManager;
    }
    
    public AGFontManager FONT()
    {
        return fontManager;
    }
    
    public AGDrawManager DM()
    {
        return drawManager;
    }
    
    public AGSoundManager SM()
    {
        return soundManager;
    }
    
    public AGStore ST()
    {
        return store;
    }
    
    /**
     * Stand-in: there is no store page to open here, so this only logs.
     */
    public void rateGame()
    {
        AG.log(TAG, "rateGame: no store page is opened (stand-in)");
    }
    
    /**
     * Whether an ads company of QuavaNo has an offerwall ready to show.
     */
    public boolean offerwallReady()
    {
        AGBasicBannerManager company = QuavaNo.shared().getCompany("IronSource");
        if (company instanceof IronSourceManager)
        {
            return ((IronSourceManager) company).offerwallAvailable;
        }
        return false;
    }
    
    /**
     * One frame of deltaTime real seconds: frame times, pending view change, menu queue, the
     * view's update, currencies, ads and the game's server, then the view's render.
     */
    public void frame(double deltaTime)
    {
        framesManager.tick(deltaTime);
        // Once: adds the studio's own ads company, which the currency offers read.
        QuavaNo.shared().initializeOnUpdate();
        viewManager.frame();
        menuManager.update();
        
        AGMainViewInterface view = viewManager.actualView;
        if (view != null && view.initialized)
        {
            view.Update();
        }
        
        currenciesManager.update(deltaTime);
        
        QuavaNo.shared().update(deltaTime);
        
        PlayFab_2.shared().update();
        
        if (view != null && view.initialized)
        {
            view.Render();
        }
        drawManager.finishAllDraws();
        
        countPlayedTime(deltaTime);
    }
    
    /**
     * Adds one PlayedTime minute (saved) for every full minute of frames.
     */
    void countPlayedTime(double deltaTime)
    {
        playedSeconds += deltaTime;
        while (playedSeconds >= 60.0)
        {
            playedSeconds -= 60.0;
            AGGameStatistics.get(AGGameStatistics.Constants.PlayedTime).addValue(1);
        }
    }
}
