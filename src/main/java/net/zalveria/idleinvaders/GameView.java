package net.zalveria.idleinvaders;

import AGEngineManager.AG;

import AGMainViewInterface.AGMainViewInterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's view. Its frame loop runs on the main looper (one frame about every 16 ms while
 * running) and it turns touches into the engine's touch point and the current view's touches.
 * Nothing is drawn: the renderer is a stand-in.
 */
public class GameView extends View
{
    static final long frameMillis = 16;
    /**
     * Longest frame the game is given, so a stall does not jump the game ahead.
     */
    static final double maxFrameSeconds = 0.1;
    
    final Handler handler;
    final Runnable frameTask;
    boolean running;
    long lastFrameTime;
    
    public GameView(Context context)
    {
        super(context);
        
        handler = new Handler(Looper.getMainLooper());
        frameTask = new Runnable()
        {
            @Override
            public void run()
            {
                frame();
            }
        };
        running = false;
        lastFrameTime = 0;
    }
    
    /**
     * Starts the frame loop (the first frame is posted at once).
     */
    public void onResumeByEngine()
    {
        if (running)
        {
            return;
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frameTask);
    }
    
    /**
     * Stops the frame loop.
     */
    public void onPauseByEngine()
    {
        running = false;
        handler.removeCallbacks(frameTask);
    }
    
    void frame()
    {
        if (!running)
        {
            return;
        }
        
        long now = SystemClock.uptimeMillis();
        double deltaTime = Math.min(maxFrameSeconds, Math.max(0.0, (now - lastFrameTime) / 1000.0));
        lastFrameTime = now;
        
        AG.EM().frame(deltaTime);
        
        // The frame may have stopped the loop (an ad starting).
        if (running)
        {
            handler.postDelayed(frameTask, frameMillis);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        AG.EM().SCM().setPointFromView(event.getX(), event.getY(), getWidth(), getHeight());
        
        AGMainViewInterface view = AG.EM().VM().actualView;
        if (AG.EM().blockTouches || view == null || !view.initialized)
        {
            return true;
        }
        
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                view.touchesBegan();
                break;
            case MotionEvent.ACTION_MOVE:
                view.touchesMoved();
                break;
            case MotionEvent.ACTION_UP:
                view.touchesEnded();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends far off the canvas, so no button takes it as a tap.
                AG.EM().SCM().point.x = -1.0e6f;
                AG.EM().SCM().point.y = -1.0e6f;
                view.touchesEnded();
                break;
            default:
                break;
        }
        return true;
    }
}
