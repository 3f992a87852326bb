/*
 * Decides whether a stored installation's auth token should be treated as due for refresh by
 * comparing its expiry, in epoch seconds, with now plus a one-hour buffer. One instance is built
 * lazily and shared through getInstance.
 */
package app.installations;

import android.text.TextUtils;

import app.support.InstallationEntry;
import app.time.TimeProvider;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A class that validates auth tokens in a given Installation state.
 */
public final class AuthTokenValidator {

    public static final long DEFAULT_EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public static AuthTokenValidator instance;

    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final TimeProvider clock;

    public AuthTokenValidator(TimeProvider clock) {
        this.clock = clock;
    }

    public static AuthTokenValidator getInstance() {
        // On the first call this creates the shared TimeProvider with argument 10 and then the
        // validator around it; later calls return the same validator.
        if (TimeProvider.instance == null) {
            TimeProvider.instance = new TimeProvider(10);
        }
        TimeProvider cache = TimeProvider.instance;
        if (instance == null) {
            instance = new AuthTokenValidator(cache);
        }
        return instance;
    }

    /**
     * Returns true when the auth token is empty or expires within the next hour.
     */
    public final boolean isAuthTokenValid(InstallationEntry state) {
        if (TextUtils.isEmpty(state.authToken)) {
            return true;
        }
        // Example: created at 1000 with expiresIn 3600 gives 4600. At now 1200 the buffered limit
        // is 4800, and 4600 < 4800 returns true.
        long bufferExpStartTime = state.tokenCreationEpochInSecs + state.expiresInSecs;
        long curTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return bufferExpStartTime < (curTime + DEFAULT_EXPIRY_SECONDS);
    }
}
