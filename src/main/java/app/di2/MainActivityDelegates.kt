package app.di2

import com.wp3.MainActivity

class MainActivityDelegates {
    /**
     * The MainActivity that is alive, or null before the first one is created and after it is
     * destroyed.
     */
    var mainActivity: MainActivity? = null
}
