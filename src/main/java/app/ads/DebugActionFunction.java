/*
 * Performs one debug action chosen by an integer id fixed at construction. Id 0 enables
 * DebugController and shows a short toast, 1 opens the AdMob ad inspector, and 2 opens the
 * AppLovin mediation debugger. Any other id builds the Room database and returns its wallpaper
 * DAO.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import androidx.room.Room;

import callbacks.AdInspectorListener;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.wp3.room.AppDatabase;

import debug.DebugController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several debug actions, chosen by id.
public final class DebugActionFunction implements Function0 {
   public final int $id;
   public final Context $appContext;

   public DebugActionFunction(Context $appContext, int id) {
      this.$id = id;
      this.$appContext = $appContext;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.$id) {
         case 0:
            DebugController.enable(this.$appContext);
            Toast.makeText(this.$appContext, "Haki Debug is enabled!", 0).show();
            return unit;
         case 1:
            MobileAds.openAdInspector(this.$appContext, new AdInspectorListener(25));
            return unit;
         case 2:
            AppLovinSdk.getInstance(this.$appContext).showMediationDebugger();
            return unit;
         default:
            // Every call builds a new database instance, and this branch returns the DAO rather
            // than Unit.
            AppDatabase database = (AppDatabase) Room.databaseBuilder($appContext, AppDatabase.class, "wallpaper_db").build();
            return database.wallpaperDao();
      }
   }
}
