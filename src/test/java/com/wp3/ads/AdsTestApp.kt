package com.wp3.ads

import app.ads.AdsApplication

/** The ad layer's application base, as the app's process has it (MainApplication extends it). */
class AdsTestApp : AdsApplication()
