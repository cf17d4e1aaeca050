package AGArraysManager;

import AGElement.AGElement;

import AGEngineManager.AG;

import java.util.ArrayList;

/**
 * The array manager (AG.EM().AM()): the arrays the current view registers, plus the top layer
 * that outlives views' arrays: the open menus (buttonsMenuSuperior, one managed view per menu)
 * and the elements drawn above everything (arrayElementosSuperiores, e.g. flying coins).
 */
public class AGArraysManager
{
    ArrayList<AGGameArray> arrays;
    
    public AGGameArray arrayElementosSuperiores;
    /**
     * The managed view of each open menu, the top menu last. Each view's ID is its menu value.
     */
    public AGGameArray buttonsMenuSuperior;
    /**
     * The element the tutorial frame marks, or null.
     */
    public AGElement elementoEnmarcado;
    
    public boolean bannerShowing;
    
    public AGArraysManager()
    {
        arrays = new ArrayList<AGGameArray>();
        
        arrayElementosSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        arrayElementosSuperiores.init(false, false, false, true, false, true, false);
        
        buttonsMenuSuperior = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        buttonsMenuSuperior.init(true, false, false, true, false, true, false);
        
        elementoEnmarcado = null;
        bannerShowing = false;
    }
    
    /**
     * Registered arrays are updated in order and take touches in reverse order.
     */
    public void addArray(AGGameArray array)
    {
        arrays.add(array);
    }
    
    public void update(double deltaTime)
    {
        for (int i = 0; i < arrays.size(); i++)
        {
            arrays.get(i).update(deltaTime);
        }
        
        buttonsMenuSuperior.update(deltaTime);
        arrayElementosSuperiores.update(deltaTime);
        
        if (elementoEnmarcado != null && elementoEnmarcado.eliminat)
        {
            elementoEnmarcado = null;
        }
        
        // Closed menus have just left buttonsMenuSuperior.
        AG.EM().MM().updateShowingState();
    }
    
    /**
     * Routes a touch at AG.EM().SCM().point. While a menu is open the top menu takes every touch;
     * otherwise the registered arrays are asked from the last one to the first. Returns whether
     * the touch was taken.
     */
    public boolean touchesArrayManager(boolean began, boolean moved, boolean ended)
    {
        if (AG.EM().blockTouches)
        {
            return false;
        }
        
        AGElement topMenu = topMenuView();
        if (topMenu != null)
        {
            topMenu.touchesElement(began, moved, ended);
            return true;
        }
        
        for (int i = arrays.size() - 1; i >= 0; i--)
        {
            if (arrays.get(i).touchesArray(began, moved, ended))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * The last menu view that is not being closed, or null.
     */
    public AGElement topMenuView()
    {
        for (int i = buttonsMenuSuperior.size() - 1; i >= 0; i--)
        {
            AGElement view = buttonsMenuSuperior.get(i);
            if (!view.eliminat)
            {
                return view;
            }
        }
        return null;
    }
    
    public void drawArrayOfSuperior()
    {
        buttonsMenuSuperior.draw();
    }
    
    /**
     * Banners don't cover the game here, so the buttons keep their place; only the state is kept.
     */
    public void fixButtonsPositionsByBanner(boolean bannerBefore, boolean bannerNow)
    {
        bannerShowing = bannerNow;
    }
    
    /**
     * Drops the registered arrays and the top layer (view change).
     */
    public void clear()
    {
        arrays.clear();
        buttonsMenuSuperior.deleteElements();
        arrayElementosSuperiores.deleteElements();
        elementoEnmarcado = null;
    }
}
