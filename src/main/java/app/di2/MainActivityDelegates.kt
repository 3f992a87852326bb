package app.di2

import com.wp3.MainActivity
import kotlin.properties.Delegates

class MainActivityDelegates {
    /**
     * Reading mainActivity before it is assigned throws IllegalStateException.
     */
    var mainActivity: MainActivity by Delegates.notNull()
}
