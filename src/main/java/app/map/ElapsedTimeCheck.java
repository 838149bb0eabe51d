/*
 * Gates periodic work by wall-clock time: isExpired reports whether intervalMs has passed since
 * the last update, and update stores the current time in memory and in the private AMSKLG_CFG
 * preferences under key, so the stamp survives restarts.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ElapsedTimeCheck extends CacheStore
{
    public final Context context;
    public long lastTime;
    public final int intervalMs;
    public final String key;

    public ElapsedTimeCheck(Context ctx, int interval, String k, CacheStore next)
    {
        super(next);
        intervalMs = interval;
        key = k;
        context = ctx;
    }

    @Override
    public final void update()
    {
        super.update();
        lastTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = context.getSharedPreferences("AMSKLG_CFG", 0).edit();
        editor.putString(key, String.valueOf(lastTime));
        editor.apply();
    }

    @Override
    public final boolean isExpired()
    {
        // Zero means not yet loaded; an empty stored value keeps it zero, so it reports expired.
        // E.g. interval 60000, stored 1000, now 61000: expired.
        if (lastTime == 0L)
        {
            String lt = context.getSharedPreferences("AMSKLG_CFG", 0).getString(key, "");
            lastTime = TextUtils.isEmpty(lt) ? 0L : Long.parseLong(lt);
        }

        return System.currentTimeMillis() - lastTime >= intervalMs;
    }
}
