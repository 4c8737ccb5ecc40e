/*
 * Receives configuration and memory callbacks for an owner held weakly, passes trim levels to the
 * owner's two memory caches, and shuts down once the owner has been collected. The constructor
 * chooses a network monitor: a connectivity-based one when monitoring is asked for, a
 * ConnectivityManager exists and ACCESS_NETWORK_STATE is granted, and a TrackerConfig in every
 * other case. The first network state is read from that monitor, and shutdown unregisters these
 * callbacks and stops the monitor no more than once.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class LifecycleCallbacks implements ComponentCallbacks2, NetworkMonitor {
    public final Context context;
    /**
     * Weak so these callbacks do not keep the owner alive; a cleared reference makes the callbacks
     * call shutdown.
     */
    public final WeakReference owner;
    public final NetworkMonitorDelegate monitor;
    /**
     * Volatile so a write from any thread is seen by readers without locking.
     */
    public volatile boolean networkAvailable;
    public final AtomicBoolean shutdownFlag;

    public LifecycleCallbacks(ViewModelOwner owner, Context context, boolean should_monitor) {
        this.context = context;
        this.owner = new WeakReference(owner);
        NetworkMonitorDelegate delegate;
        if (should_monitor) {
            // Acts as a null check: a null owner throws NullPointerException here, but only when
            // monitoring was requested.
            owner.getClass();
            ConnectivityManager cm = (ConnectivityManager) PermissionChecker.getSystemService(context, ConnectivityManager.class);
            boolean hasPermission;
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (cm != null && PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
            if (hasPermission) {
                try {
                    delegate = new ConnectivityNetworkMonitor(cm, this);
                } catch (Exception e) {
                    delegate = new TrackerConfig();
                }
            } else {
                delegate = new TrackerConfig();
            }
        } else {
            delegate = new TrackerConfig();
        }
        this.monitor = delegate;
        this.networkAvailable = delegate.isNetworkAvailable();
        this.shutdownFlag = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet lets only the first caller, on any thread, see false and run the teardown;
        // later calls return at once.
        if (this.shutdownFlag.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.monitor.shutdown();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ViewModelOwner alive = (ViewModelOwner) this.owner.get();
        Unit unused = null;
        if (alive != null) {
            unused = Unit.INSTANCE;
        } else {
            shutdown();
        }
    }

    @Override
    public final void onLowMemory() {
        // Low memory is passed on as trim level 80, TRIM_MEMORY_COMPLETE, the most severe level.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        ViewModelOwner alive = (ViewModelOwner) this.owner.get();
        Unit handled = null;
        if (alive != null) {
            Lazy delegate = alive.lazy;
            if (delegate != null) {
                ImageLoaderState state = (ImageLoaderState) delegate.getValue();
                if (state != null) {
                    // The lazily created state is cast to CompositeMemoryCache, and both its
                    // primary and secondary caches receive the same level.
                    CompositeMemoryCache cache = (CompositeMemoryCache) state;
                    cache.primary.trimMemory(level);
                    cache.secondary.trimMemory(level);
                }
            }
            handled = Unit.INSTANCE;
        }
        // handled stays null only when the owner has been collected; an owner that is alive
        // without a cache still counts as handled.
        if (handled == null) {
            shutdown();
        }
    }
}
