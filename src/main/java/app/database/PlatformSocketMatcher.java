/*
 * Recognises SSL sockets whose class sits under a package prefix, by default the Play services
 * Conscrypt package, and builds an adapter for them. create walks up the socket's class hierarchy
 * to the class whose simple name is OpenSSLSocketImpl and wraps that class. On the SocketMatcher
 * side it only exposes the prefix, and configure does nothing.
 */
package app.database;

import app.invalidation.SQLiteProgramBinder;

import platform.AndroidSocketAdapter;
import platform.SocketAdapter;
import platform.SocketAdapterFactory;

import javax.net.ssl.SSLSocket;

import intrinsics.NullSafetyChecks;
import text.StringsKt;

public final class PlatformSocketMatcher implements SocketMatcher, SocketAdapterFactory {
    public String packagePrefix;

    public PlatformSocketMatcher() {
        this.packagePrefix = "com.google.android.gms.org.conscrypt";
    }

    public PlatformSocketMatcher(String packagePrefix) {
        NullSafetyChecks.checkNotNullParameter(packagePrefix, "query");
        this.packagePrefix = packagePrefix;
    }

    /**
     * Leaves packagePrefix null, so matchesSocket compares class names against "null.".
     */
    public PlatformSocketMatcher(int i) {
    }

    @Override // platform.SocketAdapterFactory
    public boolean matchesSocket(SSLSocket socket) {
        // The appended dot makes prefix a.b match a.b.X but not a.bc.X.
        return StringsKt.startsWith(socket.getClass().getName(), this.packagePrefix + ".", false);
    }

    @Override // platform.SocketAdapterFactory
    public SocketAdapter create(SSLSocket socket) {
        Class<?> cls = socket.getClass();
        Class<?> superclass = cls;
        while (!NullSafetyChecks.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                // Thrown once getSuperclass returns null above Object without a match.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new AndroidSocketAdapter(superclass);
    }

    @Override // app.database.SocketMatcher
    public String getPackagePrefix() {
        return this.packagePrefix;
    }

    @Override // app.database.SocketMatcher
    public void configure(SQLiteProgramBinder binder) {
    }
}
