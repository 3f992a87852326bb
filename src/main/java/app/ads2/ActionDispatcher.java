/*
 * Routes two-argument callbacks to one of three behaviours, chosen by the kind fixed at
 * construction; target holds the object that branch acts on. Kind 0 logs an ad mediation adapter's
 * name, state, description and latency through the owning config's logger. Kind 1 handles a
 * home-screen hashtag click by passing an event name, the interstitial ad type and a wallpaper
 * action to logEventAndRun. Any other kind handles a search tag click the same way, with no ad
 * type. Every call returns the shared unit instance.
 */
package app.ads2;

import core.CoroutineUnit;

import tracking.AppContextHolder;

import com.android.haki.ads.base.AdType;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.wp3.features.tags.Tag;
import com.wp3.screens.home.HomeWallpaperFragment;
import com.wp3.screens.search.SearchFragment;

import timber.log.Timber;

import app.wallpaper.preview.TagClickAction;
import ads.nativead.WallpaperActionHandler;
import functions.BiActionCallback;
import intrinsics.NullSafetyChecks;

public final class ActionDispatcher implements BiActionCallback {
    /**
     * Picks the branch in invoke. Each branch casts target to a different class, so kind and
     * target must be paired to match or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
       this.kind = kind;
       this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
       CoroutineUnit unit = CoroutineUnit.INSTANCE;
       // 0 = mediation adapter status, 1 = home hashtag click, other = search tag click
       switch(kind) {
          case 0:
          {
             ConsentConfig self = (ConsentConfig) target;
             String key = (String) arg1;
             AdapterStatus value = (AdapterStatus) arg2;
             Timber.Tree log7 = self.getLog7();
             // Fails before logging if the status is null; the key is only concatenated, so a null
             // key prints as "null".
             NullSafetyChecks.checkNotNull(value);
             log7.d("Admob mediation adapter: " + key + ", State: " + value.getInitializationState() + ", Description: " + value.getDescription() + ", Latency: " + value.getLatency());
             break;
          }
          case 1:
          {
             HomeWallpaperFragment self = (HomeWallpaperFragment) target;
             Tag tag = (Tag) arg1;
             // The flag is cast but not passed on here, unlike the search branch, which hands it
             // to the tag action.
             Boolean unused = (Boolean) arg2;
             NullSafetyChecks.checkNotNullParameter(self, "this$0");
             NullSafetyChecks.checkNotNullParameter(tag, "tag");
             AppContextHolder.logEventAndRun("sctabHome_ListHashtag_CLICK", AdType.INTERSTITIAL, new WallpaperActionHandler(11, self, tag), 4);
             break;
          }
          default:
          {
             SearchFragment self = (SearchFragment) target;
             Tag tag = (Tag) arg1;
             // Unboxing throws NullPointerException if arg2 is null.
             boolean booleanValue = (Boolean) arg2;
             NullSafetyChecks.checkNotNullParameter(self, "this$0");
             NullSafetyChecks.checkNotNullParameter(tag, "tag");
             AppContextHolder.logEventAndRun("scSearch_Tag_Click", null, new TagClickAction(tag, self, booleanValue), 6);
             break;
          }
       }
       return unit;
    }
}
