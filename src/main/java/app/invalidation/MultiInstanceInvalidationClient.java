/*
 * Sets up a client for a multi-instance invalidation service for one named database. The
 * constructor stores its inputs, builds the connection objects, makes two observer actions from
 * the same helper class, and creates a table observer over every table key in the tracker's
 * tableMap. Binding the service is the last step, so every field already exists before any
 * connection callback can use it.
 */
package app.invalidation;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiInstanceInvalidationClient {
    public final Context appContext;
    public final InvalidationTracker tracker;

    public final Executor executor;
    /**
     * Starts as false in the constructor.
     */
    public final AtomicBoolean stopped;

    public int clientId;

    public final String name;

    public final ObserverAction addObserver;
    public final ObserverAction removeObserver;

    public InvalidationService service;


    public final TableObserver observer;
    public final InvalidationServiceConnection serviceConnection;


    public MultiInstanceInvalidationClient(Context context, String name, Intent serviceIntent, InvalidationTracker tracker, Executor executor) {
        this.name = name;
        this.tracker = tracker;
        this.executor = executor;
        // The application context is kept instead of the caller's, so the binding does not depend
        // on an activity's lifetime.
        this.appContext = context.getApplicationContext();


        serviceConnection = new InvalidationServiceConnection(this);
        stopped = new AtomicBoolean(false);

        ServiceBindingConnection bindingConnection = new ServiceBindingConnection(this, 0);
        this.addObserver = new ObserverAction(this, 0);
        this.removeObserver = new ObserverAction(this, 1);
        // toArray with an empty array returns a new array sized to the key set, so every table in
        // tableMap is observed.
        String[] tableNames = this.tracker.tableMap.keySet().toArray(new String[0]);
        this.observer = new TableObserverImpl(this, tableNames);
        // BIND_AUTO_CREATE starts the service if it is not running. The binding is made last on
        // purpose, as described above.
        appContext.bindService(serviceIntent, bindingConnection, Context.BIND_AUTO_CREATE);
    }

}
