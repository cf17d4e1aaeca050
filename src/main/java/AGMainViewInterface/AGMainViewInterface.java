package AGMainViewInterface;

import AGArraysManager.AGArrayList;
import AGArraysManager.AGGameArray;

import AGButton.AGButtonComposed;

import AGConstants.AGConstants;

import AGElement.AGElement;

import AGEngineFunctions.AGEngineFunctions;

import AGEngineManager.AG;
import AGEngineManager.AGSoundManager;

import AGEnumerations.AGBasicObjective;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import AGMenuManager.AGMenu;
import AGMenuManager.AGMenus;

import AGModifiers.AGActBasic;

import AGString.AGBasicString;

import NorleTix.GMMenu;

/**
 * Base of the game's views (screens). The engine's view manager initializes a view, then calls
 * Update and Render every frame and hands it the touches and the activity's lifecycle.
 */
public class AGMainViewInterface
{
    public AGBasicString viewName;
    public boolean initialized;
    /**
     * The view's own buttons, registered with the array manager by initArrays.
     */
    public AGGameArray buttonsMenu;
    
    /**
     * Keep it cheap: views are created ahead of use (e.g. inside a button's act).
     */
    public AGMainViewInterface(String viewName)
    {
        this.viewName = new AGBasicString(viewName);
        initialized = false;
        buttonsMenu = null;
    }
    
    public void initialize()
    {
        initBasicParameters();
        initTextures();
        initArrays();
        initialized = true;
    }
    
    public void initBasicParameters()
    {
    }
    
    public void initTextures()
    {
    }
    
    public void initArrays()
    {
        buttonsMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        buttonsMenu.init(true, false, false, true, false, true, false);
        AG.EM().AM().addArray(buttonsMenu);
    }
    
    /**
     * Updates every array of the array manager with this frame's game time.
     */
    public void Update()
    {
        AG.EM().AM().update(AG.EM().FM().timeThisFrame);
    }
    
    public void Render()
    {
    }
    
    public void touchesBegan()
    {
        AG.EM().AM().touchesArrayManager(true, false, false);
    }
    
    public void touchesMoved()
    {
        AG.EM().AM().touchesArrayManager(false, true, false);
    }
    
    public void touchesEnded()
    {
        AG.EM().AM().touchesArrayManager(false, false, true);
    }
    
    public void onResume()
    {
    }
    
    public void onPause()
    {
    }
    
    /**
     * Closes the top menu; returns false when there was none to close.
     */
    public boolean onBackPressed()
    {
        return AG.EM().MM().onBackPressed();
    }
    
    public void vipLevelUp()
    {
    }
    
    /**
     * Fills the engine's Options menu.
     */
    public void menuOptions(AGArrayList<AGElement> menuArray, AGElement backgroundImage, AGElement previousSuperiorMenu, AGMenu menuToAdd)
    {
        soundMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd, false);
        notificationsMenuButton(menuArray, backgroundImage, previousSuperiorMenu, menuToAdd);
    }
    
    /**
     * Adds the sound on/off button to the Options menu; withMusic also starts and stops the music.
     * An option that is off is shown dimmed.
     */
    public void soundMenuButton(AGArrayList<AGElement> menuArray, AGElement backgroundImage, AGElement previousSuperiorMenu, AGMenu menuToAdd, boolean withMusic)
    {
        OptionToggle toggle = new OptionToggle(OptionToggle.sound, withMusic);
        AGButtonComposed button = GMMenu.createOptionsMenuButton(optionSlot(menuArray, backgroundImage), AGConstants.textureNull, new AGActBasic(toggle),
                                                                 AGBasicString.capitalize(AGLanguage.shared().get("sound")));
        toggle.showState(button);
        menuArray.add(button);
    }
    
    /**
     * Adds the notifications on/off button to the Options menu.
     */
    public void notificationsMenuButton(AGArrayList<AGElement> menuArray, AGElement backgroundImage, AGElement previousSuperiorMenu, AGMenu menuToAdd)
    {
        OptionToggle toggle = new OptionToggle(OptionToggle.notifications, false);
        AGButtonComposed button = GMMenu.createOptionsMenuButton(optionSlot(menuArray, backgroundImage), AGConstants.textureNull, new AGActBasic(toggle),
                                                                 AGBasicString.capitalize(AGLanguage.shared().get("notifications")));
        toggle.showState(button);
        menuArray.add(button);
    }
    
    /**
     * The place of the next option: one row per element already in the menu after its title.
     */
    AGElement optionSlot(AGArrayList<AGElement> menuArray, AGElement backgroundImage)
    {
        int row = Math.max(0, menuArray.size() - 1);
        float top = backgroundImage.shape.center.y + backgroundImage.shape.size.height * 0.5f;
        return AGMenus.createSlot(backgroundImage.shape.center.x, top - AGMenu.titleStripHeight - 90.0f - row * 150.0f);
    }
    
    public void release()
    {
        initialized = false;
    }
    
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public AGMainViewInterface copy()
    {
        AGMainViewInterface copy = new AGMainViewInterface(viewName.get());
        copy.init(this);
        return copy;
    }
    
    public void init(AGMainViewInterface backUp)
    {
        viewName.set(backUp.viewName.get());
    }
    
    /**
     * Switches an option of the Options menu and saves it.
     */
    static class OptionToggle extends AGBasicObjective
    {
        static final int sound = 0;
        static final int notifications = 1;
        
        final int option;
        final boolean withMusic;
        
        OptionToggle(int option, boolean withMusic)
        {
            super(-1, false, false);
            this.option = option;
            this.withMusic = withMusic;
        }
        
        boolean isOn()
        {
            if (option == sound)
            {
                return AG.EM().SM().soundEnabled;
            }
            return AGInformationManager.getBoolean(AGEngineFunctions.notificationsEnabledKey, true);
        }
        
        @Override
        public void activityObjective(AGActBasic act, AGElement elem)
        {
            boolean on = !isOn();
            
            if (option == sound)
            {
                AG.EM().SM().soundEnabled = on;
                AGInformationManager.saveBoolean(AGSoundManager.soundEnabledKey, on);
                if (withMusic)
                {
                    if (on)
                    {
                        AG.EM().SM().playMusic();
                    }
                    else
                    {
                        AG.EM().SM().stopMusic();
                    }
                }
            }
            else
            {
                AGInformationManager.saveBoolean(AGEngineFunctions.notificationsEnabledKey, on);
            }
            
            if (elem != null)
            {
                showState(elem);
            }
        }
        
        void showState(AGElement button)
        {
            button.applyColorAndObjectiveValue(isOn() ? 1.0f : 0.5f);
        }
    }
}
