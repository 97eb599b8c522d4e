/*
 * Collects static helpers for several unrelated jobs. Record edits go through retryUpdate, which
 * reads a version under lock and commits through tryCommitRecord, a compare-and-set on that
 * version. Focus moves go through requestFocusForNode, which uses canClearFocus, while
 * dispatchFocusAncestors climbs the node tree and hands off to dispatchFocusDown and
 * dispatchFocusEnter. The measurement-units screen nests MeasurementSettingsScreen,
 * MeasurementSettingsContent, MeasurementUnitsPanel, MeasurementUnitGroup, MeasurementUnitOption
 * and MeasurementUnitLabel, and formatMeasurement feeds distanceBetween and formatLength into
 * formatDecimal. The key and parameter serializers and parsers share one type URL string with the
 * static specs built when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.jalsalix.app.R;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Declared abstract, so it is never instantiated directly; every member is static except
 * applyRotation, which can only be called on an instance of a subclass.
 */
public abstract class AppUtil {
   public static final int FLAG_SPAN_START;
   public static final int FLAG_SPAN_END;
   public static final int FLAG_SPAN_MARK;
   public static final ContentSlot primaryKeyGenerator;
   public static final ContentSlot secondaryKeyGenerator;
   public static final JournalConfig jsEncoder;
   /**
    * Tag handler that fromHtmlSpans passes to Html.fromHtml; one instance is built at class load
    * and shared by every call.
    */
   public static final ContentHandlerTagHandler sharedPool;
   /**
    * One zero-length array, built at class load and reused wherever this field is read instead of
    * allocating a new empty array.
    */
   public static final StackTraceElement[] EMPTY_STACK_TRACE;
   /**
    * Monitor guarding the version, record and count fields of RecordState: retryUpdate holds it to
    * read a matching version and record pair, and tryCommitRecord holds it for its
    * compare-and-set.
    */
   public static final Object lock;
   public static final Transform variantPairOne;
   public static final Transform variantPairTwo;
   public static final Transform variantPairThree;
   public static final Transform variantPairFour;
   public static final Transform variantPairFive;
   public static final Transform variantPairSix;
   public static final Transform variantPairSeven;
   public static final Transform variantPairEight;
   public static final Transform variantPairNine;
   public static final TypedKeyManager tinkKeyManager;
   public static final KeyTemplateSpec aesGcmKeyTypeUrl;
   public static final KeySerializerSpec keySerializer;
   public static final KeyParamsSpec parametersSerializer;

   static {
      // Runs once when the class is initialized and assigns every static final field above in this
      // order; the four key specs at the end capture class objects and a type URL that must stay
      // in step with the serialize and parse methods below.
      FLAG_SPAN_START = 9;
      FLAG_SPAN_END = 10;
      FLAG_SPAN_MARK = 12;
      ProUiContent proUiContent = new ProUiContent((byte) 15);
      primaryKeyGenerator = new ContentSlot(-1008648550, false, proUiContent);
      ColorSlotFactory colorSlotFactory = new ColorSlotFactory((byte) 6);
      secondaryKeyGenerator = new ContentSlot(1111128249, false, colorSlotFactory);
      jsEncoder = new JournalConfig((byte) 10, false);
      sharedPool = new ContentHandlerTagHandler();
      EMPTY_STACK_TRACE = new StackTraceElement[0];
      lock = new Object();
      // Each variantPair field is a Transform made from two function objects. The first two pairs
      // start with a VectorMappingFn; the other seven use two VectorConversionFn objects whose tag
      // bytes run consecutively from 1 to 14.
      VectorMappingFn mappingOne = new VectorMappingFn((byte) 28);
      VectorConversionFn conversionOne = new VectorConversionFn((byte) 15);
      variantPairOne = new Transform(mappingOne, conversionOne);
      VectorMappingFn mappingTwo = new VectorMappingFn((byte) 29);
      VectorConversionFn conversionTwo = new VectorConversionFn((byte) 0);
      variantPairTwo = new Transform(mappingTwo, conversionTwo);
      VectorConversionFn conversionThreeTo = new VectorConversionFn((byte) 1);
      VectorConversionFn conversionThreeFrom = new VectorConversionFn((byte) 2);
      variantPairThree = new Transform(conversionThreeTo, conversionThreeFrom);
      VectorConversionFn conversionFourTo = new VectorConversionFn((byte) 3);
      VectorConversionFn conversionFourFrom = new VectorConversionFn((byte) 4);
      variantPairFour = new Transform(conversionFourTo, conversionFourFrom);
      VectorConversionFn conversionFiveTo = new VectorConversionFn((byte) 5);
      VectorConversionFn conversionFiveFrom = new VectorConversionFn((byte) 6);
      variantPairFive = new Transform(conversionFiveTo, conversionFiveFrom);
      VectorConversionFn conversionSixTo = new VectorConversionFn((byte) 7);
      VectorConversionFn conversionSixFrom = new VectorConversionFn((byte) 8);
      variantPairSix = new Transform(conversionSixTo, conversionSixFrom);
      VectorConversionFn conversionSevenTo = new VectorConversionFn((byte) 9);
      VectorConversionFn conversionSevenFrom = new VectorConversionFn((byte) 10);
      variantPairSeven = new Transform(conversionSevenTo, conversionSevenFrom);
      VectorConversionFn conversionEightTo = new VectorConversionFn((byte) 11);
      VectorConversionFn conversionEightFrom = new VectorConversionFn((byte) 12);
      variantPairEight = new Transform(conversionEightTo, conversionEightFrom);
      VectorConversionFn conversionNineTo = new VectorConversionFn((byte) 13);
      VectorConversionFn conversionNineFrom = new VectorConversionFn((byte) 14);
      variantPairNine = new Transform(conversionNineTo, conversionNineFrom);
      Class<TinkKey> parametersClass = TinkKey.class;
      ParamsSerializerFn paramsSerializerFn = new ParamsSerializerFn((byte) 13);
      tinkKeyManager = new TypedKeyManager(parametersClass, paramsSerializerFn);
      KTs parametersParser = new KTs((byte) 13);
      // This type URL literal is repeated verbatim in serializeKey, serializeParameters, parseKey
      // and parseParameters; the two parsers reject any handle whose URL differs, so every copy
      // must change together.
      aesGcmKeyTypeUrl = new KeyTemplateSpec("type.googleapis.com/google.crypto.tink.XAesGcmKey", parametersParser);
      Class<KeyEntry> keyClass = KeyEntry.class;
      KEs keySerializerFn = new KEs((byte) 13);
      keySerializer = new KeySerializerSpec(keyClass, keySerializerFn);
      KPs keyParser = new KPs((byte) 13);
      parametersSerializer = new KeyParamsSpec("type.googleapis.com/google.crypto.tink.XAesGcmKey", keyParser);
   }

   /**
    * Reads the current RecordState through StateStore.readable and passes the store along, while
    * recordCount uses StateStore.current instead; getClass throws NullPointerException when the
    * store holds no state.
    */
   public static final RecordState currentRecord(PrimaryStore store) {
      RecordState state = store.state;
      state.getClass();
      return (RecordState) StateStore.readable(state, store);
   }

   /**
    * Climbs from the location's node through parents that still carry a lookahead root. It then
    * returns the coordinates of the outer coordinator of the node where the climb stops.
    */
   public static final NodeLocation lastNodeOf(NodeLocation location) {
      UiNode node = location.delegate.node;
      // Each pass looks at the current node's parent, and the climb ends once that parent is
      // missing or has no lookahead root. A virtual lookahead root advances only one level to the
      // parent, while a non-virtual one jumps straight to that root and the test repeats from
      // there.
      while (true) {
         UiNode parent = node.getParent();
         UiNode root = null;
         if ((parent != null ? parent.lookaheadRoot : null) == null) {
            break;
         }
         UiNode parentAgain = node.getParent();
         if (parentAgain != null) {
            root = parentAgain.lookaheadRoot;
         }
         root.getClass();
         if (root.isVirtual) {
            node = node.getParent();
            node.getClass();
            continue;
         }
         UiNode parentNode = node.getParent();
         parentNode.getClass();
         // Jumping to the parent's lookahead root skips every node between the parent and that
         // root in one step.
         node = parentNode.lookaheadRoot;
         node.getClass();
      }
      // The cast expects the stopping node's outer coordinator to be a CoordinatorNode; any other
      // type throws ClassCastException.
      NodeLocation result = ((CoordinatorNode) node.nodes.outerCoordinator).coordinates();
      result.getClass();
      return result;
   }

   /**
    * Returns null below API 31, where Display.getRoundedCorner does not exist, and also when the
    * display reports no corner at cornerPosition.
    */
   public static RoundedCornerInfo getRoundedCornerInfo(Display display, int cornerPosition) {
      if (Build.VERSION.SDK_INT >= 31) {
         RoundedCorner roundedCorner = display.getRoundedCorner(cornerPosition);
         if (roundedCorner != null) {
            int position = roundedCorner.getPosition();
            int mappedPosition;
            // The platform's four RoundedCorner positions, 0 to 3 (top-left, top-right,
            // bottom-right, bottom-left), keep the same numbers. Any other value is combined with
            // the text "Invalid position: " and handed to Checks.throwIllegalState.
            if (position != 0) {
               switch (position) {
               case 1:
                  mappedPosition = 1;
                  break;
               case 2:
                  mappedPosition = 2;
                  break;
               case 3:
                  mappedPosition = 3;
                  break;
               default:
                  Checks.throwIllegalState(BuilderHelper.prefixInt(position, "Invalid position: "));
                  return null;
               }
            } else {
               mappedPosition = 0;
            }

            int radius = roundedCorner.getRadius();
            Point center = roundedCorner.getCenter();
            return new RoundedCornerInfo(mappedPosition, radius, center);
         }
      }

      return null;
   }

   /**
    * Returns the count field of the current state; tryCommitRecord raises it by one on each commit
    * flagged structural.
    */
   public static final int recordCount(PrimaryStore store) {
      RecordState state = store.state;
      state.getClass();
      return ((RecordState) StateStore.current(state)).count;
   }

   /**
    * The device checks in this group share one shape: the manufacturer or the brand must equal a
    * fixed name ignoring case, and then Build.MODEL or Build.DEVICE must match. MANUFACTURER and
    * BRAND are dereferenced, so a null there throws NullPointerException. Where the literal stands
    * on the left of equalsIgnoreCase, a null model or device simply gives false.
    */
   public static boolean isBluStudioX10() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      // The brand is consulted only when the manufacturer differs, so either field alone can
      // satisfy the first test.
      if (!manufacturer.equalsIgnoreCase("Blu")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Blu")) {
            return false;
         }
      }
      // This check compares the user-visible Build.MODEL, not the Build.DEVICE code.
      if ("studio x10".equalsIgnoreCase(Build.MODEL)) {
         return true;
      }
      return false;
   }

   /**
    * Bitmap.Config.HARDWARE exists only from API 26; the SDK test comes first, so the enum
    * constant is never touched on older releases, where it would fail to resolve.
    */
   public static final boolean isHardwareConfig(Bitmap.Config config) {
      return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
   }

   public static boolean isHuaweiHwane() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Huawei")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Huawei")) {
            return false;
         }
      }
      if ("HWANE".equalsIgnoreCase(Build.DEVICE)) {
         return true;
      }
      return false;
   }

   public static boolean isItelW6004() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Itel")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Itel")) {
            return false;
         }
      }
      if ("itel w6004".equalsIgnoreCase(Build.MODEL)) {
         return true;
      }
      return false;
   }

   public static boolean isMotoE13() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Motorola")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Motorola")) {
            return false;
         }
      }
      if ("moto e13".equalsIgnoreCase(Build.MODEL)) {
         return true;
      }
      return false;
   }

   public static boolean isNokiaB2N() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Nokia")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Nokia")) {
            return false;
         }
      }
      // Two device codes are accepted; each comparison is null-safe because the literal is on the
      // left.
      String device = Build.DEVICE;
      return "B2N".equalsIgnoreCase(device) || "B2N_sprout".equalsIgnoreCase(device);
   }

   public static boolean isOnePlus6() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("OnePlus")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("OnePlus")) {
            return false;
         }
      }
      // Compared as whole strings ignoring case, so this check does not also match the longer
      // device code tested by the next method.
      if ("OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
         return true;
      }
      return false;
   }

   public static boolean isOnePlus6T() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("OnePlus")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("OnePlus")) {
            return false;
         }
      }
      if ("OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
         return true;
      }
      return false;
   }

   public static boolean isPositivoTwist2Pro() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Positivo")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Positivo")) {
            return false;
         }
      }
      if ("twist 2 pro".equalsIgnoreCase(Build.MODEL)) {
         return true;
      }
      return false;
   }

   public static boolean isRedmiJoyeuse() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Redmi")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Redmi")) {
            return false;
         }
      }
      if ("joyeuse".equalsIgnoreCase(Build.DEVICE)) {
         return true;
      }
      return false;
   }

   public static boolean isSamsungA05s() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      // Both the device code and the model must match. The model is upper-cased with Locale.ROOT
      // so the result does not depend on the device language (for example, Turkish upper-cases i
      // to a dotted capital), then handed with the fixed model text to StringUtils.matches.
      if ("a05s".equalsIgnoreCase(Build.DEVICE)) {
         String model = Build.MODEL;
         model.getClass();
         String upperModel = model.toUpperCase(Locale.ROOT);
         upperModel.getClass();
         if (StringUtils.matches(upperModel, "SM-A057", false)) {
            return true;
         }
      }
      return false;
   }

   public static boolean isSamsungA536() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      String model = Build.MODEL;
      model.getClass();
      // Unlike the a05s check, Build.MODEL is passed as is, without upper-casing, to
      // TextMatch.matches, and the device code is not examined.
      if (TextMatch.matches(model, "SM-A536", false)) {
         return true;
      }
      return false;
   }

   public static boolean isSamsungJ7Xelte() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      // True only when the device code matches and the platform is API 27 or newer; the same
      // device on an older release returns false.
      return "J7XELTE".equalsIgnoreCase(Build.DEVICE) && Build.VERSION.SDK_INT >= 27;
   }

   public static boolean isSamsungOn7Xelte() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      // Same API 27 floor as the check above.
      return "ON7XELTE".equalsIgnoreCase(Build.DEVICE) && Build.VERSION.SDK_INT >= 27;
   }

   public static boolean isSamsungGta8() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      String device = Build.DEVICE;
      return "gta8".equalsIgnoreCase(device) || "gta8wifi".equalsIgnoreCase(device);
   }

   public static boolean isSamsungQ4q() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }
      String device = Build.DEVICE;
      // Three device codes are accepted, any one of them ignoring case.
      return "q4q".equalsIgnoreCase(device) || "SCG16".equalsIgnoreCase(device) || "SC-55C".equalsIgnoreCase(device);
   }

   public static boolean isVivo1805() {
      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Vivo")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Vivo")) {
            return false;
         }
      }
      if ("vivo 1805".equalsIgnoreCase(Build.MODEL)) {
         return true;
      }
      return false;
   }

   /**
    * Optimistic update loop: block edits a builder copy of the current record, and the edit is
    * committed only if no other writer raised the version since it was read. Otherwise the read,
    * the block and the commit all repeat. Because block may run several times, it has to produce
    * the same edit on each run and leave no effects outside the builder.
    */
   public static final boolean retryUpdate(PrimaryStore store, Callback1 block) {
      while (true) {
         int version;
         PersistentListValue current;
         // The version and record are read together under lock so they describe the same state;
         // tryCommitRecord later compares against this version.
         synchronized (lock) {
            RecordState state = store.state;
            state.getClass();
            RecordState record = (RecordState) StateStore.current(state);
            version = record.version;
            current = record.record;
         }
         current.getClass();
         ListBuilder builder = current.builder();
         // block must return a Boolean: the result is cast and unboxed at the end, so any other
         // type throws ClassCastException and null throws NullPointerException.
         Object result = block.invoke(builder);
         PersistentListValue updated = builder.build();
         // An edit that leaves the list equal to the current one skips the commit and returns
         // block's result without changing version or count.
         if (!CommonHelpers.areEqual(updated, current)) {
            RecordState state = store.state;
            state.getClass();
            SnapshotHandle snapshot;
            boolean committed;
            // The commit runs under StateStore.stateLock, and tryCommitRecord takes lock inside
            // it, so on this path the order is stateLock first, then lock.
            synchronized (StateStore.stateLock) {
               snapshot = StateStore.currentSnapshot();
               // Passing true marks every successful commit from this loop as structural, so
               // recordCount rises by one per committed change.
               committed = tryCommitRecord((RecordState) StateStore.writableRecord(state, store, snapshot), version, updated, true);
            }
            // notifyWrite runs after the lock is released, whether or not the commit succeeded.
            StateStore.notifyWrite(snapshot, store);
            // Example: version 5 is read, another writer commits and makes it 6, so
            // tryCommitRecord compares 6 with 5 and returns false, and the loop reads version 6
            // and runs block again.
            if (!committed) {
               continue;
            }
         }
         return (Boolean) result;
      }
   }

   /**
    * Sends a focus-exit event down the chain of active children. The deepest node whose child
    * reports None runs its onExit first, and each level above runs its own only if everything
    * below returned None. Ordinals 0 and 3 give None, 2 gives Cancelled, and 1 requires an active
    * child.
    */
   public static final FocusResult dispatchFocusDown(FocusTarget target, int direction) {
      int ordinal = target.focusState().ordinal();
      FocusResult none = FocusResult.None;
      if (ordinal != 0) {
         FocusResult childResult = null;
         FocusResult cancelled = FocusResult.Cancelled;
         if (ordinal == 1) {
            FocusTarget activeChild = MiscHelpers.activeChild(target);
            // Example: A at ordinal 1 over B at ordinal 1 over C at ordinal 0. C returns None, so
            // B runs its onExit; if focus did not move, B returns None and A then runs its onExit
            // too.
            if (activeChild != null) {
               FocusResult result = dispatchFocusDown(activeChild, direction);
               if (result != none) {
                  childResult = result;
               }
               if (childResult == null) {
                  // isProcessingExit blocks re-entry: if onExit starts another exit dispatch
                  // through this same target, the inner call skips the callback and returns None.
                  // The finally clears the flag even when onExit throws.
                  if (!target.isProcessingExit) {
                     target.isProcessingExit = true;
                     try {
                        FocusOwnerConfig properties = target.properties();
                        FocusEventState event = new FocusEventState(direction);
                        FocusOwner focusOwner = (FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner();
                        // The active focus target is sampled before and after onExit so that a
                        // callback which moves focus elsewhere can be detected.
                        FocusTarget before = focusOwner.activeFocusTarget();
                        properties.onExit.invoke(event);
                        FocusTarget after = focusOwner.activeFocusTarget();
                        // A cancellation set on the event wins over any focus move the callback
                        // made.
                        if (event.cancelled) {
                           FocusRedirect cancel = FocusRedirect.CANCEL;
                           return cancelled;
                        }
                        // Focus that did not change, or that was cleared to no target, counts as
                        // no redirect and gives None.
                        if (before == after || after == null) {
                           return none;
                        }
                        // Otherwise the result comes from comparing the constants
                        // FocusRedirect.REDIRECT and FocusRedirect.DEFAULT: equal gives Cancelled,
                        // different gives Redirected.
                        if (FocusRedirect.REDIRECT == FocusRedirect.DEFAULT) {
                           return cancelled;
                        }
                        return FocusResult.Redirected;
                     } finally {
                        target.isProcessingExit = false;
                     }
                  }
                  return none;
               }
               return childResult;
            }
            // Ordinal 1 without an active child breaks the tree's invariant and goes to
            // Checks.throwIllegalState.
            Checks.throwIllegalState("ActiveParent with no focused child");
            return null;
         }
         if (ordinal == 2) {
            return cancelled;
         }
         if (ordinal != 3) {
            Unreachable.raise();
            return null;
         }
      }
      return none;
   }

   /**
    * Runs the target's onEnter once and classifies the outcome like the exit path. A cancelled
    * event gives Cancelled; a change to a different non-null active target gives Redirected or
    * Cancelled, depending on the FocusRedirect constant comparison; anything else gives None.
    */
   public static final FocusResult dispatchFocusEnter(FocusTarget target, int direction) {
      // A nested enter for the same target, started from inside its own onEnter, returns None
      // without running the callback again; the finally clears the flag even if onEnter throws.
      if (target.isProcessingEnter) {
         return FocusResult.None;
      }
      target.isProcessingEnter = true;
      try {
         FocusOwnerConfig properties = target.properties();
         FocusEventState event = new FocusEventState(direction);
         FocusOwner focusOwner = (FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner();
         FocusTarget before = focusOwner.activeFocusTarget();
         properties.onEnter.invoke(event);
         FocusTarget after = focusOwner.activeFocusTarget();
         if (event.cancelled) {
            FocusRedirect cancel = FocusRedirect.CANCEL;
            return FocusResult.Cancelled;
         }
         if (before != after && after != null) {
            if (FocusRedirect.REDIRECT == FocusRedirect.DEFAULT) {
               return FocusResult.Cancelled;
            }
            return FocusResult.Redirected;
         }
         return FocusResult.None;
      } finally {
         target.isProcessingEnter = false;
      }
   }

   /**
    * Resolves a focus request by state ordinal: 0 and 2 give None, 1 forwards to dispatchFocusDown
    * on the active child, and 3 finds the nearest ancestor focus target and continues from there.
    */
   public static final FocusResult dispatchFocusAncestors(FocusTarget target, int direction) {
      int ordinal = target.focusState().ordinal();
      FocusResult none = FocusResult.None;
      if (ordinal != 0) {
         FocusResult childResult = null;
         if (ordinal == 1) {
            FocusTarget activeChild = MiscHelpers.activeChild(target);
            if (activeChild != null) {
               return dispatchFocusDown(activeChild, direction);
            }
            Checks.throwIllegalState("ActiveParent with no focused child");
            return null;
         }
         if (ordinal != 2) {
            if (ordinal == 3) {
               if (!target.node.isAttached) {
                  InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
               }
               // The search starts at the parent of the target's modifier node within its own
               // layout node, so the target is never found as its own ancestor.
               ModifierNode current = target.node.parent;
               UiNode layoutNode = NodeHelpers.requireLayoutNode(target);
               ModifierNode found;
               // Walks up the node tree looking for the nearest focus target (kind mask 0x400).
               search: while (true) {
                  if (layoutNode == null) {
                     found = null;
                     break;
                  }
                  // When the head's aggregate kind set lacks the focus bit, this layout node's
                  // chain is not walked at all.
                  if ((((ModifierNode) layoutNode.nodes.head).aggregateKindSet & 0x400) != 0) {
                     for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x400) != 0) {
                           found = current;
                           MutableVec stack = null;
                           while (found != null) {
                              if (found instanceof FocusTarget) {
                                 break search;
                              }
                              // A delegating node with focus-capable delegates is expanded. A
                              // single such delegate replaces found and is checked at once, while
                              // two or more are all pushed onto a stack (16 slots to start) and
                              // taken off one by one.
                              if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                                 ModifierNode delegate = ((DelegatingNode) found).firstDelegate;
                                 int count = 0;
                                 for (; delegate != null; delegate = delegate.next) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                       if (++count == 1) {
                                          found = delegate;
                                       } else {
                                          if (stack == null) {
                                             stack = new MutableVec(new ModifierNode[16]);
                                          }
                                          if (found != null) {
                                             stack.add(found);
                                             found = null;
                                          }
                                          stack.add(delegate);
                                       }
                                    }
                                 }
                                 if (count == 1) {
                                    continue;
                                 }
                              }
                              // found becomes whatever pop returns; once it is null, the walk
                              // moves on to the next parent modifier node.
                              found = NodeHelpers.pop(stack);
                           }
                        }
                     }
                  }
                  // Once this layout node's chain is exhausted, the walk resumes at the tail of
                  // the parent layout node's chain, and it ends with no result past the root.
                  layoutNode = layoutNode.getParent();
                  if (layoutNode != null) {
                     NodeChain chain = layoutNode.nodes;
                     if (chain != null) {
                        current = (TailNode) chain.tail;
                        continue;
                     }
                  }
                  current = null;
               }
               FocusTarget ancestor = (FocusTarget) found;
               if (ancestor == null) {
                  return none;
               }
               // The ancestor's ordinal decides the next step: 0 enters it, 1 dispatches down from
               // it, 2 cancels, and 3 recurses further up and enters the ancestor only if that
               // upward call returned None. Example: target and parent at 3, grandparent at 0: the
               // parent's upward call enters the grandparent, and only a None from that leads to
               // entering the parent.
               int ancestorOrdinal = ancestor.focusState().ordinal();
               if (ancestorOrdinal != 0) {
                  if (ancestorOrdinal != 1) {
                     if (ancestorOrdinal != 2) {
                        if (ancestorOrdinal == 3) {
                           FocusResult result = dispatchFocusAncestors(ancestor, direction);
                           if (result != none) {
                              childResult = result;
                           }
                           if (childResult == null) {
                              return dispatchFocusEnter(ancestor, direction);
                           }
                           return childResult;
                        }
                        Unreachable.raise();
                        return null;
                     }
                     return FocusResult.Cancelled;
                  }
                  return dispatchFocusAncestors(ancestor, direction);
               }
               return dispatchFocusEnter(ancestor, direction);
            }
            Unreachable.raise();
            return null;
         }
      }
      return none;
   }

   /**
    * Moves focus to target and returns whether target ended up as the active focus target. It
    * collects the old owner's focus ancestors, splits the target's ancestors into shared and new
    * ones, and clears the old focus unless it sits above target. It then dispatches state changes
    * outermost first and aborts with false as soon as a callback moves focus elsewhere.
    */
   public static final boolean requestFocusForNode(FocusTarget target) {
      FocusOwner focusOwner = (FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner();
      FocusTarget previous = focusOwner.activeFocusTarget();
      FocusState previousState = target.focusState();
      // Requesting focus for the node that already holds it re-dispatches its current state
      // unchanged and succeeds.
      if (previous == target) {
         target.dispatchStateChange(previousState, previousState);
         return true;
      }
      // && binds tighter than ||, so the request goes on when a previous owner has no pending
      // request, when target has one, or while a focus transaction is ongoing. With no previous
      // owner, no pending request on target and no transaction, it returns false without changing
      // anything.
      if (previous != null && !previous.pendingRequest || target.pendingRequest
            || ((FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner()).transactions.isOngoing()) {
         MutableVec previousAncestors;
         // Ancestors of the previous owner are gathered nearest first into a vector with 16
         // initial slots. The walk matches dispatchFocusAncestors but collects every focus target
         // instead of stopping at the first.
         if (previous != null) {
            previousAncestors = new MutableVec(new FocusTarget[16]);
            if (!previous.node.isAttached) {
               InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
            }
            ModifierNode current = previous.node.parent;
            UiNode layoutNode = NodeHelpers.requireLayoutNode(previous);
            while (layoutNode != null) {
               if ((((ModifierNode) layoutNode.nodes.head).aggregateKindSet & 0x400) != 0) {
                  for (; current != null; current = current.parent) {
                     if ((current.kindSet & 0x400) != 0) {
                        ModifierNode node = current;
                        MutableVec stack = null;
                        while (node != null) {
                           if (node instanceof FocusTarget) {
                              previousAncestors.add((FocusTarget) node);
                           } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                              ModifierNode delegate = ((DelegatingNode) node).firstDelegate;
                              int count = 0;
                              for (; delegate != null; delegate = delegate.next) {
                                 if ((delegate.kindSet & 0x400) != 0) {
                                    if (++count == 1) {
                                       node = delegate;
                                    } else {
                                       if (stack == null) {
                                          stack = new MutableVec(new ModifierNode[16]);
                                       }
                                       if (node != null) {
                                          stack.add(node);
                                          node = null;
                                       }
                                       stack.add(delegate);
                                    }
                                 }
                              }
                              if (count == 1) {
                                 continue;
                              }
                           }
                           node = NodeHelpers.pop(stack);
                        }
                     }
                  }
               }
               layoutNode = layoutNode.getParent();
               if (layoutNode != null) {
                  NodeChain chain = layoutNode.nodes;
                  if (chain != null) {
                     current = (TailNode) chain.tail;
                     continue;
                  }
               }
               current = null;
            }
         } else {
            previousAncestors = null;
         }
         // Each ancestor of target goes into one of two growing arrays: shared if it could be
         // removed from previousAncestors, new otherwise. After this loop, previousAncestors keeps
         // only nodes on the old path that are not above target.
         Object[] commonAncestors = new FocusTarget[16];
         Object[] newAncestors = new FocusTarget[16];
         if (!target.node.isAttached) {
            InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
         }
         ModifierNode current = target.node.parent;
         UiNode layoutNode = NodeHelpers.requireLayoutNode(target);
         boolean previousOutside = true;
         int commonCount = 0;
         int newCount = 0;
         while (layoutNode != null) {
            if ((((ModifierNode) layoutNode.nodes.head).aggregateKindSet & 0x400) != 0) {
               for (; current != null; current = current.parent) {
                  if ((current.kindSet & 0x400) != 0) {
                     ModifierNode node = current;
                     MutableVec stack = null;
                     while (node != null) {
                        boolean descend;
                        if (node instanceof FocusTarget) {
                           FocusTarget ancestor = (FocusTarget) node;
                           // The Boolean from remove is compared with TRUE, so when
                           // previousAncestors is null, because nothing held focus, every ancestor
                           // goes to the new list.
                           if (CommonHelpers.areEqual(previousAncestors != null ? Boolean.valueOf(previousAncestors.remove(ancestor)) : null, Boolean.TRUE)) {
                              int needed = commonCount + 1;
                              // The array grows to the larger of the needed size and twice its
                              // current length, then the old content is copied over; e.g. 16 full
                              // slots and a 17th entry give 32 slots.
                              if (commonAncestors.length < needed) {
                                 int length = commonAncestors.length;
                                 Object[] grown = new Object[Math.max(needed, length * 2)];
                                 System.arraycopy(commonAncestors, 0, grown, 0, length);
                                 commonAncestors = grown;
                              }
                              commonAncestors[commonCount] = ancestor;
                              commonCount = needed;
                           } else {
                              int needed = newCount + 1;
                              if (newAncestors.length < needed) {
                                 int length = newAncestors.length;
                                 Object[] grown = new Object[Math.max(needed, length * 2)];
                                 System.arraycopy(newAncestors, 0, grown, 0, length);
                                 newAncestors = grown;
                              }
                              newAncestors[newCount] = ancestor;
                              newCount = needed;
                           }
                           // Finding previous among target's ancestors means the old focus stays
                           // on the path; it becomes a parent instead of being cleared.
                           if (ancestor == previous) {
                              previousOutside = false;
                           }
                           descend = false;
                        } else {
                           descend = true;
                        }
                        if (descend && (node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                           ModifierNode delegate = ((DelegatingNode) node).firstDelegate;
                           int count = 0;
                           for (; delegate != null; delegate = delegate.next) {
                              if ((delegate.kindSet & 0x400) != 0) {
                                 if (++count == 1) {
                                    node = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new MutableVec(new ModifierNode[16]);
                                    }
                                    if (node != null) {
                                       stack.add(node);
                                       node = null;
                                    }
                                    stack.add(delegate);
                                 }
                              }
                           }
                           if (count == 1) {
                              continue;
                           }
                        }
                        node = NodeHelpers.pop(stack);
                     }
                  }
               }
            }
            layoutNode = layoutNode.getParent();
            NodeChain chain;
            if (layoutNode != null && (chain = layoutNode.nodes) != null) {
               current = (TailNode) chain.tail;
            } else {
               current = null;
            }
         }
         // Focus proceeds when previous is an ancestor of target, when nothing held focus, or when
         // canClearFocus(previous, false) frees the old subtree. A node at ordinal 2 anywhere
         // below previous refuses, and the request returns false.
         if (!previousOutside || previous == null || canClearFocus(previous, false)) {
            // The focus request action runs through LayerHelpers.runObserved before any state
            // callbacks fire. Afterwards, ordinals 1 and 3 notify the focus owner through
            // onFocusRequested, while 0 and 2 do not.
            LayerHelpers.runObserved(target, new FocusRequestAction(target, (byte) 9));
            int ordinal = target.focusState().ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        Unreachable.raise();
                        return false;
                     }
                     ((FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner()).onFocusRequested(target);
                  }
               } else {
                  ((FocusOwner) ((AndroidOwner) NodeHelpers.requireOwner(target)).getFocusOwner()).onFocusRequested(target);
               }
            }
            FocusState inactive = FocusState.Inactive;
            FocusState active = FocusState.Active;
            // The old owner goes from Active to Inactive only when it is not an ancestor of
            // target; otherwise it is handled below as a node on the new path.
            if (previousOutside && previous != null) {
               previous.dispatchStateChange(active, inactive);
            }
            FocusState activeParent = FocusState.ActiveParent;
            if (previousAncestors != null) {
               // Remaining old-path ancestors are deactivated from the outermost inward, since
               // they were collected nearest first and the index runs backwards. Each step first
               // checks that target is still the active focus target and returns false if a
               // callback moved it.
               int index = previousAncestors.size - 1;
               Object[] content = previousAncestors.content;
               if (index < content.length) {
                  for (; index >= 0; index--) {
                     FocusTarget ancestor = (FocusTarget) content[index];
                     if (focusOwner.activeFocusTarget() != target) {
                        return false;
                     }
                     ancestor.dispatchStateChange(activeParent, inactive);
                  }
               }
            }
            // New-path ancestors are also visited outermost first, each told it became an active
            // parent, coming from Active if it was the old owner and from Inactive otherwise.
            // Example: old focus on A, new target C with ancestors B then A: A goes Active to
            // ActiveParent, then B goes Inactive to ActiveParent.
            newCount--;
            if (newCount < newAncestors.length) {
               for (; newCount >= 0; newCount--) {
                  FocusTarget ancestor = (FocusTarget) newAncestors[newCount];
                  if (focusOwner.activeFocusTarget() != target) {
                     return false;
                  }
                  ancestor.dispatchStateChange(ancestor == previous ? active : inactive, activeParent);
               }
            }
            // The target is told last, going from the state it had on entry to Active, and success
            // is reported only if no callback took focus away in the meantime.
            if (focusOwner.activeFocusTarget() == target) {
               target.dispatchStateChange(previousState, active);
               if (focusOwner.activeFocusTarget() == target) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Composable that fills a box with an optional hint text at the top and a small loading
    * indicator near the bottom, wrapped in a restart group so the composer can rerun it alone.
    */
   public static final void ScanCaptureHint(boolean visible, UiModifier modifier, UiComposer composer, int changed) {
      composer.startRestart(1800418248);
      // Two bits per argument record change: 4 when visible changed, 2 when not, and 0x30 fills
      // the second argument's slot. Example: with changed 0 and visible unchanged, dirty is 0x32
      // and 0x32 & 0x13 is 18, so shouldExecute gets false for its change test; a changed visible
      // gives 0x34 & 0x13 = 16.
      int dirty = changed | (composer.changedBool(visible) ? 4 : 2) | 0x30;
      UiModifier resolvedModifier;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
         LayoutPolicy policy = BoxLayouts.boxPolicy(LayoutKeys.TOP_START, false);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         // A node is created only while inserting into a new composition; on recomposition the
         // existing node is reused, and the Updater.set calls push policy, locals, hash and
         // modifier onto it.
         if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         Updater.set(LayoutKeys.SET_POLICY, composer, policy);
         Updater.set(LayoutKeys.SET_LOCALS, composer, locals);
         Integer hash = hashCode;
         Updater.set(LayoutKeys.SET_HASH, composer, hash);
         Updater.applyHash(composer);
         Updater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
         EmptyModifier empty = EmptyModifier.INSTANCE;
         BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
         // Both branches open a replace group with their own key, so each value of visible has a
         // distinct group at this position.
         if (visible) {
            composer.startReplaceGroup(600730901);
            String hint = Strings.resolve(R.string.scan_capture_look_at_subject, composer);
            long textColor = Palette.LIGHT;
            long fontSize = TextUnits.sp(18);
            long lineHeight = TextUnits.sp(20);
            WeightStyle weight = WeightStyle.MEDIUM;
            long letterSpacing = TextUnits.sp(0);
            TextViews.text(hint, LayoutHelpers.paddingEdges(InsetModifiers.withInsets(boxScope.align(empty, LayoutKeys.ALIGN_TOP)), 24.0F, 64.0F, 24.0F, 0.0F, 8).then(SizeModifiers.fillMaxWidth), textColor, null, fontSize, weight, letterSpacing, null,
                  new TextAlignValue(3), lineHeight, 0, false, 0, 0, null, composer, 102260736, 48, 258728);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(601304928);
            composer.endGroup(false);
         }
         Alignment2D bottom = LayoutKeys.ALIGN_BOTTOM;
         // While executing, the caller's modifier is not used: the indicator is placed from
         // EmptyModifier and the restart scope also receives EmptyModifier, whereas a skipped pass
         // keeps the caller's modifier.
         resolvedModifier = empty;
         UiModifier indicatorModifier = SizeModifiers.size(NodeHelpers.offset(boxScope.align(resolvedModifier, bottom), 0.0F, -28.0F, 1), 10.0F);
         // The HintAction callback is created only when the slot still holds the EMPTY sentinel,
         // on first composition, and the same instance is reused afterwards.
         Object remembered = composer.rememberedValue();
         if (remembered == Sentinels.EMPTY) {
            remembered = new HintAction((byte) 10);
            composer.updateRememberedValue(remembered);
         }
         LoadingViews.indicator(48, (Callback1) remembered, composer, indicatorModifier);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      // When endRestart returns a scope, its block is set to rerun this function with visible, the
      // resolved modifier and the original changed bits.
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new ScanCaptureHintRestart(visible, resolvedModifier, changed);
      }
   }

   /**
    * Clears focus from target's subtree bottom-up and reports success. Ordinals 0 and 3 need
    * nothing, 2 succeeds only when forced, and 1 first clears its active child and then turns
    * itself from ActiveParent to Inactive. Example: A at 1 over B at 2 with forced false: B
    * returns false, so A is left unchanged and false propagates.
    */
   public static final boolean canClearFocus(FocusTarget target, boolean forced) {
      int ordinal = target.focusState().ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            FocusTarget activeChild = MiscHelpers.activeChild(target);
            // A missing active child counts as already cleared, so the parent still deactivates.
            if (activeChild != null ? canClearFocus(activeChild, forced) : true) {
               target.dispatchStateChange(FocusState.ActiveParent, FocusState.Inactive);
               return true;
            }
            return false;
         }
         if (ordinal == 2) {
            return forced;
         }
         if (ordinal != 3) {
            Unreachable.raise();
            return false;
         }
      }
      return true;
   }

   /**
    * Converts the image to a Bitmap and tiles it with the same LayoutMisc.tileMode(0) on both
    * axes.
    */
   public static BitmapShader createBitmapShader(ImageHandle image) {
      return new BitmapShader(EffectHelpers.toBitmap(image), LayoutMisc.tileMode(0), LayoutMisc.tileMode(0));
   }

   /**
    * Fills AccessibilityNodeInfo collection info from semantics. An explicit collection spec wins;
    * otherwise, for an item carrying the marker, children that hold item info are counted and laid
    * out as a single row or a single column, depending on isMonotonicY.
    */
   public static final void setCollectionInfo(NodeInfoWrapper wrapper, SemanticsItem item) {
      AccessibilityNodeInfo info = wrapper.info;
      SemanticsConfig config = item.config();
      SemanticsKey collectionKey = SemanticsKeys.COLLECTION_INFO;
      Object value = config.entries.get(collectionKey);
      Object missing = null;
      CollectionSpec spec = (CollectionSpec) (value == null ? null : value);
      if (spec != null) {
         // obtain takes rows, columns, a hierarchical flag and a selection mode; here hierarchy is
         // false and mode 0 is CollectionInfo.SELECTION_MODE_NONE.
         info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(spec.rows, spec.columns, false, 0));
         return;
      }
      ArrayList items = new ArrayList<>();
      SemanticsConfig itemConfig = item.config();
      SemanticsKey markerKey = SemanticsKeys.COLLECTION_MARKER;
      Object marker = itemConfig.entries.get(markerKey);
      // Without the marker, the item list stays empty and no collection info is set at all.
      if ((marker != null ? marker : missing) != null) {
         List children = SemanticsItem.children(4, item);
         int size = children.size();
         for (int index = 0; index < size; index++) {
            SemanticsItem child = (SemanticsItem) children.get(index);
            SemanticsConfig childConfig = child.config();
            SemanticsKey itemKey = SemanticsKeys.ITEM_INFO;
            if (childConfig.entries.containsKey(itemKey)) {
               items.add(child);
            }
         }
      }
      // Example: with three item children, isMonotonicY true gives 1 row by 3 columns, and false
      // gives 3 rows by 1 column.
      if (!items.isEmpty()) {
         boolean monotonic = isMonotonicY(items);
         info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(monotonic ? 1 : items.size(), monotonic ? items.size() : 1,
               false, 0));
      }
   }

   /**
    * Bit 8 of mask drops the stops list and passes null instead; start, end and colors are passed
    * as given.
    */
   public static LinearGradient createLinearGradient(long start, long end, List colors, List stops, int mask) {
      return CommonHelpers.linearGradient(start, end, colors, (mask & 8) != 0 ? null : stops);
   }

   /**
    * Turns a measuring session into a result. No session or no start point gives MeasureResult(3),
    * a start without an end gives MeasureResult(2), and two points give a Completed result with
    * the formatted length.
    */
   public static final MeasureResult formatMeasurement(MeasureSession session, LengthUnit unit) {
      unit.getClass();
      if (session == null) {
         return new MeasureResult(3);
      }
      Point3 start = session.start;
      if (start == null) {
         return new MeasureResult(3);
      }
      Point3 end = session.end;
      if (end == null) {
         return new MeasureResult(2);
      }
      double storedDistance = session.distance;
      Double distance = storedDistance;
      Double scale = null;
      // A stored distance is used only when strictly positive; zero, negative or NaN fall back to
      // the straight-line distance between the two points.
      if (!(storedDistance > 0.0)) {
         distance = null;
      }
      double resolvedDistance = distance != null ? distance.doubleValue() : distanceBetween(start, end);
      double storedScale = session.scale;
      Double scaleValue = storedScale;
      // Scale falls back to 1.0 unless strictly positive. Example: stored distance 0, points
      // (0,0,0) and (3,4,0), scale 0 and the unit at ordinal 0 give 5.0 × 1.0 and the text "5 m".
      if (storedScale > 0.0) {
         scale = scaleValue;
      }
      String formatted = formatLength(resolvedDistance, scale != null ? scale.doubleValue() : 1.0, unit);
      return new MeasureResult(MeasureStatus.Completed, formatted);
   }

   /**
    * Shows a unit's label text, with the part before an opening bracket in the primary text color
    * and the rest in the secondary one, and remembers the built text until the label string
    * changes.
    */
   public static final void MeasurementUnitLabel(MeasurementUnit unit, UiModifier modifier, UiComposer composer, int changed) {
      composer.startRestart(972134809);
      int dirty = changed | (composer.changedInt(unit.ordinal()) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         int ordinal = unit.ordinal();
         int labelRes;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     Unreachable.raise();
                     return;
                  }
                  labelRes = R.string.profile_measurement_units_decimal_feet_label;
               } else {
                  labelRes = R.string.profile_measurement_units_feet_inches_label;
               }
            } else {
               labelRes = R.string.profile_measurement_units_millimeters_label;
            }
         } else {
            labelRes = R.string.profile_measurement_units_meters_label;
         }
         String label = Strings.resolve(labelRes, composer);
         boolean labelChanged = composer.changed(label);
         Object remembered = composer.rememberedValue();
         // The annotated text is rebuilt only on first composition or when the resolved label text
         // changes; otherwise the remembered instance is reused.
         if (labelChanged || remembered == Sentinels.EMPTY) {
            AnnotatedBuilder builder = new AnnotatedBuilder();
            // The part before an opening bracket gets the primary color, the rest the secondary one.
            int bracket = StringUtils.indexOfAny(label, new char[]{'(', '\uff08'}, 0, false);
            // Both the ASCII and the full-width opening parenthesis count; a label with neither is
            // appended whole, with no style pushed.
            if (bracket < 0) {
               builder.append(label);
            } else {
               // Each push is paired with a pop in a finally, so the builder's style stack stays
               // balanced even if append throws. Example: a label such as "Meters (m)" splits at
               // index 7 into "Meters " in the primary color and "(m)" in the secondary one.
               int primaryStyle = builder.pushStyle(new SpanStyleSpec(AppColors.textPrimary, 0L, null, null, null, null, null, 0L, null,
                     null, null, 0L, null, null, 65534));
               try {
                  builder.append(label.substring(0, bracket));
               } finally {
                  builder.pop(primaryStyle);
               }
               int secondaryStyle = builder.pushStyle(new SpanStyleSpec(AppColors.textSecondary, 0L, null, null, null, null, null, 0L, null,
                     null, null, 0L, null, null, 65534));
               try {
                  builder.append(label.substring(bracket));
               } finally {
                  builder.pop(secondaryStyle);
               }
            }
            remembered = builder.toAnnotated();
            composer.updateRememberedValue(remembered);
         }
         AnnotatedText text = (AnnotatedText) remembered;
         long color = AppColors.textPrimary;
         long fontSize = TextUnits.sp(14);
         long lineHeight = TextUnits.sp(14);
         TextViews.annotatedText(text, modifier, color, fontSize, WeightStyle.MEDIUM, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, null,
               composer, dirty & 0x70 | 0x186000, 48, 522152);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new MeasurementRestart(unit, modifier, changed, (byte) 0);
      }
   }

   /**
    * Maps the kind's ordinal to the type key stored on model items: 0 gives "scans", 1 gives
    * "3dgs"; the item factories below call it for their type key.
    */
   public static final String getModelTypeKey(ModelKind kind) {
      kind.getClass();
      int ordinal = kind.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return "3dgs";
         }
         Unreachable.raise();
         return null;
      }
      return "scans";
   }

   /**
    * One selectable row: a full-width, 53-tall clickable area with a ripple that calls onClick,
    * horizontal padding of 16, the unit label taking all remaining width, and a 16-square tick
    * after an 8-wide gap when selected.
    */
   public static final void MeasurementUnitOption(MeasurementUnit unit, boolean selected, Callback0 onClick, UiComposer composer, int changed) {
      composer.startRestart(36261570);
      // Three two-bit slots: unit at 4/2, selected at 32/16, onClick at 256/128. With changed 0
      // and nothing changed, dirty is 2|16|128 = 146 and (dirty & 0x93) equals 146, the value
      // shouldExecute is told means unchanged.
      int dirty = changed | (composer.changedInt(unit.ordinal()) ? 4 : 2) | (composer.changedBool(selected) ? 32 : 16)
            | (composer.changedInstance(onClick) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         UiModifier rowModifier = LayoutHelpers.paddingSymmetric(ClickHelpers.clickable(SizeModifiers.height(SizeModifiers.fillMaxWidth, 53.0F), null,
               Ripples.create(), false, null, onClick, 28), 16.0F, 0.0F, 2);
         VerticalAlign centerVertically = LayoutKeys.CENTER_VERTICALLY;
         RowPolicy policy = RowLayouts.rowPolicy(LayoutMisc.ARRANGE_START, centerVertically, composer, 48);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         Updater.set(LayoutKeys.SET_POLICY, composer, policy);
         Updater.set(LayoutKeys.SET_LOCALS, composer, locals);
         Integer hash = hashCode;
         Updater.set(LayoutKeys.SET_HASH, composer, hash);
         Updater.applyHash(composer);
         Updater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
         // dirty & 0xe passes the label only the unit's change bits, leaving the label to check
         // its fresh weight modifier itself.
         MeasurementUnitLabel(unit, new WeightModifier(1.0F, true), composer, dirty & 0xe);
         // The selected and unselected states each open a replace group with their own key.
         if (selected) {
            composer.startReplaceGroup(306780635);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.width(empty, 8.0F));
            UiModifier iconModifier = SizeModifiers.size(empty, 16.0F);
            MiscHelpers.image(CommonHelpers.painterResource(R.drawable.ic_common_tick, 0, composer), null, iconModifier, null, null, 0.0F, composer, 440, 120);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(307035300);
            composer.endGroup(false);
         }
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new UnitOptionRestart(unit, selected, onClick, changed, (byte) 6);
      }
   }

   /**
    * Builds text such as "OperatingMode(mode=2)" for mode 2.
    */
   public static String describeOperatingMode(int mode) {
      return "OperatingMode(mode=" + mode + ")";
   }

   /**
    * Renders one titled card of unit options: the title in the secondary color, then a full-width
    * card clipped to 20-radius corners with each unit as a row and a 1-tall divider between
    * neighbouring rows.
    */
   public static final void MeasurementUnitGroup(UnitGroup group, MeasurementUnit selected, Callback1 onSelect, UiComposer composer, int changed) {
      ShapeSpec rectangle = Shapes.RECTANGLE;
      composer.startRestart(32022791);
      int dirty;
      // A slot is computed here only when the caller left it as zero; a caller that already knows
      // the state passes its bits through. For group, bit 8 of changed selects changedInstance
      // over changed.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(group) : composer.changedInstance(group)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInt(selected.ordinal()) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 256 : 128;
      }
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ArrangementSpec top = LayoutMisc.ARRANGE_TOP;
         HorizontalAlign start = LayoutKeys.START;
         ColumnPolicy policy = ColumnLayouts.columnPolicy(top, start, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         EmptyModifier empty = EmptyModifier.INSTANCE;
         UiModifier materialized = ModifierMaterializer.materialize(composer, empty);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = UiNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setPolicy = LayoutKeys.SET_POLICY;
         Updater.set(setPolicy, composer, policy);
         NodeSetter setLocals = LayoutKeys.SET_LOCALS;
         Updater.set(setLocals, composer, locals);
         Integer hash = hashCode;
         NodeSetter setHash = LayoutKeys.SET_HASH;
         Updater.set(setHash, composer, hash);
         Updater.applyHash(composer);
         NodeSetter setModifier = LayoutKeys.SET_MODIFIER;
         Updater.set(setModifier, composer, materialized);
         int titleRes = group.titleRes;
         List units = group.units;
         String title = Strings.resolve(titleRes, composer);
         long titleColor = AppColors.textSecondary;
         long fontSize = TextUnits.sp(15);
         long lineHeight = TextUnits.sp(15);
         WeightStyle weight = WeightStyle.SEMI_BOLD;
         TextViews.text(title, LayoutHelpers.paddingEdges(empty, 0.0F, 0.0F, 0.0F, 8.0F, 7), titleColor, null, fontSize, weight, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer,
               1597488, 48, 260008);
         UiModifier card = UiEffects.background(ClipHelpers.clip(SizeModifiers.fillMaxWidth, Corners.rounded(20.0F)), AppColors.surface, rectangle);
         ColumnPolicy cardPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
         int cardHashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap cardLocals = composer.currentLocals();
         UiModifier cardMaterialized = ModifierMaterializer.materialize(composer, card);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Updater.set(setPolicy, composer, cardPolicy);
         Updater.set(setLocals, composer, cardLocals);
         Utility.setHash(cardHashCode, composer, setHash, composer);
         Updater.set(setModifier, composer, cardMaterialized);
         composer.startReplaceGroup(401729126);
         Iterator iterator = units.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after wrapping past Integer.MAX_VALUE, which is then
            // reported through MiscHelpers.throwIndexOverflow.
            if (index < 0) {
               MiscHelpers.throwIndexOverflow();
               throw null;
            }
            MeasurementUnit unit = (MeasurementUnit) item;
            boolean isSelected = unit == selected;
            // A unit's select callback is rebuilt when onSelect changed (its slot reads 256) or
            // when the unit's ordinal at this position changed; otherwise the remembered instance
            // is kept, so the option row receives the same callback.
            boolean invalid = (dirty & 0x380) == 256 | composer.changedInt(unit.ordinal());
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Sentinels.EMPTY) {
               remembered = new SelectUnitAction(onSelect, unit, (byte) 21);
               composer.updateRememberedValue(remembered);
            }
            MeasurementUnitOption(unit, isSelected, (Callback0) remembered, composer, 0);
            // No divider follows the last unit. Example: for [Meters, Millimeters], only index 0
            // gets a divider.
            if (index != units.size() - 1) {
               composer.startReplaceGroup(-1932029090);
               Spacers.spacer(composer, UiEffects.background(LayoutHelpers.paddingSymmetric(SizeModifiers.height(SizeModifiers.fillMaxWidth, 1.0F), 16.0F, 0.0F, 2), AppColors.divider, rectangle));
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-1931720609);
               composer.endGroup(false);
            }
            index = nextIndex;
         }
         GroupEnds.endGroups(composer, false, true, true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new UnitGroupRestart(group, selected, onSelect, changed, (byte) 18);
      }
   }

   public static String describePointerId(long value) {
      return Formatting.wrapLong(value, "PointerId(value=", ")");
   }

   /**
    * Lays out the settings body: a scrollable column of unit groups that takes all spare height,
    * with 24-tall spacers between groups, and below it a primary save button kept clear of the
    * navigation bar.
    */
   public static final void MeasurementUnitsPanel(List groups, MeasurementUnit selected, ScrollPosition scroll, boolean enabled, Callback1 onSelect, Callback0 onSave,
         UiModifier modifier, UiComposer composer, int changed) {
      composer.startRestart(1761594180);
      // Seven two-bit slots, three bits apart: groups 4/2, selected 32/16, scroll 256/128, enabled
      // 2048/1024, onSelect 16384/8192, onSave 131072/65536, modifier 1048576/524288. When all are
      // unchanged they sum to 599186, the value compared after masking with 0x92493.
      int dirty = changed | (composer.changed(groups) ? 4 : 2) | (composer.changedInt(selected.ordinal()) ? 32 : 16) | (composer.changed(scroll) ? 256 : 128)
            | (composer.changedBool(enabled) ? 2048 : 1024) | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(onSave) ? 131072 : 65536)
            | (composer.changed(modifier) ? 1048576 : 524288);
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         UiModifier filled = modifier.then(SizeModifiers.fillMaxSize);
         ArrangementSpec top = LayoutMisc.ARRANGE_TOP;
         HorizontalAlign start = LayoutKeys.START;
         ColumnPolicy policy = ColumnLayouts.columnPolicy(top, start, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, filled);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = UiNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setPolicy = LayoutKeys.SET_POLICY;
         Updater.set(setPolicy, composer, policy);
         NodeSetter setLocals = LayoutKeys.SET_LOCALS;
         Updater.set(setLocals, composer, locals);
         Integer hash = hashCode;
         NodeSetter setHash = LayoutKeys.SET_HASH;
         Updater.set(setHash, composer, hash);
         Updater.applyHash(composer);
         NodeSetter setModifier = LayoutKeys.SET_MODIFIER;
         Updater.set(setModifier, composer, materialized);
         // The inner column scrolls vertically with the passed scroll position, takes weight 1 of
         // the outer column's height, and is padded by 18 and 20.
         UiModifier scrolled = LayoutHelpers.padding(ScrollHelpers.verticalScroll(new WeightModifier(1.0F, true), scroll, true), 18.0F, 20.0F);
         ColumnPolicy listPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
         int listHashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap listLocals = composer.currentLocals();
         UiModifier listMaterialized = ModifierMaterializer.materialize(composer, scrolled);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Updater.set(setPolicy, composer, listPolicy);
         Updater.set(setLocals, composer, listLocals);
         Utility.setHash(listHashCode, composer, setHash, composer);
         Updater.set(setModifier, composer, listMaterialized);
         composer.startReplaceGroup(-1413629298);
         Iterator iterator = groups.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               MiscHelpers.throwIndexOverflow();
               throw null;
            }
            // dirty & 0x70 keeps selected's bits in the group's second slot, and dirty >> 6 &
            // 0x380 moves onSelect's 16384/8192 down to 256/128, the group's third slot. The
            // group's own slot is 0, so the group checks its first argument itself.
            MeasurementUnitGroup((UnitGroup) item, selected, onSelect, composer, dirty & 0x70 | dirty >> 6 & 0x380);
            if (index != groups.size() - 1) {
               composer.startReplaceGroup(-573829907);
               Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 24.0F));
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-573752066);
               composer.endGroup(false);
            }
            index = nextIndex;
         }
         composer.endGroup(false);
         composer.endGroup(true);
         FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
         WeakHashMap insetsCache = InsetsHolder.CACHE;
         InsetsValue navigationBars = InsetsAccess.current(composer).navigationBars;
         FixedInsets minimum = new FixedInsets(64.0F);
         // The button is 58 tall with 30 of horizontal padding, and its window-insets padding
         // combines the navigation-bar insets with a fixed 64 inset through UnionInsets.
         UiModifier buttonModifier = SizeModifiers.height(LayoutHelpers.paddingSymmetric(InsetsModifiers.windowInsetsPadding(fillMaxWidth, new UnionInsets(navigationBars, minimum)), 30.0F, 0.0F, 2), 58.0F);
         // dirty >> 3 & 0x380 moves enabled's 2048/1024 to 256/128 in the button's first flags
         // word, and dirty >> 9 & 0x380 moves onSave's 131072/65536 to 256/128 in the second.
         Buttons.primaryButton(Strings.resolve(R.string.profile_change_button, composer), buttonModifier, enabled, null, null, null, null, 0.0F, null, null, null, onSave,
               composer, dirty >> 3 & 0x380, dirty >> 9 & 0x380, 4088);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new UnitsPanelRestart(groups, selected, scroll, enabled, onSelect, onSave, modifier, changed);
      }
   }

   /**
    * Accepts 0 ≤ index < size. Any other index, including every index when size is 0, goes with
    * the index and size to IndexErrors.throwOutOfBounds.
    */
   public static final void checkIndexBounds(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }
      IndexErrors.throwOutOfBounds(BuilderHelper.formatTwoInts(index, size, "index (", ") is out of bound of [0, ", ")"));
   }

   /**
    * Screen entry point: resolves the view model, collects its state, starts a launched effect and
    * a back handler bound to it, and shows MeasurementSettingsContent and a message host inside a
    * full-size box.
    */
   public static final void MeasurementSettingsScreen(Callback0 onBack, MeasurementViewModel viewModel, UiComposer composer, int changed) {
      onBack.getClass();
      composer.startRestart(-66885786);
      // onBack's slot gets 4 or 2, and 0x10 is set in the viewModel slot; both defaults branches
      // below then clear the viewModel bits with ~0x70.
      int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed | 0x10;
      MeasurementViewModel model;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composer.startDefaults();
         int resolvedDirty;
         // Bit value 1 in changed, with defaults still valid, keeps the supplied viewModel.
         // Otherwise a model is obtained from the current store owner, and an error is raised when
         // no owner is provided.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedDirty = dirty & ~0x70;
            model = viewModel;
         } else {
            StoreOwner owner = LocalStoreOwner.current(composer);
            if (owner == null) {
               Checks.throwError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }
            ViewModelFactory factory = LayoutHelpers.rememberFactory(OwnerExtras.defaultFactory(owner), composer);
            ExtrasBundle extras = OwnerExtras.defaultExtras(owner);
            model = (MeasurementViewModel) ViewModelProviders.obtain(KClasses.of(MeasurementViewModel.class), owner, factory, extras, composer);
            resolvedDirty = dirty & ~0x70;
         }
         composer.endDefaults();
         StateValue uiState = UiEffects.collectState(model.state, composer);
         StringProvider strings = ResourceHelpers.rememberStrings((Resources) composer.consume(Locals.RESOURCES), composer);
         Object rememberedHost = composer.rememberedValue();
         EmptyMarker empty = Sentinels.EMPTY;
         // The message host state is created on first composition and remembered afterwards.
         MessageHostState hostState = (MessageHostState) (rememberedHost == empty ? Utility.rememberHost(composer) : rememberedHost);
         // The effect is rebuilt when onBack changed (its slot reads 4), when the model instance
         // changed, or when the string provider changed; launchedEffect also receives the model.
         boolean effectInvalid = (resolvedDirty & 0xe) == 4 | (composer.changedInstance(model) | composer.changed(strings));
         Object rememberedEffect = composer.rememberedValue();
         if (effectInvalid || rememberedEffect == empty) {
            MeasurementEffect effect = new MeasurementEffect(model, hostState, onBack, strings, null, (byte) 20);
            composer.updateRememberedValue(effect);
            rememberedEffect = effect;
         }
         Callback2 effectBlock = (Callback2) rememberedEffect;
         int stable = MeasurementViewModel.STABLE;
         EffectHelpers.launchedEffect(effectBlock, composer, model);
         boolean modelChanged = composer.changedInstance(model);
         Object rememberedBack = composer.rememberedValue();
         // The back action is rebuilt only for a different model instance.
         if (modelChanged || rememberedBack == empty) {
            rememberedBack = new BackAction(model, (byte) 1);
            composer.updateRememberedValue(rememberedBack);
         }
         UiEffects.backHandler(false, (Callback0) rememberedBack, composer, 0, 1);
         FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
         LayoutPolicy policy = BoxLayouts.boxPolicy(LayoutKeys.TOP_START, false);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         Updater.set(LayoutKeys.SET_POLICY, composer, policy);
         Updater.set(LayoutKeys.SET_LOCALS, composer, locals);
         Integer hash = hashCode;
         Updater.set(LayoutKeys.SET_HASH, composer, hash);
         Updater.applyHash(composer);
         Updater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
         MeasurementUiState value = (MeasurementUiState) uiState.getValue();
         boolean modelChangedForDispatch = composer.changedInstance(model);
         Object rememberedDispatch = composer.rememberedValue();
         // A method reference to the model's dispatch is remembered per model instance, so the
         // content receives the same callback across recompositions.
         if (modelChangedForDispatch || rememberedDispatch == empty) {
            MethodRef dispatchRef = new MethodRef(1, model, MeasurementViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 11);
            composer.updateRememberedValue(dispatchRef);
            rememberedDispatch = dispatchRef;
         }
         MeasurementSettingsContent(value, (Callback1) (FunctionRef) rememberedDispatch, composer, 0);
         MessageHosts.host(hostState, null, null, composer, 6, 6);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
         model = viewModel;
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new MeasurementRestart(onBack, model, changed, (byte) 1);
      }
   }

   /**
    * Turns file infos into Entry records in the infos' order, reusing the photo and icon tags of
    * any existing record with the same absolute path.
    */
   public static final ArrayList mapFilesToRecords(List infos, List records) {
      infos.getClass();
      records.getClass();
      // The map is presized from the records size (or 10 from sizeOrDefault) through
      // MapSizing.capacity, with 16 as the floor.
      int capacity = MapSizing.capacity(MiscHelpers.sizeOrDefault(records, 10));
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap recordsByPath = new LinkedHashMap<>(initialCapacity);
      Iterator iterator = records.iterator();
      while (iterator.hasNext()) {
         Object item = iterator.next();
         Entry record = (Entry) item;
         // Keys are absolute paths, so a relative path and its absolute form match; when two
         // records share a path, the later one replaces the earlier.
         recordsByPath.put(new File(record.path).getAbsolutePath(), item);
      }
      ArrayList result = new ArrayList<>(MiscHelpers.sizeOrDefault(infos, 10));
      for (FileInfo info : (List<FileInfo>) infos) {
         File file = new File(info.path);
         Entry existing = (Entry) recordsByPath.get(file.getAbsolutePath());
         String absolutePath = file.getAbsolutePath();
         absolutePath.getClass();
         String name = info.name;
         long declaredSize = info.size;
         Long sizeValue = declaredSize;
         long length = 0L;
         IconTag iconTag = null;
         // A declared size of 0 or less is ignored and the file's current length is read instead.
         // Example: declared size 0 and a 2048-byte file give length 2048; a missing file gives
         // File.length's 0.
         if (declaredSize <= 0L) {
            sizeValue = null;
         }
         if (sizeValue != null) {
            length = sizeValue;
         } else {
            long fileLength = file.length();
            if (fileLength >= 0L) {
               length = fileLength;
            }
         }
         PhotoTag photoTag = existing != null ? existing.photoTag : null;
         if (existing != null) {
            iconTag = existing.iconTag;
         }
         result.add(new Entry(absolutePath, name, length, photoTag, iconTag));
      }
      return result;
   }

   /**
    * Content for the measurement-units screen: a title bar over the units panel, with the back,
    * select and save actions each turned into a call to dispatch.
    */
   public static final void MeasurementSettingsContent(MeasurementUiState state, Callback1 dispatch, UiComposer composer, int changed) {
      composer.startRestart(-1112424127);
      int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(dispatch) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ScrollPosition scroll = ScrollHelpers.rememberScroll(composer);
         Object rememberedGroups = composer.rememberedValue();
         EmptyMarker empty = Sentinels.EMPTY;
         // The metric and imperial groups are built once and kept in the slot for as long as this
         // composition lives.
         if (rememberedGroups == empty) {
            rememberedGroups = MiscHelpers.listOf(new UnitGroup[]{new UnitGroup(R.string.profile_measurement_units_metric_label,
                  MiscHelpers.listOf(new MeasurementUnit[]{MeasurementUnit.Meters, MeasurementUnit.Millimeters})),
                  new UnitGroup(R.string.profile_measurement_units_imperial_label,
                  MiscHelpers.listOf(new MeasurementUnit[]{MeasurementUnit.FeetAndInches, MeasurementUnit.DecimalFeet}))});
            composer.updateRememberedValue(rememberedGroups);
         }
         List groups = (List) rememberedGroups;
         UiModifier background = UiEffects.background(SizeModifiers.fillMaxSize, ColorHelpers.color(4294440951L), Shapes.RECTANGLE);
         ColumnPolicy policy = ColumnLayouts.columnPolicy(LayoutMisc.ARRANGE_TOP, LayoutKeys.START, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, background);
         UiNodeSupport.COMPANION.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         Updater.set(LayoutKeys.SET_POLICY, composer, policy);
         Updater.set(LayoutKeys.SET_LOCALS, composer, locals);
         Integer hash = hashCode;
         Updater.set(LayoutKeys.SET_HASH, composer, hash);
         Updater.applyHash(composer);
         Updater.set(LayoutKeys.SET_MODIFIER, composer, materialized);
         String title = Strings.resolve(R.string.profile_measurement_units_title, composer);
         long titleBarColor = ColorHelpers.color(4294440951L);
         int dispatchBits = dirty & 0x70;
         // Each remembered action is rebuilt when dispatch's slot reads 32, meaning the dispatch
         // callback changed.
         int backInvalid = dispatchBits == 32 ? 1 : 0;
         Object rememberedBack = composer.rememberedValue();
         if (backInvalid != 0 || rememberedBack == empty) {
            rememberedBack = new DispatchAction(dispatch, (byte) 28);
            composer.updateRememberedValue(rememberedBack);
         }
         ClipHelpers.topBar(title, titleBarColor, (Callback0) rememberedBack, null, composer, 48, 8);
         WeightModifier weight = new WeightModifier(1.0F, true);
         MeasurementUnit selected = state.selectedUnit;
         // Saving is enabled only when the selection differs from the saved unit and no save is in
         // progress. Example: saved Meters, selected Millimeters and saving false give true; once
         // saving turns true, the button is disabled.
         boolean canSave = state.savedUnit != selected && !state.saving;
         int selectInvalid = dispatchBits == 32 ? 1 : 0;
         Object rememberedSelect = composer.rememberedValue();
         if (selectInvalid != 0 || rememberedSelect == empty) {
            rememberedSelect = new UnitSelectAction(dispatch, (byte) 2);
            composer.updateRememberedValue(rememberedSelect);
         }
         Callback1 onSelect = (Callback1) rememberedSelect;
         int saveInvalid = dispatchBits == 32 ? 1 : 0;
         Object rememberedSave = composer.rememberedValue();
         if (saveInvalid != 0 || rememberedSave == empty) {
            rememberedSave = new DispatchAction(dispatch, (byte) 29);
            composer.updateRememberedValue(rememberedSave);
         }
         MeasurementUnitsPanel(groups, selected, scroll, canSave, onSelect, (Callback0) rememberedSave, weight, composer, 0);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestart();
      if (scope != null) {
         scope.block = new MeasurementRestart(state, dispatch, changed, (byte) 2);
      }
   }

   /**
    * Gathers log entries from the sources, filters and sorts them, writes them into a new zip
    * archive at destination, and returns how many entries were written. When no entry survives the
    * filter, nothing is written and 0 is returned.
    */
   public static int writeLogArchive(File destination, List sources) throws IOException {
      try {
         LogSource source = new LogSource(sources, (byte) 1);
         LogFilter filter = new LogFilter((byte) 26);
         FilteringSequence filtered = new FilteringSequence(source, true, filter);
         // Comparisons.compareBy combines the two key selectors into the sort order applied below.
         LogOrder order = Comparisons.compareBy(new LogFilter((byte) 27), new LogFilter((byte) 28));
         // Turning the sorted sequence into a list forces the whole read, filter and sort before
         // any file is touched.
         List entries = DateFormatter.toList(new SortedSequence(filtered, order, (byte) 1));
         if (entries.isEmpty()) {
            return 0;
         }
         File parentFile = destination.getParentFile();
         if (parentFile != null) {
            AppLogFiles.ensureDir(parentFile);
         }
         // An existing destination is never overwritten; the method goes to Failures.illegalState
         // with its absolute path instead.
         if (!destination.exists()) {
            // A partly written archive is deleted when writing fails.
            try {
               ZipOutput output = new ZipOutput(destination);
               try {
                  output.write(entries, new ArchiveOptions());
               } catch (Throwable writeError) {
                  CloseHelpers.closeFinally(output, writeError);
                  throw writeError;
               }
               output.close();
            } catch (Exception e) {
               destination.delete();
               throw e;
            }
            return entries.size();
         }
         Failures.illegalState(Utility.concat("App log archive destination already exists: ", destination.getAbsolutePath()));
         return 0;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * An alpha of exactly 1.0 returns the modifier unchanged instead of adding a graphics layer;
    * any other value, including 0, adds a layer with that alpha.
    */
   public static final UiModifier withAlpha(UiModifier modifier, float alpha) {
      if (alpha == 1.0F) {
         return modifier;
      }
      return LayerHelpers.graphicsLayer(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 1044475);
   }

   /**
    * Encodes a key entry as a key handle: the raw key bytes and salt size go into an
    * AesGcmKeyProto, the variant picks the output prefix, and the id requirement is carried over
    * unchanged. Only the TINK and NO_PREFIX variants are accepted; any other throws
    * GeneralSecurityException naming the variant.
    */
   public static KeyHandle serializeKey(KeyEntry key) throws GeneralSecurityException {
      OpVersionBuilder keyBuilder = AesGcmKeyProto.newBuilder();
      byte[] keyBytes = ((ImmutableBytes) key.keyMaterial.value).toByteArray();
      BytesSlice keyValue = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length);
      // copyOnWrite runs before each setter so the builder edits its own message instance rather
      // than one it already handed out.
      keyBuilder.copyOnWrite();
      AesGcmKeyProto.setKeyValue((AesGcmKeyProto) keyBuilder.instance, keyValue);
      OpVersionBuilder paramsBuilder = KeyVersionProto.newBuilder();
      TinkKey parameters = key.parameters;
      int saltSize = parameters.saltSize;
      paramsBuilder.copyOnWrite();
      KeyVersionProto.setSaltSize((KeyVersionProto) paramsBuilder.instance, saltSize);
      KeyVersionProto params = (KeyVersionProto) paramsBuilder.build();
      keyBuilder.copyOnWrite();
      AesGcmKeyProto.setParams((AesGcmKeyProto) keyBuilder.instance, params);
      BytesSlice serialized = ((AesGcmKeyProto) keyBuilder.build()).toByteString();
      KeyFormat keyFormat = KeyFormat.SYMMETRIC;
      KeyVariant variant = parameters.variant;
      OutputPrefix prefix;
      if (variant != KeyVariant.TINK) {
         if (variant != KeyVariant.NO_PREFIX) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.label));
         }
         prefix = OutputPrefix.RAW;
      } else {
         prefix = OutputPrefix.TINK;
      }
      return KeyHandle.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", serialized, keyFormat, prefix, key.idRequirement);
   }

   /**
    * Compare-and-set on the record version under lock: the new value is stored only when the
    * version still equals expectedVersion, and each success raises the version by one. Example:
    * version 7 with expectedVersion 7 stores the value, raises count if structural, and leaves
    * version 8; a second caller still expecting 7 then gets false.
    */
   public static final boolean tryCommitRecord(RecordState record, int expectedVersion, PersistentListValue value, boolean structural) {
      boolean committed;
      synchronized (lock) {
         int version = record.version;
         if (version == expectedVersion) {
            record.record = value;
            committed = true;
            if (structural) {
               record.count++;
            }
            record.version = version + 1;
         } else {
            committed = false;
         }
      }
      return committed;
   }

   /**
    * Uses the same prefix rule as serializeKey; the parameters handle carries only the salt size
    * inside an AesGcmParamsProto, with no key bytes.
    */
   public static KeyParamsHandle serializeParameters(TinkKey parameters) throws GeneralSecurityException {
      KeyVariant variant = parameters.variant;
      OutputPrefix prefix;
      if (variant != KeyVariant.TINK) {
         if (variant != KeyVariant.NO_PREFIX) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.label));
         }
         prefix = OutputPrefix.RAW;
      } else {
         prefix = OutputPrefix.TINK;
      }
      OpVersionBuilder formatBuilder = AesGcmParamsProto.newBuilder();
      OpVersionBuilder paramsBuilder = KeyVersionProto.newBuilder();
      int saltSize = parameters.saltSize;
      paramsBuilder.copyOnWrite();
      KeyVersionProto.setSaltSize((KeyVersionProto) paramsBuilder.instance, saltSize);
      KeyVersionProto params = (KeyVersionProto) paramsBuilder.build();
      formatBuilder.copyOnWrite();
      AesGcmParamsProto.setParams((AesGcmParamsProto) formatBuilder.instance, params);
      return KeyParamsHandle.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", prefix, ((AesGcmParamsProto) formatBuilder.build()).toByteString());
   }

   /**
    * Compares the items' folded horizontal and vertical position changes. Each neighbouring pair's
    * difference is packed, all are folded with SizeValue.plus, and the result is true only when
    * the folded y is below the folded x. Fewer than two items give true.
    */
   public static final boolean isMonotonicY(ArrayList items) {
      if (items.size() >= 2) {
         List deltas;
         if (items.size() <= 1) {
            deltas = EmptyLists.INSTANCE;
         } else {
            ArrayList differences = new ArrayList<>();
            Object previous = items.get(0);
            int last = items.size() - 1;
            int index = 0;
            while (index < last) {
               index++;
               Object next = items.get(index);
               SemanticsItem current = (SemanticsItem) next;
               SemanticsItem before = (SemanticsItem) previous;
               // Positions arrive packed, with x in the high 32 bits and y in the low 32 bits,
               // each as raw float bits, and the deltas are packed the same way.
               float beforeX = Float.intBitsToFloat((int) (before.layoutInfo().position() >> 32));
               float deltaX = Utility.minus((int) (current.layoutInfo().position() >> 32), beforeX);
               float beforeY = Float.intBitsToFloat((int) (before.layoutInfo().position() & 0xffffffffL));
               float deltaY = Utility.minus((int) (current.layoutInfo().position() & 0xffffffffL), beforeY);
               long packed = (long) Float.floatToRawIntBits(deltaX) << 32 | Float.floatToRawIntBits(deltaY) & 0xffffffffL;
               differences.add(new SizeValue(packed));
               previous = next;
            }
            deltas = differences;
         }
         long total;
         // A single delta is used as is; several are folded left to right starting from the first.
         // Example: three items give two deltas, and the total is plus(first, second).
         if (deltas.size() == 1) {
            total = ((SizeValue) ListHelpers.first(deltas)).packed;
         } else {
            if (deltas.isEmpty()) {
               ReduceErrors.throwUnsupported("Empty collection can't be reduced.");
            }
            Object accumulator = ListHelpers.first(deltas);
            int lastIndex = deltas.size() - 1;
            if (1 <= lastIndex) {
               int index = 1;
               while (true) {
                  long value = ((SizeValue) deltas.get(index)).packed;
                  long sum = SizeValue.plus(((SizeValue) accumulator).packed, value);
                  accumulator = new SizeValue(sum);
                  if (index == lastIndex) {
                     break;
                  }
                  index++;
               }
            }
            total = ((SizeValue) accumulator).packed;
         }
         float totalX = Float.intBitsToFloat((int) (total >> 32));
         // A tie between y and x, or a NaN in either, also gives false.
         if (!(Float.intBitsToFloat((int) (0xffffffffL & total)) < totalX)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Rebuilds a key entry from a key handle after checking, in order, the type URL, a proto
    * version of 0 and a key exactly 32 bytes long. The TINK prefix maps to the TINK variant, RAW
    * maps to NO_PREFIX, and any other prefix throws.
    */
   public static KeyEntry parseKey(KeyHandle handle) throws GeneralSecurityException {
      if (((String) handle.typeUrl).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
         try {
            ProtoBytes value = (ProtoBytes) handle.value;
            ProtoRegistry registry = ProtoRegistry.EMPTY;
            int defaults = ProtoDefaults.VALUE;
            AesGcmKeyProto proto = AesGcmKeyProto.parseFrom(value, ProtoRegistry.EMPTY);
            if (proto.getVersion() != 0) {
               throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (proto.getKeyValue().size() != 32) {
               throw new GeneralSecurityException("Only 32 byte key size is accepted");
            }
            OutputPrefix prefix = (OutputPrefix) handle.outputPrefix;
            KeyVariant variant;
            if (prefix == OutputPrefix.TINK) {
               variant = KeyVariant.TINK;
            } else {
               if (prefix != OutputPrefix.RAW) {
                  throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                        .concat(String.valueOf(prefix)));
               }
               variant = KeyVariant.NO_PREFIX;
            }
            TinkKey parameters = TinkKey.create(variant, proto.getParams().getSaltSize());
            byte[] keyBytes = proto.getKeyValue().toByteArray();
            // The key bytes are copied into ImmutableBytes, and the handle's id requirement is
            // passed through unchanged.
            return KeyEntry.create(parameters, new DelegatingWrapper(ImmutableBytes.copyFrom(keyBytes)), (Integer) handle.idRequirement);
         } catch (ProtoParseException e) {
            ErrorHelpers.throwGeneral("Parsing XAesGcmKey failed");
            return null;
         }
      }
      Checks.throwIllegalState("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
      return null;
   }

   /**
    * Euclidean distance between two points, or 0 when either is null. Example: (0,0,0) to (1,2,2)
    * gives sqrt(1 + 4 + 4) = 3.
    */
   public static final double distanceBetween(Point3 from, Point3 to) {
      if (from == null) {
         return 0.0;
      }
      if (to == null) {
         return 0.0;
      }
      double dx = to.x - from.x;
      double dy = to.y - from.y;
      double dz = to.z - from.z;
      return Math.sqrt(dz * dz + (dy * dy + dx * dx));
   }

   /**
    * Runs the checks of parseKey without the key: type URL first, then a parse that wraps any
    * proto error in GeneralSecurityException with the cause kept, then version 0 and the prefix
    * mapping.
    */
   public static TinkKey parseParameters(KeyParamsHandle handle) throws GeneralSecurityException {
      String typeUrl = (String) handle.typeUrl;
      if (typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
         AesGcmParamsProto proto;
         try {
            ProtoBytes value = (ProtoBytes) handle.value;
            ProtoRegistry registry = ProtoRegistry.EMPTY;
            int defaults = ProtoDefaults.VALUE;
            proto = AesGcmParamsProto.parseFrom(value, ProtoRegistry.EMPTY);
         } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
         }
         if (proto.getVersion() == 0) {
            OutputPrefix prefix = (OutputPrefix) handle.outputPrefix;
            KeyVariant variant;
            if (prefix == OutputPrefix.TINK) {
               variant = KeyVariant.TINK;
            } else {
               if (prefix != OutputPrefix.RAW) {
                  throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                        .concat(String.valueOf(prefix)));
               }
               variant = KeyVariant.NO_PREFIX;
            }
            return TinkKey.create(variant, proto.getParams().getSaltSize());
         }
         ErrorHelpers.throwGeneral("Only version 0 parameters are accepted");
         return null;
      }
      Checks.throwIllegalState("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
      return null;
   }

   /**
    * Runs the handler on one element and passes any resulting failure, together with the context,
    * to ClickHelpers.handleException.
    */
   public static final void deliverUndelivered(Callback1 handler, Object element, ContextHandle context) {
      FailureException failure = handleUndelivered(handler, element, null);
      if (failure != null) {
         ClickHelpers.handleException(context, failure);
      }
   }

   /**
    * Lets one failure collect errors across several elements when each result is passed back in as
    * previous. Without a throw, previous comes back unchanged. A throw is added to previous as
    * suppressed, unless previous is null or its cause is that same throwable; then a new
    * FailureException naming the element is returned with the throwable as cause.
    */
   public static final FailureException handleUndelivered(Callback1 handler, Object element, FailureException previous) {
      try {
         handler.invoke(element);
         return previous;
      } catch (Throwable e) {
         if (previous != null && previous.getCause() != e) {
            ThrowableHelpers.addSuppressed(previous, e);
            return previous;
         }
         return new FailureException(BuilderHelper.prefixObject(element, "Exception in undelivered element handler for "), e, (byte) 11);
      }
   }

   /**
    * Builds an item for a locally added link: id and type key are empty strings, the link is
    * trimmed, a null cover becomes an empty string, and no source is set.
    */
   public static final ModelItem createLocalItem(long timestamp, String link, String title, String cover) {
      link.getClass();
      title.getClass();
      String trimmedLink = StringUtils.trim(link).toString();
      Object companion = ModelItem.Companion;
      String coverPath = cover == null ? "" : cover;
      SourceCompanion sourceCompanion = ModelSource.Companion;
      return new ModelItem("", "", trimmedLink, title, timestamp, coverPath, (ModelSource) null, 128);
   }

   /**
    * A shared item's link is built by putting id into a fixed share address for its kind: ordinal
    * 0 makes a scans item and ordinal 1 a 3dgs item, both with official source and official-model
    * category. All four string arguments must be non-null.
    */
   public static final ModelItem createShareItem(long timestamp, ShareKind kind, String id, String title, String cover) {
      id.getClass();
      kind.getClass();
      title.getClass();
      cover.getClass();
      int ordinal = kind.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return new ModelItem(id, getModelTypeKey(ModelKind.ThreeDgs),
                  BuilderHelper.surround("https://www.modelviewer.example/share/3dgs?id=", id, "&show_btn=0&show_name=0"), title, timestamp, cover,
                  ModelSource.Official, ModelCategory.OfficialModel);
         }
         Unreachable.raise();
         return null;
      }
      return new ModelItem(id, getModelTypeKey(ModelKind.Scans),
            String.format("https://www.modelviewer.example/share/scanpreview/%s", Arrays.copyOf(new Object[]{id}, 1)), title,
            timestamp, cover, ModelSource.Official, ModelCategory.OfficialModel);
   }

   /**
    * A scan item links to the scan preview address for id, like createShareItem's ordinal 0, but
    * keeps the caller's category; a null cover becomes an empty string.
    */
   public static final ModelItem createScanItem(String id, String title, long timestamp, String cover, ModelCategory category) {
      id.getClass();
      title.getClass();
      return new ModelItem(id, getModelTypeKey(ModelKind.Scans),
            String.format("https://www.modelviewer.example/share/scanpreview/%s", Arrays.copyOf(new Object[]{id}, 1)), title,
            timestamp, cover == null ? "" : cover, category, 64);
   }

   /**
    * The link is used exactly as given, unlike the scan factories, which build it from id.
    */
   public static final ModelItem create3dgsItem(String id, String title, String link, String cover, long timestamp) {
      id.getClass();
      title.getClass();
      return new ModelItem(id, getModelTypeKey(ModelKind.ThreeDgs), link, title, timestamp, cover == null ? "" : cover, ModelCategory.ThreeDGS, 64);
   }

   /**
    * Rebuilds a parcelable from marshalled bytes. After unmarshall the parcel's position is left
    * at the end of the data, so it is reset to 0 before the creator reads; the parcel is then
    * recycled back to the pool.
    */
   public static ParcelableRecord parcelFromBytes(byte[] bytes, Parcelable.Creator creator) {
      ColorHelpers.checkNotNull(creator);
      Parcel parcel = Parcel.obtain();
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      ParcelableRecord record = (ParcelableRecord) creator.createFromParcel(parcel);
      parcel.recycle();
      return record;
   }

   public static final boolean isSameValue(long first, long second) {
      return first == second;
   }

   /**
    * Rounds to two decimals half-up, drops trailing zeros and prints without an exponent.
    * Examples: 2.345 gives "2.35", 1.50 gives "1.5", 100 gives "100" rather than "1E+2", and any
    * value that rounds to zero, such as 0.004, gives "0".
    */
   public static final String formatDecimal(double value) {
      BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
      decimal.getClass();
      // A rounded zero is replaced by a scale-0 zero so it always prints as "0", whatever scale it
      // had.
      String text = (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
            .toPlainString();
      text.getClass();
      return text;
   }

   /**
    * Scales the length, clamps negatives to 0, and formats by unit ordinal: 0 meters, 1 whole
    * millimeters, 2 feet and inches, 3 decimal feet.
    */
   public static final String formatLength(double meters, double scale, LengthUnit unit) {
      unit.getClass();
      double length = meters * scale;
      if (length < 0.0) {
         length = 0.0;
      }
      int ordinal = unit.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  // Example: 1 m becomes 3.280839895 and prints as "3.28 ft".
                  return formatDecimal(length * 3.280839895).concat(" ft");
               }
               Unreachable.raise();
               return null;
            }
            // Inches are rounded to two places first, so feet and remainder come from the rounded
            // value. Example: 1 m is 39.3700787402 in, rounded to 39.37, which gives 3 ft and a
            // remainder near 3.37, printed as "3 ft 3.37 in".
            BigDecimal inches = BigDecimal.valueOf(length * 39.3700787402).setScale(2, RoundingMode.HALF_UP);
            inches.getClass();
            int feet = (int) Math.floor(inches.doubleValue() / 12.0);
            double remainder = inches.doubleValue() - feet * 12;
            // Any remainder of 12 or more is carried into one more foot.
            if (remainder >= 12.0) {
               feet++;
               remainder -= 12.0;
            }
            return feet + " ft " + formatDecimal(remainder) + " in";
         }
         // Example: 1.234 m gives 1234 and the text "1234 mm".
         int millimeters = LayoutMisc.roundToInt(length * 1000.0);
         return TextJoin.concat(String.valueOf(millimeters < 0 ? 0 : millimeters), " mm");
      }
      return formatDecimal(length).concat(" m");
   }

   /**
    * Parses HTML with the platform parser and turns its spans into annotated text. Character
    * styles become span styles, while alignment, annotations, bullets and links become range
    * entries in the builder's annotation list.
    */
   public static AnnotatedText fromHtmlSpans(String html) {
      // A fixed leading tag element is prepended, and sharedPool is passed as the tag handler; 63
      // is the flags argument of Html.fromHtml.
      Spanned spanned = Html.fromHtml(Utility.concat("<ContentHandlerReplacementTag />", html), 63, null, AppUtil.sharedPool);
      AnnotatedBuilder builder = new AnnotatedBuilder(spanned.length());
      boolean annotated = (Object) spanned instanceof AnnotatedText;
      StringBuilder text = builder.text;
      if (annotated) {
         builder.appendAnnotated((AnnotatedText) (Object) spanned);
      } else {
         text.append(spanned);
      }
      // Spans are visited across the whole copied text; each start and end pair is packed into one
      // long and unpacked straight away into start and end.
      for (Object span : spanned.getSpans(0, text.length(), Object.class)) {
         long range = TextRanges.pack(spanned.getSpanStart(span), spanned.getSpanEnd(span));
         int emptyRange = TextRangeValue.ZERO;
         int start = (int) (range >> 32);
         int end = (int) (range & 0xffffffffL);
         // Absolute sizes are skipped entirely; the other listed span types are translated, and
         // any unlisted span type adds nothing.
         if (!(span instanceof AbsoluteSizeSpan)) {
            boolean isAlignment = span instanceof AlignmentSpan;
            ArrayList annotations = builder.annotations;
            int textAlign = 3;
            // Alignment goes through the switch map: its first case becomes 5, the second keeps
            // the default 3, the third becomes 6, and a null alignment or any other case becomes
            // 0.
            if (isAlignment) {
               Layout.Alignment alignment = ((AlignmentSpan) span).getAlignment();
               int mapped;
               if (alignment == null) {
                  mapped = -1;
               } else {
                  mapped = AlignmentMapping.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
               }
               if (mapped != 1) {
                  if (mapped != 2) {
                     textAlign = mapped != 3 ? 0 : 6;
                  }
               } else {
                  textAlign = 5;
               }
               ParagraphSpec paragraph = new ParagraphSpec(textAlign, null, 510);
               annotations.add(new RangeEntry(paragraph, start, end, 8));
            } else if (span instanceof AnnotationSpan) {
               AnnotationSpan annotationSpan = (AnnotationSpan) span;
               String tag = annotationSpan.tag;
               String annotation = annotationSpan.annotation;
               annotations.add(new RangeEntry(start, end, new StringAnnotation(annotation), tag));
            } else if (span instanceof BackgroundColorSpan) {
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                     ColorHelpers.fromArgb(((BackgroundColorSpan) span).getBackgroundColor()), null, null, 63487), start, end);
            } else if (span instanceof IndentedBulletSpan) {
               long indentUnit = BulletStyle.DEFAULT_INDENT;
               IndentedBulletSpan bulletSpan = (IndentedBulletSpan) span;
               int level = bulletSpan.level;
               TextUnits.check(indentUnit);
               // The bullet indent is the default indent unit times the nesting level, keeping the
               // unit's type bits, and both indent arguments get the same value; e.g. level 2
               // doubles the default indent.
               long indent = TextUnits.pack(indentUnit & 0xff00000000L, TextUnitMath.value(indentUnit) * level);
               BulletStyle bullet = bulletSpan.bullet;
               ParagraphSpec paragraph = new ParagraphSpec(0, new TextIndentSpec(indent, indent), 503);
               annotations.add(new RangeEntry(paragraph, start, end, 8));
               annotations.add(new RangeEntry(bullet, start, end, 8));
            } else if (span instanceof ForegroundColorSpan) {
               builder.addStyle(new SpanStyleSpec(ColorHelpers.fromArgb(((ForegroundColorSpan) span).getForegroundColor()), 0L, null, null, null, null,
                     null, 0L, null, null, null, 0L, null, null, 65534), start, end);
            } else if (span instanceof RelativeSizeSpan) {
               builder.addStyle(new SpanStyleSpec(0L, TextUnits.pack(8589934592L, ((RelativeSizeSpan) span).getSizeChange()), null, null, null,
                     null, null, 0L, null, null, null, 0L, null, null, 65533), start, end);
            } else if (span instanceof StrikethroughSpan) {
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, DecorationValue.LINE_THROUGH, null, 61439),
                     start, end);
            } else if (span instanceof StyleSpan) {
               int style = ((StyleSpan) span).getStyle();
               SpanStyleSpec spanStyle;
               // Style 1 is bold, 2 italic and 3 bold italic, matching the
               // android.graphics.Typeface constants; any other style adds nothing.
               if (style != 1) {
                  if (style != 2) {
                     if (style != 3) {
                        spanStyle = null;
                     } else {
                        spanStyle = new SpanStyleSpec(0L, 0L, WeightStyle.BOLD, new FontStyleValue(1), null, null, null, 0L,
                              null, null, null, 0L, null, null, 65523);
                     }
                  } else {
                     spanStyle = new SpanStyleSpec(0L, 0L, null, new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null,
                           null, 65527);
                  }
               } else {
                  spanStyle = new SpanStyleSpec(0L, 0L, WeightStyle.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
               }
               if (spanStyle != null) {
                  builder.addStyle(spanStyle, start, end);
               }
            } else if (span instanceof SubscriptSpan) {
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, new ShiftValue(-0.5F), null, null, 0L, null, null,
                     65279), start, end);
            } else if (span instanceof SuperscriptSpan) {
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, new ShiftValue(0.5F), null, null, 0L, null, null,
                     65279), start, end);
            } else if (span instanceof TypefaceSpan) {
               TypefaceSpan typefaceSpan = (TypefaceSpan) span;
               String family = typefaceSpan.getFamily();
               FontFamilyValue fontFamily;
               if (CommonHelpers.areEqual(family, "cursive")) {
                  fontFamily = FontFamilyValue.CURSIVE;
               } else if (CommonHelpers.areEqual(family, "monospace")) {
                  fontFamily = FontFamilyValue.MONOSPACE;
               } else if (CommonHelpers.areEqual(family, "sans-serif")) {
                  fontFamily = FontFamilyValue.SANS_SERIF;
               } else if (CommonHelpers.areEqual(family, "serif")) {
                  fontFamily = FontFamilyValue.SERIF;
               } else {
                  // Other family names go through Typeface.create. A result equal to the default
                  // typeface, plain or with style 0, means the name did not resolve, so no family
                  // is applied.
                  String familyName = typefaceSpan.getFamily();
                  if (familyName != null && familyName.length() != 0) {
                     Typeface typeface = Typeface.create(familyName, 0);
                     Typeface defaultTypeface = Typeface.DEFAULT;
                     if (CommonHelpers.areEqual(typeface, defaultTypeface) || CommonHelpers.areEqual(typeface, Typeface.create(defaultTypeface, 0))) {
                        typeface = null;
                     }
                     if (typeface != null) {
                        TypefaceWrapper wrapper = new TypefaceWrapper(typeface, (byte) 5);
                        fontFamily = new LoadedFamily(wrapper);
                     } else {
                        fontFamily = null;
                     }
                  } else {
                     fontFamily = null;
                  }
               }
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65503), start,
                     end);
            } else if (span instanceof UnderlineSpan) {
               builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, DecorationValue.UNDERLINE, null, 61439),
                     start, end);
            } else if (span instanceof URLSpan) {
               // A URL span without a URL adds no link.
               String url = ((URLSpan) span).getURL();
               if (url != null) {
                  LinkSpec link = new LinkSpec(url, null, null);
                  annotations.add(new RangeEntry(link, start, end, 8));
               }
            }
         }
      }
      return builder.toAnnotated();
   }

   /**
    * Returns the disposable for an image request: requests drawn into a view share one per-view
    * manager, while other targets get a fresh one-shot disposable around the job.
    */
   public static final RequestDisposable acquireRequest(ImageRequestSpec request, RequestJob job) {
      RequestTarget target = request.target;
      if (target instanceof ViewTarget) {
         ViewRequestManager manager = RequestManagers.forView(((ViewTarget) target).getView());
         // All manager fields are read and written under the manager's monitor, so concurrent
         // requests for one view see a single current disposable.
         synchronized (manager) {
            ViewDisposable disposable = manager.disposable;
            if (disposable != null) {
               Bitmap.Config[] configs = BitmapConfigs.VALUES;
               // Reuses the current disposable when a restart happens on the main thread.
               if (CommonHelpers.areEqual(Looper.myLooper(), Looper.getMainLooper()) && manager.isRestart) {
                  // The restart flag is consumed, so only the first request after a restart reuses
                  // the disposable, which is then rebound to the new job.
                  manager.isRestart = false;
                  disposable.job = job;
                  return disposable;
               }
            }
            PendingJob pendingClear = manager.pendingClear;
            // Otherwise any pending clear is cancelled and forgotten, and a new disposable bound
            // to this view and job replaces the old one.
            if (pendingClear != null) {
               pendingClear.cancel(null);
            }
            manager.pendingClear = null;
            View view = manager.view;
            ViewDisposable created = new ViewDisposable();
            created.view = view;
            created.job = job;
            manager.disposable = created;
            return created;
         }
      }
      return new OneShotDisposable(job, (byte) 9);
   }

   /**
    * Adds an arc with radius × scale, 180 and 90, then a line to (radius × scale, 0), since the
    * sine of 90 degrees evaluates to 1.0 and the sine of 0 to 0. Example: radius 8 and scale 0.5
    * give 4 for the arc and a line to (4, 0).
    */
   public void applyRotation(EdgePath path, float scale, float radius) {
      path.addArc(radius * scale, 180.0F, 90.0F);
      double sin = Math.sin(Math.toRadians(90.0));
      double radiusValue = radius;
      double scaleValue = scale;
      path.lineTo((float) (sin * radiusValue * scaleValue), (float) (Math.sin(Math.toRadians(0.0)) * radiusValue * scaleValue));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is erased and unchecked, so nothing is checked at runtime
      // and the original throwable leaves as is; the RuntimeException return type only lets
      // callers write throw rethrow(e) so that the statement ends the path.
      throw (T) thrown;
   }
}
