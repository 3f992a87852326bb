// Stand-in for the AppLovin SDK's MaxError.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
