package AGMenuManager;

import AGArraysManager.AGGameArray;

import AGElement.AGElement;

import AGEnumerations.AGButtonState;

import AGEngineManager.AG;

import AGInAppPurchases.AGObjectStore;

import AGArraysManager.AGArrayList;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DSize;
import AGMathemathics.AGColor;

import AGRelations.AGRelationPosition;

import AGViewElements.AGViewManaged;

import GameManager.GM;

import NorleTix.GMMenu;

import java.util.ArrayList;

/**
 * The menu manager (AG.EM().MM()). Menus asked for with addMenu wait in a queue; each frame the
 * next one is built on top of the open ones. A menu is closed by setting eliminat on its view,
 * which the array manager then removes from buttonsMenuSuperior and releases.
 */
public class AGMenuManager
{
    static class OpenMenu
    {
        AGMenu menu;
        AGViewManaged view;
        
        OpenMenu(AGMenu menu, AGViewManaged view)
        {
            this.menu = menu;
            this.view = view;
        }
    }
    
    static class QueuedMenu
    {
        AGMenu menu;
        boolean replaceShown;
        
        QueuedMenu(AGMenu menu, boolean replaceShown)
        {
            this.menu = menu;
            this.replaceShown = replaceShown;
        }
    }
    
    /**
     * True while at least one menu is open (not counting menus being closed).
     */
    public boolean isShowingMenu;
    /**
     * The product the need-currency and promotion menus offer.
     */
    public AGObjectStore selectedProduct;
    
    final ArrayList<QueuedMenu> menusToCreate;
    final ArrayList<OpenMenu> openMenus;
    
    public AGMenuManager()
    {
        isShowingMenu = false;
        selectedProduct = null;
        menusToCreate = new ArrayList<QueuedMenu>();
        openMenus = new ArrayList<OpenMenu>();
    }
    
    /**
     * Queues a menu; it is built at the start of a coming frame. With replaceShown, an open menu
     * with the same value is closed when this one is built (so adding an open menu again
     * refreshes it) and a queued one with the same value is replaced. A Reward menu pays when it
     * closes, so a second reward opens on top of the first instead.
     */
    public void addMenu(AGMenu menu, boolean replaceShown)
    {
        replaceShown = replaceShown && menu.value != AGMenus.Constants.Reward.value;
        if (replaceShown)
        {
            for (int i = menusToCreate.size() - 1; i >= 0; i--)
            {
                if (menusToCreate.get(i).menu.value == menu.value)
                {
                    menusToCreate.remove(i);
                }
            }
        }
        menusToCreate.add(new QueuedMenu(menu, replaceShown));
    }
    
    /**
     * Builds the menu now, on top of the open ones.
     */
    public void addMenuInstantly(AGMenu menu)
    {
        createMenu(menu);
        updateShowingState();
    }
    
    /**
     * Builds the next queued menu. Called at the start of every frame.
     */
    public void update()
    {
        prune();
        
        if (!menusToCreate.isEmpty())
        {
            QueuedMenu next = menusToCreate.remove(0);
            if (next.replaceShown)
            {
                closeMenus(next.menu.value);
            }
            createMenu(next.menu);
        }
        
        updateShowingState();
    }
    
    /**
     * Closes the open menus with this value and drops the queued ones.
     */
    public void removeMenu(int value)
    {
        closeMenus(value);
        for (int i = menusToCreate.size() - 1; i >= 0; i--)
        {
            if (menusToCreate.get(i).menu.value == value)
            {
                menusToCreate.remove(i);
            }
        }
        updateShowingState();
    }
    
    public void removeMenuByNumber(int value)
    {
        removeMenu(value);
    }
    
    /**
     * Closes every open menu. Queued menus stay queued, so a menu added just before (e.g. the
     * roulette opening again) still opens afterwards.
     */
    public void removeAllMenus()
    {
        prune();
        for (int i = 0; i < openMenus.size(); i++)
        {
            openMenus.get(i).view.eliminat = true;
        }
        updateShowingState();
    }
    
    /**
     * Closes the top open menu.
     */
    public void removeCurrentMenu()
    {
        OpenMenu top = topMenu();
        if (top != null)
        {
            top.view.eliminat = true;
        }
        updateShowingState();
    }
    
    /**
     * Forgets every open and queued menu (view change; the array manager has dropped the views).
     */
    public void clear()
    {
        openMenus.clear();
        menusToCreate.clear();
        updateShowingState();
    }
    
    /**
     * The value of the top open menu, or -1.
     */
    public int actualMenuShowed()
    {
        OpenMenu top = topMenu();
        return top != null ? top.menu.value : -1;
    }
    
    public boolean menuShowingOrToCreate()
    {
        return topMenu() != null || !menusToCreate.isEmpty();
    }
    
    public boolean menuShowingOrToCreate(GMMenu.Constants type)
    {
        return menuShowingOrToCreate(type.value);
    }
    
    public boolean menuShowingOrToCreate(int value)
    {
        prune();
        for (int i = 0; i < openMenus.size(); i++)
        {
            if (openMenus.get(i).menu.value == value && !openMenus.get(i).view.eliminat)
            {
                return true;
            }
        }
        for (int i = 0; i < menusToCreate.size(); i++)
        {
            if (menusToCreate.get(i).menu.value == value)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The back key: presses the top menu's close button when it has one. Returns whether a menu
     * was closed.
     */
    public boolean onBackPressed()
    {
        OpenMenu top = topMenu();
        if (top == null || !top.menu.haveCloseButton)
        {
            return false;
        }
        
        top.view.managedButtons.get(AGButtonState.Close).fireActivity();
        updateShowingState();
        return true;
    }
    
    public void updateShowingState()
    {
        isShowingMenu = topMenu() != null;
    }
    
    /**
     * Builds a menu: its managed view at the canvas centre, the game's decoration, the close
     * button, the content from getMenuArray, and the view's ID set to the menu value. A menu
     * larger than GM.G().maxMenuRatio of the canvas is scaled down to fit.
     */
    void createMenu(AGMenu menu)
    {
        float width = menu.width();
        float height = menu.height();
        AG2DPoint center = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f);
        
        AGViewManaged view = new AGViewManaged(center.copy(), AG2DSize.AG2DSizeMake(width, height));
        AG2DPoint decoration = GMMenu.createMenuDecoration(view, menu);
        
        // The close button comes first: its act reads what the content then clears (the stars
        // factory's offline time).
        if (menu.haveCloseButton)
        {
            GMMenu.createCloseButton(view.getArea(), AGRelationPosition.get(AGRelationPosition.Constants.TopRight), decoration.x, view, menu);
        }
        
        GMMenu.baseToCopy = new AGElement(center.copy(), AG2DSize.AG2DSizeMake(width, height), AGColor.AGColorWhite);
        AGArrayList<AGElement> content = menu.getMenuArray(GMMenu.baseToCopy, view, menu);
        if (content != null)
        {
            for (int i = 0; i < content.size(); i++)
            {
                view.addElement(content.get(i));
            }
        }
        
        view.setID(String.valueOf(menu.value));
        
        float maxRatio = GM.G().maxMenuRatio;
        float ratio = Math.min(1.0f, Math.min(AG.EM().SCM().canvasWidth() * maxRatio / width, AG.EM().SCM().canvasHeight() * maxRatio / height));
        if (ratio < 1.0f)
        {
            view.setSizeAndObjective(ratio);
        }
        
        AG.EM().AM().buttonsMenuSuperior.add(view);
        openMenus.add(new OpenMenu(menu, view));
    }
    
    /**
     * Closes the open menus with this value.
     */
    void closeMenus(int value)
    {
        prune();
        for (int i = 0; i < openMenus.size(); i++)
        {
            if (openMenus.get(i).menu.value == value)
            {
                openMenus.get(i).view.eliminat = true;
            }
        }
    }
    
    OpenMenu topMenu()
    {
        prune();
        for (int i = openMenus.size() - 1; i >= 0; i--)
        {
            if (!openMenus.get(i).view.eliminat)
            {
                return openMenus.get(i);
            }
        }
        return null;
    }
    
    /**
     * Forgets the menus whose view has left buttonsMenuSuperior.
     */
    void prune()
    {
        AGGameArray shown = AG.EM().AM().buttonsMenuSuperior;
        for (int i = openMenus.size() - 1; i >= 0; i--)
        {
            AGViewManaged view = openMenus.get(i).view;
            boolean present = false;
            for (int j = 0; j < shown.size() && !present; j++)
            {
                present = shown.get(j) == view;
            }
            if (!present)
            {
                openMenus.remove(i);
            }
        }
    }
}
