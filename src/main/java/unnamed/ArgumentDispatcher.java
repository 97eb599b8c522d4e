/*
 * Adapts a one-argument callback so one class can serve many call sites. The index fixed at
 * construction picks how invoke turns its argument into what the wrapped callback receives. Most
 * indexes cast the argument and wrap it in an event object. A few forward it only after a type
 * test, compute clipped bounds from a node, or set up a WebView first. Every branch except index
 * 20 calls the callback at most once and returns KotlinUnit.INSTANCE. Index 20 instead returns the
 * callback's Boolean answer, or null when the node is not a GestureNode and Checks.fail returns.
 */
package unnamed;

import android.webkit.WebView;

public final class ArgumentDispatcher implements SuspendFunction1 {
   /**
    * Chooses the branch in invoke. Values 0 through 28 have their own case. Any other value,
    * negative ones included, falls to the default search-term branch.
    */
   public final byte index;
   /**
    * Receives the converted value. For index 20 it must return a Boolean, since that result is
    * unboxed.
    */
   public final SuspendFunction1 callback;

   public ArgumentDispatcher(SuspendFunction1 callback, byte index) {
      this.index = index;
      this.callback = callback;
   }

   /**
    * Each cast throws ClassCastException when the argument has another type, so the caller must
    * pass the type that matches the index: a CaptureType2 for index 0, an Integer for index 7, a
    * NodeBase for 11 to 13.
    */
   @Override
   public final Object invoke(Object arg) {
      switch(this.index) {
      case 0:
         arg = (CaptureType2)arg;
         this.callback.invoke(new CaptureModeSelected((CaptureType2)arg));
         return KotlinUnit.INSTANCE;
      case 1:
         arg = (CaptureType2)arg;
         this.callback.invoke(new CaptureModeChanged((CaptureType2)arg));
         return KotlinUnit.INSTANCE;
      case 2:
         arg = (MediaEntry)arg;
         this.callback.invoke(new ManualMediaAnimationStarted((MediaEntry)arg));
         return KotlinUnit.INSTANCE;
      case 3:
         arg = (MediaEntry)arg;
         this.callback.invoke(new ManualMediaAnimationFinished((MediaEntry)arg));
         return KotlinUnit.INSTANCE;
      case 4:
         // Only string values are forwarded.
         if (arg instanceof String) {
            this.callback.invoke((String)arg);
         }
         return KotlinUnit.INSTANCE;
      case 5:
         arg = (ExposureMode)arg;
         this.callback.invoke(new PhotoCameraModeSelected((ExposureMode)arg));
         return KotlinUnit.INSTANCE;
      case 6:
         arg = (ExposureType)arg;
         this.callback.invoke(new ExposureTypeSelected((ExposureType)arg));
         return KotlinUnit.INSTANCE;
      case 7:
         // Unboxing means a null argument throws NullPointerException here. The same holds for the
         // Long cases 23, 26 and 27.
         this.callback.invoke(new ExposureValueChanged(((Integer)arg).intValue()));
         return KotlinUnit.INSTANCE;
      case 8:
         arg = (String)arg;
         this.callback.invoke(new ModelNameChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 9:
         arg = (String)arg;
         this.callback.invoke(new ModelTitleChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 10:
         arg = (String)arg;
         this.callback.invoke(new ModelDescriptionChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 11:
         arg = (NodeBase)arg;
         // Indexes 11, 12 and 13 behave the same way. The tail node found from the argument
         // computes clipped bounds relative to that same node with the flag true, and the callback
         // receives those bounds, not an event.
         this.callback.invoke(AppUiUtils.findTailNode((NodeBase)arg).getClippedBounds((NodeBase)arg, true));
         return KotlinUnit.INSTANCE;
      case 12:
         arg = (NodeBase)arg;
         this.callback.invoke(AppUiUtils.findTailNode((NodeBase)arg).getClippedBounds((NodeBase)arg, true));
         return KotlinUnit.INSTANCE;
      case 13:
         arg = (NodeBase)arg;
         this.callback.invoke(AppUiUtils.findTailNode((NodeBase)arg).getClippedBounds((NodeBase)arg, true));
         return KotlinUnit.INSTANCE;
      case 14:
         arg = (String)arg;
         this.callback.invoke(new OldPasswordChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 15:
         arg = (String)arg;
         this.callback.invoke(new NewPasswordChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 16:
         arg = (String)arg;
         this.callback.invoke(new ConfirmPasswordChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 17:
         arg = (String)arg;
         this.callback.invoke(new UsernameChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 18:
         arg = (String)arg;
         this.callback.invoke(new EmailChanged((String)arg));
         return KotlinUnit.INSTANCE;
      case 19:
         arg = (String)arg;
         this.callback.invoke(new EmailVerificationRequested((String)arg));
         return KotlinUnit.INSTANCE;
      case 20:
         // The callback gets the node held inside the GestureNode. Its Boolean answer is unboxed
         // and boxed again as this branch's return value. Any other node type goes to Checks.fail
         // and leaves the result null.
         UiNode node = (UiNode)arg;
         Object result = null;
         if (node instanceof GestureNode) {
            result = ((Boolean)this.callback.invoke(((GestureNode)node).node)).booleanValue();
         } else {
            Checks.fail("Node is not a GestureNode instance");
         }

         return result;
      case 21:
         // The palette background is applied before the callback sees the WebView, so any color
         // the callback sets afterwards takes effect over it.
         arg = (WebView)arg;
         ((WebView)arg).setBackgroundColor(ComposeUiHelpersKt.toRgbIntFromColor(ColorPalette.background));
         this.callback.invoke(arg);
         return KotlinUnit.INSTANCE;
      case 22:
         // Only long values are forwarded.
         if (arg instanceof Long) {
            this.callback.invoke((Long)arg);
         }
         return KotlinUnit.INSTANCE;
      case 23:
         // Uses a hard cast, unlike index 22, so a non-Long argument throws instead of being
         // skipped.
         this.callback.invoke(new TimeOffsetChanged(((Long)arg).longValue()));
         return KotlinUnit.INSTANCE;
      case 24:
         arg = (TrackInfo)arg;
         this.callback.invoke(new TrackSelected((TrackInfo)arg));
         return KotlinUnit.INSTANCE;
      case 25:
         // Forwards the holder's value field rather than the holder itself.
         this.callback.invoke(new TrackIdChanged(((TrackHolder)arg).value));
         return KotlinUnit.INSTANCE;
      case 26:
         this.callback.invoke(new TrackStartChanged(((Long)arg).longValue()));
         return KotlinUnit.INSTANCE;
      case 27:
         this.callback.invoke(new TrackEndChanged(((Long)arg).longValue()));
         return KotlinUnit.INSTANCE;
      case 28:
         arg = (String)arg;
         this.callback.invoke(new SearchQueryChanged((String)arg));
         return KotlinUnit.INSTANCE;
      // Reached for index 29 and above and for negative indexes; for example, index 40 wraps the
      // String in a SearchTermChanged event.
      default:
         arg = (String)arg;
         this.callback.invoke(new SearchTermChanged((String)arg));
         return KotlinUnit.INSTANCE;
      }
   }
}
