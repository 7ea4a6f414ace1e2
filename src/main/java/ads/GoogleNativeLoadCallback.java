package ads;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.apps.roblox.skins.R;

public final class GoogleNativeLoadCallback implements h5.b_2.c_2 {
    public final NativeAdLoader manager;
    public final Context context;
    public final FrameLayout frameLayout;
    public final int layoutRes;

  public GoogleNativeLoadCallback(NativeAdLoader loader, Context context, FrameLayout frameLayout) {
    this.manager = loader;
    this.context = context;
    this.frameLayout = frameLayout;
    // Always uses the Google native layout, unlike FacebookNativeLoadCallback, which takes the
    // layout from its caller.
    this.layoutRes = R.layout.container_google_native;
    }

    @Override
    public void a(h5.b_2 newAd) {

              NativeAdLoader loader = manager;
              Context context = this.context;
              FrameLayout frameLayout = this.frameLayout;
              int layoutRes = this.layoutRes;
              Intrinsics.checkNotNullParameter(loader, "this$0");
              Intrinsics.checkNotNullParameter(context, "$context");
              Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");

              // a() runs on the old ad before the static slot is overwritten, so the old reference
              // is never dropped first.
              h5.b_2 previousAd = NativeAdLoader.nativeAd;
              if (previousAd != null) {
                  previousAd.a();
              }

              NativeAdLoader.nativeAd = newAd;
              loader.populateNativeAdView(context, frameLayout, layoutRes);
          }

}
