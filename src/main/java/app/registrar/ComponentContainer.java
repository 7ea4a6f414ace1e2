/*
 * Holds an Android context, a provider of AnalyticsLink, and a map of components that starts
 * empty; nothing in this class reads or fills the map.
 */
package app.registrar;

import android.content.Context;

import java.util.HashMap;

public final class ComponentContainer {

  public final Context context;
  public final inject.Provider<app.measurement.AnalyticsLink> provider;

  /**
   * A raw HashMap, so neither keys nor values are type-checked.
   */
  public final HashMap components = new HashMap<>();

  public ComponentContainer(Context context, inject.Provider<app.measurement.AnalyticsLink> abtProvider) {
    this.context = context;
    this.provider = abtProvider;
  }
}
