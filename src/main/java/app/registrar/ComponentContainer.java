package app.registrar;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds the context and provider given to registrars; components starts empty and is raw, so
 * entries need casts.
 */
public final class ComponentContainer {

  public final Context context;
  public final i9.b_2<f8.a_2> provider;

  public final HashMap components = new HashMap<>();

  public ComponentContainer(Context context, i9.b_2<f8.a_2> abtProvider) {
    this.context = context;
    this.provider = abtProvider;
  }
}
