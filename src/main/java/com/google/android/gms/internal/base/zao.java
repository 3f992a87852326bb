/*
 * Registers a receiver with the Context, calling the flags overload of registerReceiver only when
 * zan.zaa() returns true, and returns that call's result.
 */
package com.google.android.gms.internal.base;

import compat.ReceiverHelperBase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ReceiverHelperBase {
    @ResultIgnorabilityUnspecified
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (!zan.zaa()) {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
        // zan.zaa() is evaluated a second time here; flag 2 is passed if it is still true, else 0.
        return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
    }
}
