/*
 * Holds the log tag for the constraints tracker, built once at class load.
 */
package app.network;

import logging.Logger;

public final class WorkConstraintsTrackerTag {
   public static final String TAG;

   static {
      String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
      TAG = tag;
   }
}
