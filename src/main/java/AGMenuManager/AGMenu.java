package AGMenuManager;

import AGArraysManager.AGArrayList;

import AGElement.AGElement;

import AGEngineFunctions.AGTemplateFunctions;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DSize;

import AGModifiers.AGActBasic;

import AGString.AGBasicString;
import AGString.AGString;

import BraraTec.AGCurrency;

import ElveVik.ElveVik;

import GameManager.GM;

/**
 * A menu the menu manager can open. The engine's own menus (AGMenus) and the game's (GMMenu)
 * extend it and build their content in getMenuArray. The data fields let one opening of a menu
 * carry its own values: callers set them on a copy().
 */
public class AGMenu
{
    /**
     * Height of the decoration's top strip, where the title goes.
     */
    public static final float titleStripHeight = 114.0f;
    
    public int value;
    public boolean freeDistribution;
    public boolean isHorizontal;
    public boolean isInfinite;
    public boolean isGameMenu;
    public float widthMenu;
    public float heightMenu;
    public boolean recreate;
    public boolean haveCloseButton;
    
    public long useValue;
    public AGActBasic actInAcceptButton;
    /**
     * Runs when the menu is closed through its close function (close button, back key).
     */
    public AGActBasic actToAddInCloseActivity;
    public AGCurrency selectedCurrency;
    public AGBasicString useString;
    public AGBasicString useString2;
    public AGBasicString useString3;
    public AG2DRectTexture useTexture;
    public boolean duplicateByVideo;
    
    public AGMenu(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float width, float height, boolean recreate, boolean haveCloseButton)
    {
        this.value = value;
        this.freeDistribution = freeDistribution;
        this.isHorizontal = isHorizontal;
        this.isInfinite = isInfinite;
        this.isGameMenu = isGameMenu;
        this.widthMenu = width;
        this.heightMenu = height;
        this.recreate = recreate;
        this.haveCloseButton = haveCloseButton;
        
        useValue = 0;
        actInAcceptButton = null;
        actToAddInCloseActivity = null;
        selectedCurrency = null;
        useString = new AGBasicString(null);
        useString2 = new AGBasicString(null);
        useString3 = new AGBasicString(null);
        useTexture = null;
        duplicateByVideo = false;
    }
    
    public float width()
    {
        return widthMenu;
    }
    
    public float height()
    {
        return heightMenu;
    }
    
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public AGMenu copy()
    {
        AGMenu copy = new AGMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
        copy.init(this);
        return copy;
    }
    
    /**
     * Copies the data fields. Acts, currency and texture are shared, strings are copied.
     */
    public void init(AGMenu backUp)
    {
        useValue = backUp.useValue;
        actInAcceptButton = backUp.actInAcceptButton;
        actToAddInCloseActivity = backUp.actToAddInCloseActivity;
        selectedCurrency = backUp.selectedCurrency;
        useString.set(backUp.useString.get());
        useString2.set(backUp.useString2.get());
        useString3.set(backUp.useString3.get());
        useTexture = backUp.useTexture;
        duplicateByVideo = backUp.duplicateByVideo;
    }
    
    public void release()
    {
        AGTemplateFunctions.Delete(useString);
        AGTemplateFunctions.Delete(useString2);
        AGTemplateFunctions.Delete(useString3);
        actInAcceptButton = null;
        actToAddInCloseActivity = null;
        selectedCurrency = null;
        useTexture = null;
    }
    
    /**
     * The content of the menu shown as menuShown. baseToCopy has the menu's centre and size,
     * viewManaged is the menu's view. The base menu has none.
     */
    public AGArrayList<AGElement> getMenuArray(AGElement baseToCopy, AGElement viewManaged, AGMenu menuShown)
    {
        return null;
    }
    
    /**
     * The menu's title, centred in the top strip of the decoration.
     */
    public AGString createTitle(AGElement base, AGElement viewManaged, String text)
    {
        AGString title = new AGString(AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y + base.shape.size.height * 0.5f - titleStripHeight * 0.5f),
                                      AG2DSize.AG2DSizeMake(base.shape.size.width * 0.8f, titleStripHeight * 0.6f), text);
        title.setTextSizeAndObjective(GM.G().titleTextSize);
        title.colorize(ElveVik.titleColor);
        return title;
    }
}
