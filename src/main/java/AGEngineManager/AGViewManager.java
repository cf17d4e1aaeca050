package AGEngineManager;

import AGMainViewInterface.AGMainViewInterface;

/**
 * The current view. A change asked for during a frame (usually from a button) takes effect at
 * the start of the next frame: the old view is released before the new one is initialized,
 * because the views clear and set static references to themselves.
 */
public class AGViewManager
{
    public AGMainViewInterface actualView;
    AGMainViewInterface pendingView;
    
    public AGViewManager()
    {
        actualView = null;
        pendingView = null;
    }
    
    public void changeView(AGMainViewInterface view)
    {
        pendingView = view;
    }
    
    /**
     * Applies a pending change; called at the start of every frame.
     */
    public void frame()
    {
        if (pendingView == null)
        {
            return;
        }
        
        AGMainViewInterface newView = pendingView;
        pendingView = null;
        
        // Menus asked for before the first view (e.g. a come-back reward at start-up) are kept.
        if (actualView != null)
        {
            actualView.release();
            AG.EM().AM().clear();
            AG.EM().MM().removeAllMenus();
            AG.EM().MM().clear();
        }
        
        actualView = newView;
        newView.initialize();
    }
}
