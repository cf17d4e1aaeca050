// setClearColor is a renderer stand-in (there is no GL surface); everything else here is real.
package AGEngineFunctions;

import AGArraysManager.AGArrayList;

import AGButton.AGIcon;

import AGElement.AGElement;

import AGEngineManager.AG;

import AGInformationManager.AGInformationManager;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRect;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AGColor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import net.zalveria.idleinvaders.BuildConfig;

/**
 * Engine helpers: composed textures, value approach, element collision, local notifications,
 * sharing and device strings.
 */
public class AGEngineFunctions
{
    /**
     * Saved key: when false no local notification is scheduled.
     */
    public static final String notificationsEnabledKey = "notificationsEnabled";

    /**
     * Texture index of each piece for 9-, 6- and 4-piece textures (their rects are listed column
     * by column, top to bottom), in the piece order of composeWithTexture.
     */
    static final int[] pieces9 = new int[]{2, 8, 0, 6, 1, 7, 3, 5, 4};
    static final int[] pieces6 = new int[]{2, 5, 0, 3, 1, 4, 0, 2, 1};
    static final int[] pieces4 = new int[]{1, 3, 0, 2, 0, 2, 0, 1, 0};

    /**
     * Adds to list the 9 pieces of a composed texture making a w by h box centred on (x, y),
     * corners at the texture's size times scale, always in this order: 0 bottom-left corner,
     * 1 bottom-right corner, 2 top-left corner, 3 top-right corner, 4 left edge, 5 right edge,
     * 6 top edge, 7 bottom edge, 8 centre.
     */
    public static void composeWithTexture(float x, float y, AG2DRectTexturesArray texture, AGArrayList<AGElement> list, float width, float height, AGColor color, float scale)
    {
        int[] map = texture.count >= 9 ? pieces9 : (texture.count >= 6 ? pieces6 : pieces4);
        AG2DRectTexture[] tex = new AG2DRectTexture[9];
        for (int i = 0; i < 9; i++)
        {
            tex[i] = texture.textures[Math.min(map[i], texture.textures.length - 1)];
        }

        float leftWidth = tex[2].original.size.width * scale;
        float rightWidth = tex[3].original.size.width * scale;
        float topHeight = tex[2].original.size.height * scale;
        float bottomHeight = tex[0].original.size.height * scale;
        float middleWidth = Math.max(0.0f, width - leftWidth - rightWidth);
        float middleHeight = Math.max(0.0f, height - topHeight - bottomHeight);

        float x1 = x - width * 0.5f;
        float y1 = y - height * 0.5f;
        float leftX = x1 + leftWidth * 0.5f;
        float middleX = x1 + leftWidth + middleWidth * 0.5f;
        float rightX = x1 + width - rightWidth * 0.5f;
        float bottomY = y1 + bottomHeight * 0.5f;
        float middleY = y1 + bottomHeight + middleHeight * 0.5f;
        float topY = y1 + height - topHeight * 0.5f;

        float[][] boxes = new float[][]{
            {leftX, bottomY, leftWidth, bottomHeight},
            {rightX, bottomY, rightWidth, bottomHeight},
            {leftX, topY, leftWidth, topHeight},
            {rightX, topY, rightWidth, topHeight},
            {leftX, middleY, leftWidth, middleHeight},
            {rightX, middleY, rightWidth, middleHeight},
            {middleX, topY, middleWidth, topHeight},
            {middleX, bottomY, middleWidth, bottomHeight},
            {middleX, middleY, middleWidth, middleHeight}
        };

        for (int i = 0; i < 9; i++)
        {
            AGIcon piece = new AGIcon(tex[i], AG2DPoint.AG2DPointMake(boxes[i][0], boxes[i][1]), scale);
            piece.shape.size.width = boxes[i][2];
            piece.shape.size.height = boxes[i][3];
            piece.setColorAndObjective(color);
            list.add(piece);
        }
    }

    /**
     * One step of value toward target along a unit direction component: value + unit * step,
     * never past target.
     */
    public static float aproximaValorVector(float value, float target, float unitComponent, double step)
    {
        float next = (float)(value + unitComponent * step);
        if ((unitComponent > 0.0f && next > target) || (unitComponent < 0.0f && next < target))
        {
            next = target;
        }
        return next;
    }

    /**
     * Whether the two elements' areas overlap.
     */
    public static boolean collision_ElementVsElement(AGElement a, AGElement b)
    {
        AG2DRect ra = a.getArea();
        AG2DRect rb = b.getArea();
        return ra.X1() <= rb.X2() && rb.X1() <= ra.X2() && ra.Y1() <= rb.Y2() && rb.Y1() <= ra.Y2();
    }

    /**
     * Renderer stand-in: there is no GL clear colour to set.
     */
    public static void setClearColor(AGColor color)
    {
    }

    /**
     * Opens Android's share chooser with the text followed by the url.
     */
    public static void shareContent(String text, String url)
    {
        String content = text == null ? "" : text;
        if (url != null && url.length() > 0)
        {
            content = content.length() > 0 ? content + " " + url : url;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content);
        AG.mainActivity.startActivity(Intent.createChooser(send, null));
    }

    /**
     * No screen notch on this platform.
     */
    public static float iphoneXBottomMargin()
    {
        return 0.0f;
    }

    public static float iphoneXTopMargin()
    {
        return 0.0f;
    }

    /**
     * Schedules a local notification hours from now (AlarmManager, posted by
     * AGNotificationReceiver). One notification per code: a new one replaces the old, and when
     * notifications are off or hours is not positive the pending one with that code is cancelled.
     */
    public static void addGeneralNotification(float hours, String title, String subtitle, int code)
    {
        Context context = AG.context;
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AGNotificationReceiver.class);
        intent.putExtra(AGNotificationReceiver.EXTRA_TITLE, title);
        intent.putExtra(AGNotificationReceiver.EXTRA_SUBTITLE, subtitle);
        intent.putExtra(AGNotificationReceiver.EXTRA_CODE, code);
        PendingIntent pending = PendingIntent.getBroadcast(context, code, intent, AGNotificationReceiver.pendingIntentFlags());

        if (!AGInformationManager.getBoolean(notificationsEnabledKey, true) || !(hours > 0.0f))
        {
            alarmManager.cancel(pending);
            return;
        }

        long triggerAt = System.currentTimeMillis() + (long)(hours * 3600.0 * 1000.0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pending);
    }

    public static String UDID()
    {
        return Settings.Secure.getString(AG.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String deviceName()
    {
        return Build.MODEL;
    }

    public static String deviceOSVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion()
    {
        return BuildConfig.VERSION_NAME;
    }
}
