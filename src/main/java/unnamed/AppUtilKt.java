package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.core.graphics.drawable.IconCompat;

import com.jalsalix.app.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AppUtilKt implements AppUtilContract {
   /**
    * Built once in the static initializer. Each one wraps its own lambda instance, the integer key
    * its name spells out and a false flag, so every use of a field shares one object instead of
    * allocating a new one.
    */
   public static final lr1 COMPOSABLE_NEG_1777335467;
   public static final lr1 COMPOSABLE_NEG_2045353204;
   public static final lr1 COMPOSABLE_1624301352;
   public static final lr1 COMPOSABLE_2049101087;
   public static final lr1 COMPOSABLE_816009025;
   /**
    * Zero-length arrays for callers that need an empty result without allocating. Having no
    * elements, they cannot be altered through any reference.
    */
   public static final int[] EMPTY_INTS;
   public static final long[] EMPTY_LONGS;
   public static final Object[] EMPTY_OBJECTS;
   /**
    * A fresh Object that equals nothing but itself, because Object.equals is identity. It can only
    * serve through reference comparison.
    */
   public static final Object EMPTY_MARKER;
   public static final StackTraceElement[] EMPTY_STACK_TRACE;
   /**
    * A single bk9 built with the byte 16, created once and shared by every reference to this
    * field.
    */
   public static final bk9 SHARED_LAMBDA;
   /**
    * 33 event names. EVENT_NAME_ALIASES has the same length.
    */
   public static final String[] EVENT_NAMES;
   /**
    * REVENUE_EVENT_NAMES and OTHER_REVENUE_EVENT_NAMES hold the same two names but are separate
    * arrays, so writing into one does not change the other.
    */
   public static final String[] REVENUE_EVENT_NAMES;
   public static final String[] OTHER_REVENUE_EVENT_NAMES;
   /**
    * Same length as EVENT_NAMES, 33 entries. The four app_store_* names sit unchanged at the same
    * zero-based positions 9 to 12. "_cmp" occurs twice, at the positions where EVENT_NAMES has
    * ga_campaign and firebase_campaign, so mapping from this array back to EVENT_NAMES by value is
    * not one-to-one.
    */
   public static final String[] EVENT_NAME_ALIASES;
   /**
    * Twenty commerce-related event names; none of them also appears in EVENT_NAMES.
    */
   public static final String[] ECOMMERCE_EVENT_NAMES;

   static {
      // Each lr1 receives a newly built lambda, so no two COMPOSABLE_* fields share a lambda
      // instance. These final fields have no initializer, so they must be assigned here.
      rr1 lambda12 = new rr1((byte) 12);
      COMPOSABLE_NEG_1777335467 = new lr1(-1777335467, false, lambda12);
      rr1 lambda13 = new rr1((byte) 13);
      COMPOSABLE_NEG_2045353204 = new lr1(-2045353204, false, lambda13);
      pr1 lambda2 = new pr1((byte) 2);
      COMPOSABLE_1624301352 = new lr1(1624301352, false, lambda2);
      pr1 lambda3 = new pr1((byte) 3);
      COMPOSABLE_2049101087 = new lr1(2049101087, false, lambda3);
      rr1 lambda14 = new rr1((byte) 14);
      COMPOSABLE_816009025 = new lr1(816009025, false, lambda14);
      EMPTY_INTS = new int[0];
      EMPTY_LONGS = new long[0];
      EMPTY_OBJECTS = new Object[0];
      EMPTY_MARKER = new Object();
      EMPTY_STACK_TRACE = new StackTraceElement[0];
      SHARED_LAMBDA = new bk9((byte) 16);
      EVENT_NAMES = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
            "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel",
            "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update",
            "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
            "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
            "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter",
            "app_background", "firebase_campaign"};
      REVENUE_EVENT_NAMES = new String[]{"ad_impression", "in_app_purchase"};
      OTHER_REVENUE_EVENT_NAMES = new String[]{"ad_impression", "in_app_purchase"};
      EVENT_NAME_ALIASES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e",
            "_ai", "_vs", "_ep", "_ab", "_cmp"};
      ECOMMERCE_EVENT_NAMES = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
   }

   /**
    * Builds a structural hash for a descriptor as ((hash(a()) * 31 + hash(typeParameters)) * 31 +
    * namesHash) * 31 + kindsHash. namesHash and kindsHash are 31-based rolling hashes that start
    * at 1 and run over elements 0 to f()-1, each taken from descriptor.i(index). Int overflow
    * wraps silently, which only spreads the hash.
    */
   public static final int hashTree(nd8 descriptor, nd8[] typeParameters) {
      // Throws NullPointerException for a null typeParameters array; Arrays.hashCode would
      // otherwise accept it and return 0.
      typeParameters.getClass();
      int hashCode = descriptor.a().hashCode() * 31 + Arrays.hashCode(typeParameters);
      int remaining = descriptor.f();
      int namesHash = 1;

      while (true) {
         int elementHash = 0;
         if ((remaining > 0 ? 1 : 0) == 0) {
            break;
         }
         int count = descriptor.f();
         int nextRemaining = remaining - 1;
         // remaining counts down from f() while count - remaining counts up, so elements are
         // visited in index order 0, 1, and so on; f() is read again on every pass. Example: two
         // elements named "x" and "y" give namesHash = (1*31 + 120)*31 + 121 = 4802.
         nd8 element = descriptor.i(count - remaining);
         int shifted = namesHash * 31;
         String name = element.a();
         // A null name contributes 0 but still advances the multiplier, so position still affects
         // the hash.
         if (name != null) {
            elementHash = name.hashCode();
         }
         namesHash = shifted + elementHash;
         remaining = nextRemaining;
      }

      int kindsRemaining = descriptor.f();
      int kindsHash = 1;
      int nextKindsRemaining;
      for (; (kindsRemaining > 0 ? 1 : 0) != 0; kindsRemaining = nextKindsRemaining) {
         int count = descriptor.f();
         nextKindsRemaining = kindsRemaining - 1;
         // The second loop repeats the same index walk over each element's e() value, again
         // counting null as 0.
         qqa kind = descriptor.i(count - kindsRemaining).e();
         kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
      }

      // With no elements both rolling hashes stay 1, so the result reduces to (hashCode * 31 + 1)
      // * 31 + 1.
      return (hashCode * 31 + namesHash) * 31 + kindsHash;
   }

   /**
    * Appends ap4.b and then a zx9 carrying spec, value and iv3.b to the caller's chain. Only for
    * the yu3.a spec does it also append a jab.v element with zeroed arguments and mask 1048575,
    * followed by vg3.b; any other spec gets the shorter chain.
    */
   public static af6 styleModifier(af6 modifier, zu3 spec, bo0 value) {
      // Reading jv3.a initializes that class before the chain is built. The getClass call on
      // modifier rejects null with NullPointerException.
      jv3.a.getClass();
      modifier.getClass();
      af6 styled = modifier.d(ap4.b).d(new zx9<>(spec, value, iv3.b));
      // Compared by reference, so only that exact instance takes the longer chain.
      if (spec == yu3.a) {
         return jab.v(styled, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048575).d(vg3.b);
      }
      return styled;
   }

   /**
    * Reads the string under key and parses it. Returns -1 when the key is missing, when the value
    * cannot be read as a string, or when bz8.A yields null for it. A stored -1 therefore cannot be
    * told apart from any of those failures.
    */
   public static final int getIntValue(fc4 fc, String key) {
      String value = getStringValue(fc, key);
      if (value != null) {
         Integer parsed = bz8.A(value);
         if (parsed != null) {
            return parsed;
         }
      }
      return -1;
   }

   /**
    * Returns true for 7 or 8 on any SDK, for 26 or 27 only from SDK 31, and for 30 only from SDK
    * 33; every other input is false. Example: 26 on SDK 30 fails both inner checks and returns
    * false, while 26 on SDK 31 returns true.
    */
   public static boolean isLegacyDevice(int lensFacing) {
      if (lensFacing != 8 && lensFacing != 7) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 31 && (lensFacing == 26 || lensFacing == 27)) {
            return true;
         }
         return sdk >= 33 && lensFacing == 30;
      }
      return true;
   }

   // Reads an unsigned LEB128 value of at most eight bytes.
   public static int readVarint(ByteBuffer buf) {
      // Each byte adds its low seven bits at shift 0, 7, 14 and so on, least significant group
      // first, and a clear high bit ends the value. Example: bytes 0xAC 0x02 give 0x2C | (0x02 <<
      // 7) = 44 + 256 = 300.
      int result = 0;
      for (int index = 0; index < 8; index++) {
         // buf.get throws BufferUnderflowException when the buffer ends inside a value. readBoxes
         // relies on that to stop at a truncated header.
         byte b = buf.get();
         result |= (b & 0x7f) << index * 7;
         if ((b & 0x80) == 0) {
            return result;
         }
      }
      // Reached only when all eight bytes had the continuation bit set. The accumulated result is
      // returned and no further byte is consumed.
      return result;
   }

   /**
    * Reads a string-array resource whose id is stored in metadata under key. Every failure path
    * returns a new empty array rather than null. A missing key returns silently; an id that reads
    * back as -1, or a resource that cannot be found, is first logged under the QuirkSettingsLoader
    * tag.
    */
   public static String[] loadQuirkClassNames(Context context, String key, Bundle metadata) {
      if (!metadata.containsKey(key)) {
         return new String[0];
      }
      // getInt returns the default -1 both when the value is stored under another type and when -1
      // itself is stored, so both cases are treated as a missing resource id.
      int resourceId = metadata.getInt(key, -1);
      if (resourceId == -1) {
         swa.X("QuirkSettingsLoader", "Resource ID not found for key: ".concat(key));
         return new String[0];
      }
      try {
         return context.getResources().getStringArray(resourceId);
      } catch (Resources.NotFoundException e) {
         swa.Y("QuirkSettingsLoader", "Quirk class names resource not found: " + resourceId, e);
         return new String[0];
      }
   }

   /**
    * Looks up key in fc, casts the element to ob4 and converts it through pb4.i(...).a(). A
    * missing key gives null. Any Throwable raised on the way, a ClassCastException included, is
    * wrapped in vx7 and then mapped to the null fallback.
    */
   public static final String getStringValue(fc4 fc, String key) {
      Object fallback = null;
      Object value;
      try {
         ob4 element = (ob4) fc.get(key);
         if (element != null) {
            value = pb4.i(element).a();
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = new vx7(e);
      }
      // A vx7 marks a caught failure, so only a successful lookup's value reaches the caller.
      return (String) (!(value instanceof vx7) ? value : fallback);
   }

   /**
    * Decodes the string stored under KEY_SAVED_USER_INFO with za4.d and the sb4.a deserializer,
    * then converts the result with pb4.h. An absent entry falls back to the default string and
    * goes through the same decode. Any Throwable from reading, decoding or casting yields null.
    */
   public static final fc4 loadSavedUserInfo(PreferenceStore preferenceStore) {
      Object result;
      try {
         za4 json = za4.d;
         String saved = preferenceStore.getString("KEY_SAVED_USER_INFO", "");
         json.getClass();
         result = pb4.h((ob4) json.b(sb4.a, saved));
      } catch (Throwable e) {
         result = new vx7(e);
      }
      return (fc4) (result instanceof vx7 ? null : result);
   }

   /**
    * Remembers one nv9 for transitionState and keeps it in step. The nv9 is recreated only when
    * the state's changed bits report a difference. A va8 state gets a remembered t02 scope, a d59
    * effect and a c29 block given its target and current values. Any other state is forwarded
    * through transition.a(transitionState.C(), ...). In both cases an ov9 disposal effect is
    * registered for the transition.
    */
   public static final nv9 rememberTransition(k1b transitionState, String label, jn3 composer, int changed, int defaults) {
      // Bit 2 of defaults means the caller omitted label, so the passed value is replaced by null.
      if ((defaults & 2) != 0) {
         label = null;
      }
      // The state parameter's three changed bits are masked and xored with 6. Example: changed 0
      // gives 6, above 4, so composer.f is consulted. changed 4 gives 2, but (changed & 6) == 4
      // already marks it changed. changed 2 gives 4; neither test passes and the cached nv9 is
      // reused.
      int stateChanged = changed & 0xe ^ 6;
      int invalid = stateChanged > 4 && composer.f(transitionState) || (changed & 6) == 4 ? 1 : 0;
      Object cached = composer.P();
      wz empty = ht1.a;
      if (invalid != 0 || cached == empty) {
         // The nv9 is constructed with the current snapshot swapped in by sq8.d, and sq8.g
         // restores the previous one in the finally block, even if the constructor throws.
         tq8 snapshot = sq8.c();
         ml3 observer;
         if (snapshot != null) {
            observer = snapshot.e();
         } else {
            observer = null;
         }
         tq8 previous = sq8.d(snapshot);
         nv9 created;
         try {
            created = new nv9(transitionState, null, label);
         } finally {
            sq8.g(snapshot, previous, observer);
         }
         // Stores the new transition in the slot just read by composer.P, so the next composition
         // finds it there.
         composer.n0(created);
         cached = created;
      }
      nv9 transition = (nv9) cached;
      // Each branch opens its own group with a distinct key and closes it with q(false). This
      // keeps the slots read in one branch apart from those of the other.
      if (transitionState instanceof va8) {
         composer.d0(-1357398105);
         Object scopeCached = composer.P();
         if (scopeCached == empty) {
            scopeCached = d72.x(composer);
            composer.n0(scopeCached);
         }
         t02 scope = (t02) scopeCached;
         // The effect is rebuilt when the remembered scope or the state object changes. The
         // non-short-circuit | makes composer.h(scope) run on every pass, so the changed-checks
         // happen in the same order each time.
         boolean effectChanged = composer.h(scope) | (stateChanged > 4 && composer.f(transitionState) || (changed & 6) == 4);
         Object effect = composer.P();
         if (effectChanged || effect == empty) {
            effect = new d59(transitionState, scope, (byte) 11);
            composer.n0(effect);
         }
         d72.d(scope, (ml3) effect, composer);
         va8 seekableState = (va8) transitionState;
         // Target and current values are read from the va8's d and c holders and passed to d72.i
         // alongside the c29 block.
         Object targetValue = seekableState.d.getValue();
         Object currentValue = seekableState.c.getValue();
         int launchChanged = stateChanged > 4 && composer.f(transitionState) || (changed & 6) == 4 ? 1 : 0;
         Object launch = composer.P();
         if (launchChanged != 0 || launch == empty) {
            launch = new c29(transitionState, null);
            composer.n0(launch);
         }
         d72.i(targetValue, currentValue, (am3) launch, composer);
         composer.q(false);
      } else {
         composer.d0(-1356407283);
         transition.a(transitionState.C(), composer, 0);
         composer.q(false);
      }
      // The ov9 is rebuilt only when the nv9 itself changes or the slot is still empty, then
      // handed to d72.d with the transition.
      boolean transitionChanged = composer.f(transition);
      Object dispose = composer.P();
      if (transitionChanged || dispose == empty) {
         dispose = new ov9(transition, (byte) 1);
         composer.n0(dispose);
      }
      d72.d(transition, (ml3) dispose, composer);
      return transition;
   }

   /**
    * Resolves each name with Class.forName, which also runs the class's static initializer, and
    * keeps only classes assignable to sn7. Names that fail to load, or that do not implement sn7,
    * are logged and dropped. Errors other than ClassNotFoundException, such as an initializer
    * failure, are not caught and propagate. Duplicate names collapse because the result is a
    * HashSet.
    */
   public static HashSet loadQuirkClasses(String[] classNames) {
      HashSet quirkSet = new HashSet<>();
      for (String className : classNames) {
         Class clazz;
         try {
            Class<sn7> quirkType = sn7.class;
            clazz = Class.forName(className);
            if (!quirkType.isAssignableFrom(clazz)) {
               swa.X("QuirkSettingsLoader", className + " does not implement the Quirk interface.");
               clazz = null;
            }
         } catch (ClassNotFoundException e) {
            swa.Y("QuirkSettingsLoader", "Class not found: " + className, e);
            clazz = null;
         }
         if (clazz != null) {
            quirkSet.add(clazz);
         }
      }
      return quirkSet;
   }

   /**
    * Rounds value to scale decimal places, half away from zero. It goes through String.valueOf so
    * that the shortest decimal form of the double is rounded, not its exact binary value. Example:
    * 2.675 becomes "2.675" and rounds to 2.68, whereas new BigDecimal(2.675) would read as
    * 2.67499... and give 2.67. NaN and infinities throw NumberFormatException from the BigDecimal
    * constructor, and the final float may not hold the decimal exactly.
    */
   public static final float roundToFloat(double value, int scale) {
      return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
   }

   /**
    * Multiplies two longs, returning Long.MAX_VALUE or Long.MIN_VALUE instead of a wrapped result
    * when the true product does not fit.
    */
   public static long saturatedMultiply(long a, long b) {
      // The summed leading zeros of a, ~a, b and ~b measure how many significant bits the two
      // operands hold together; above 65 the product is sure to fit. Example: 3 and -5 give 62 + 0
      // + 0 + 61 = 123, so -15 is returned at once.
      int leadingZerosA = Long.numberOfLeadingZeros(a);
      int leadingZerosWithInvA = Long.numberOfLeadingZeros(~a) + leadingZerosA;
      int leadingZerosWithB = Long.numberOfLeadingZeros(b) + leadingZerosWithInvA;
      int leadingZeros = Long.numberOfLeadingZeros(~b) + leadingZerosWithB;
      if (leadingZeros > 65) {
         return a * b;
      }
      // The sign bit of a ^ b is 1 when the signs differ, which makes the limit MAX_VALUE + 1,
      // wrapping to MIN_VALUE; matching signs keep MAX_VALUE. Example: 2^32 times 2^32 sums to 31
      // + 0 + 31 + 0 = 62, below 64, so MAX_VALUE is returned without multiplying.
      long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
      // At 64 or 65 the product is computed and checked by dividing back. The pair b == MIN_VALUE
      // with negative a goes straight to the limit. With a = -1, MIN_VALUE * -1 wraps to MIN_VALUE
      // and MIN_VALUE / -1 is MIN_VALUE again, which would pass the check with a wrong result.
      if (((leadingZeros < 64 ? 1 : 0) | (b == Long.MIN_VALUE ? 1 : 0) & (a < 0L ? 1 : 0)) == 0) {
         long product = a * b;
         // a == 0 short-circuits the divide-back check, which would otherwise divide by zero.
         if (a == 0L || product / a == b) {
            return product;
         }
      }
      return limit;
   }

   /**
    * Returns the immutable one-element set from Collections.singleton. add and remove throw
    * UnsupportedOperationException, and a null element is accepted.
    */
   public static Set singletonSet(Object element) {
      Set set = Collections.singleton(element);
      set.getClass();
      return set;
   }

   // Splits the buffer into length-delimited units, each tagged with a 4-bit type from its header byte.
   public static ArrayList readBoxes(ByteBuffer payload) {
      // Works on a read-only view, so the caller's buffer keeps its position and limit, and the
      // returned bodies cannot be written through.
      ByteBuffer reader = payload.asReadOnlyBuffer();
      ArrayList entries = new ArrayList<>();
      while (reader.hasRemaining()) {
         ByteBuffer header = reader.duplicate();
         int type;
         int size;
         try {
            // Header byte layout: bits 3 to 6 give the type; bit 2 means one extra byte follows
            // and is skipped; bit 1 means a varint length follows; with bit 1 clear, the body runs
            // to the end of the buffer. Example: 0x0A 0x03 'a' 'b' 'c' gives type 1, no extra
            // byte, length 3 and body "abc".
            byte first = reader.get();
            // first is a signed byte, so >> copies its sign bit downward; the & 0xf mask still
            // limits the type to 0 to 15.
            type = first >> 3 & 0xf;
            if ((first >> 2 & 1) != 0) {
               reader.get();
            }
            if ((first >> 1 & 1) != 0) {
               size = readVarint(reader);
            } else {
               size = reader.remaining();
            }
         } catch (BufferUnderflowException e) {
            return entries;
         }
         // A declared length that reaches past the limit also stops the loop, dropping that entry
         // and everything after it.
         if (reader.position() + size > reader.limit()) {
            break;
         }
         ((Buffer) header).limit(reader.position());
         // Each body is a duplicate bounded to exactly size bytes and shares content with the
         // input. The reader then moves past it to the next header.
         ByteBuffer body = reader.duplicate();
         ((Buffer) body).limit(reader.position() + size);
         entries.add(new vq6(type, body));
         ((Buffer) reader).position(reader.position() + size);
      }
      return entries;
   }

   /**
    * Same lookup as getStringValue, except that null, whether from a missing key or a failed
    * conversion, becomes the empty string.
    */
   public static String getStringOrEmpty(fc4 fc, String key) {
      String value = getStringValue(fc, key);
      return value == null ? "" : value;
   }

   /**
    * Converts an IconCompat into a platform Icon according to its type code in field a, then
    * applies the stored tint list and tint mode. Type -1 returns the wrapped Icon as it is, before
    * the tint step, so no tint reaches it. Types that cannot be resolved are reported through a
    * helper and give null.
    */
   public static Icon toIcon(IconCompat iconCompat, Context context) {
      int type = iconCompat.a;
      String resPackage = null;
      Icon icon;
      switch (type) {
         case -1:
            return (Icon) iconCompat.b;
         case 1:
            // Type 1 wraps the stored Bitmap directly.
            icon = Icon.createWithBitmap((Bitmap) iconCompat.b);
            break;
         case 2:
            if (type == -1) {
               Object platformIcon = iconCompat.b;
               if (Build.VERSION.SDK_INT >= 28) {
                  resPackage = ev.l(platformIcon);
               } else {
                  try {
                     resPackage = (String) platformIcon.getClass().getMethod("getResPackage", null).invoke(platformIcon, null);
                  } catch (IllegalAccessException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  } catch (InvocationTargetException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  } catch (NoSuchMethodException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  }
               }
            } else {
               if (type != 2) {
                  wj6.w(iconCompat, "called getResPackage() on ");
                  return null;
               }
               // For a resource icon the package comes from j when that is non-empty, otherwise
               // from the part of the stored string before the first colon; "pkg:drawable/icon"
               // gives "pkg". split always yields at least one element, so index 0 exists.
               String packageName = iconCompat.j;
               resPackage = packageName != null && !TextUtils.isEmpty(packageName)
                     ? iconCompat.j
                     : ((String) iconCompat.b).split(":", -1)[0];
            }
            // The resource id comes from field e.
            icon = Icon.createWithResource(resPackage, iconCompat.e);
            break;
         case 3:
            // Type 3 reads the stored byte array, with e as the offset and f as the length.
            icon = Icon.createWithData((byte[]) iconCompat.b, iconCompat.e, iconCompat.f);
            break;
         case 4:
            // Type 4 treats the stored string as a content URI.
            icon = Icon.createWithContentUri((String) iconCompat.b);
            break;
         case 5: {
            int sdk = Build.VERSION.SDK_INT;
            Object bitmap = iconCompat.b;
            // Type 5 goes through us.c from SDK 26. On older SDKs the bitmap first passes through
            // IconCompat.a(bitmap, false) and is wrapped as a plain bitmap icon.
            if (sdk >= 26) {
               icon = us.c((Bitmap) bitmap);
               break;
            }
            icon = Icon.createWithBitmap(IconCompat.a((Bitmap) bitmap, false));
            break;
         }
         case 6:
            // Type 6 builds the icon straight from the URI from SDK 30 and needs no Context there.
            // Below that, the image is opened and decoded here, which needs a Context.
            if (Build.VERSION.SDK_INT >= 30) {
               icon = fa.b(iconCompat.e());
               break;
            }
            if (context != null) {
               Uri uri = iconCompat.e();
               String scheme = uri.getScheme();
               InputStream stream;
               // Only content and file URIs are opened through the ContentResolver; any other
               // scheme reads the stored string as a file path instead.
               if (!"content".equals(scheme) && !"file".equals(scheme)) {
                  try {
                     stream = new FileInputStream(new File((String) iconCompat.b));
                  } catch (FileNotFoundException e) {
                     Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                     stream = null;
                  }
               } else {
                  try {
                     stream = context.getContentResolver().openInputStream(uri);
                  } catch (Exception e) {
                     Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                     stream = null;
                  }
               }
               if (stream != null) {
                  Bitmap decoded;
                  // The stream is closed in a finally block, so it is released even if decoding
                  // throws. A failure while closing is only logged and does not discard the
                  // decoded bitmap.
                  try {
                     decoded = BitmapFactory.decodeStream(stream);
                  } finally {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        Log.w("IconCompat", "Unable to close image stream: " + uri, e);
                     }
                  }
                  if (Build.VERSION.SDK_INT >= 26) {
                     icon = us.c(decoded);
                     break;
                  }
                  icon = Icon.createWithBitmap(IconCompat.a(decoded, false));
                  break;
               }
               // Reached when neither source could be opened; the opening failure has already been
               // logged with its cause.
               wj6.s(iconCompat.e(), "Cannot load adaptive icon from uri: ");
               return null;
            }
            // Reached with a null context on SDKs below 30.
            lr2.k(iconCompat.e(), "Context is required to resolve the file uri of the icon: ");
            return null;
         default:
            lr2.l("Unknown type");
            return null;
      }
      // Tint is applied after the icon is created, for every type that reaches here. The mode is
      // set only when it differs from the IconCompat.k default, so the Icon's own default is
      // otherwise left alone.
      ColorStateList tintList = iconCompat.g;
      if (tintList != null) {
         icon.setTintList(tintList);
      }
      PorterDuff.Mode tintMode = iconCompat.h;
      if (tintMode != IconCompat.k) {
         icon.setTintMode(tintMode);
      }
      return icon;
   }

   /**
    * Renders a descriptor as text. tn1.d1 receives ", " as the separator, descriptor.a() + "(" and
    * ")" as the surrounding text, and a jq6 bound to descriptor that turns each value of ixb.l0(0,
    * f()) into text.
    */
   public static final String formatTree(nd8 descriptor) {
      return tn1.d1(ixb.l0(0, descriptor.f()), ", ", descriptor.a() + "(", ")", 0, new jq6(descriptor, (byte) 3), 24);
   }

   /**
    * Remembers one nv9 built around a kj6 of the first initialState. The slot has no key, so later
    * initialState values never rebuild it; they reach the transition through transition.a on every
    * composition instead.
    */
   public static final nv9 rememberAnimatableState(Object initialState, String label, jn3 composer, int changed) {
      Object cached = composer.P();
      wz empty = ht1.a;
      if (cached == empty) {
         cached = new nv9(new kj6(initialState), null, label);
         composer.n0(cached);
      }
      nv9 transition = (nv9) cached;
      // Keeps changed & 0xe (bit 3 included) and forces 0x30 on. Example: changed 6 becomes 6 |
      // 0x30 = 0x36.
      transition.a(initialState, composer, changed & 8 | 0x30 | changed & 0xe);
      Object dispose = composer.P();
      // The disposal effect is created once and handed to d72.d with the transition on every
      // composition.
      if (dispose == empty) {
         dispose = new ov9(transition, (byte) 0);
         composer.n0(dispose);
      }
      d72.d(transition, (ml3) dispose, composer);
      return transition;
   }

   /**
    * Clamps value into [0, 1], stores it at output[index] and returns 1. When clamping moved the
    * value by more than 1.05e-6, the slot gets NaN and the result is 0. Examples: -0.0000001
    * stores 0 and returns 1; 1.5 stores NaN and returns 0. A NaN input passes both range checks
    * unchanged and fails the distance test, but is already NaN, so NaN is stored and 0 returned.
    */
   public static final int clampAndStore(float value, float[] output, int index) {
      float clamped = 0.0F;
      if (!(value < 0.0F)) {
         clamped = value;
      }
      if (clamped > 1.0F) {
         clamped = 1.0F;
      }
      if (Math.abs(clamped - value) > 1.05e-06F) {
         clamped = Float.NaN;
      }
      output[index] = clamped;
      return !Float.isNaN(clamped) ? 1 : 0;
   }

   /**
    * Shows the terms agreement description, turning the terms and privacy labels into links
    * wherever they occur in it. Only the two callbacks are compared here; the modifier affects the
    * skip test only through bits already present in changed.
    */
   public static final void termsAgreementText(int changed, kl3 onTermsClick, kl3 onPrivacyClick, jn3 composer, af6 modifier) {
      composer.f0(837212181);
      // Each callback sets 32 or 16, and 256 or 128, in its slot, depending on whether composer.h
      // reports it changed.
      int dirty = changed | (composer.h(onTermsClick) ? 32 : 16) | (composer.h(onPrivacyClick) ? 256 : 128);
      // 0x93 keeps bit 0 plus one bit from each of three slots. The body is skipped only when
      // those bits equal 146 = 0x80 | 0x10 | 0x02, meaning both callbacks reported unchanged and
      // the lowest slot holds 2.
      if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
         String description = qy8.f(R.string.auth_terms_agreement_description, composer);
         String termsLabel = qy8.f(R.string.auth_terms_of_service_link_label, composer);
         String privacyLabel = qy8.f(R.string.auth_privacy_policy_link_label, composer);
         // Only the first occurrence of each label is searched for. A negative start means the
         // label is absent from the description, and that link is left out.
         int termsStart = uy8.I(description, termsLabel, 0, false, 6);
         int privacyStart = uy8.I(description, privacyLabel, 0, false, 6);
         Object cachedStyles = composer.P();
         wz empty = ht1.a;
         // The link style is stored once with no key, so it is built on the first composition
         // only.
         if (cachedStyles == empty) {
            cachedStyles = new rk9(new ss8(AppColors.link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, qi9.b, null,
                  61438), null, null, null);
            composer.n0(cachedStyles);
         }
         rk9 linkStyles = (rk9) cachedStyles;
         composer.d0(1402046495);
         StringBuilder builder = new StringBuilder(16);
         new ArrayList<>();
         ArrayList ranges = new ArrayList<>();
         new ArrayList<>();
         builder.append(description);
         if (termsStart >= 0) {
            composer.d0(-366840075);
            // The listener wrapper is rebuilt only when the terms callback's slot reads 32, the
            // value composer.h sets for a change.
            int termsChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedListener = composer.P();
            if (termsChanged != 0 || cachedListener == empty) {
               cachedListener = new ye(onTermsClick, (byte) 2);
               composer.n0(cachedListener);
            }
            lq4 termsListener = (lq4) cachedListener;
            iq4 termsLink = new iq4("agreement_terms", linkStyles, termsListener);
            // The link covers [termsStart, termsStart + label length). Example: in "By continuing
            // you accept the Terms and the Privacy Policy", the label "Terms" gives the range 29
            // to 34.
            int termsEnd = termsLabel.length() + termsStart;
            ranges.add(new hs(termsLink, termsStart, termsEnd, 8));
            composer.q(false);
         } else {
            composer.d0(-366433572);
            composer.q(false);
         }
         if (privacyStart >= 0) {
            composer.d0(-366387506);
            int privacyChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedListener = composer.P();
            if (privacyChanged != 0 || cachedListener == empty) {
               cachedListener = new ye(onPrivacyClick, (byte) 3);
               composer.n0(cachedListener);
            }
            lq4 privacyListener = (lq4) cachedListener;
            iq4 privacyLink = new iq4("agreement_privacy", linkStyles, privacyListener);
            int privacyEnd = privacyLabel.length() + privacyStart;
            ranges.add(new hs(privacyLink, privacyStart, privacyEnd, 8));
            composer.q(false);
         } else {
            composer.d0(-365974276);
            composer.q(false);
         }
         String text = builder.toString();
         ArrayList finishedRanges = new ArrayList<>(ranges.size());
         int size = ranges.size();
         for (int index = 0; index < size; index++) {
            // Each pending range is finished against the final builder length before the ls is
            // built.
            finishedRanges.add(((hs) ranges.get(index)).a(builder.length()));
         }
         ls annotatedText = new ls(text, (List) finishedRanges);
         composer.q(false);
         long textColor = AppColors.secondaryText;
         long fontSize = su8.e(12);
         long lineHeight = su8.e(12);
         hk9.c(annotatedText, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
               new gl9(textColor, fontSize, null, 0L, 0L, 3, lineHeight, null, null, 16613372), composer, 48, 0, 262140);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         // The restart lambda captures the original changed value, not dirty, so a restarted
         // composition begins again from the caller's flags.
         scope.d = new ze(modifier, onTermsClick, onPrivacyClick, changed, (byte) 3);
      }
   }

   /**
    * Obtains a SignUpViewModel, collects its state, and passes that state, the snackbar state,
    * args.flag and a dispatch reference to signUpScreen. Alongside, it hands a u11 block to d72.i.
    * That block receives the view model, every callback, args, the snackbar state and the
    * resources holder. It also installs an e38 handler through e08.a. viewModel acts as a
    * defaulted parameter: its slot always gets 0x10000, which is cleared again once a view model
    * is chosen.
    */
   public static final void signUpRoute(SignUpArgs args, kl3 onBack, ml3 onAction, ml3 onNavigate, ml3 onResult,
         SignUpViewModel viewModel, jn3 composer, int changed) {
      // The getClass calls reject null callbacks up front with NullPointerException.
      onBack.getClass();
      onAction.getClass();
      onNavigate.getClass();
      onResult.getClass();
      composer.f0(1094615379);
      int dirty;
      // A parameter's slot is probed only when the caller left its bits at 0; otherwise the
      // caller's bits are kept. Example: args reported unchanged by composer.h gives 2 in the low
      // slot, and a change gives 4.
      if ((changed & 6) == 0) {
         dirty = (composer.h(args) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.h(onBack) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.h(onAction) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onNavigate) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.h(onResult) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= 0x10000;
      }
      BaseViewModel resolvedViewModel;
      if (composer.U(dirty & 1, (0x12493 & dirty) != 74898)) {
         composer.Z();
         int defaultsDirty;
         BaseViewModel chosenViewModel;
         // The passed viewModel is used when bit 0 of changed is set and composer.B() is false.
         // Otherwise a view model is fetched from the current ViewModelStoreOwner, using a factory
         // and creation extras derived from that owner.
         if ((changed & 1) != 0 && !composer.B()) {
            composer.X();
            defaultsDirty = dirty & ~0x70000;
            chosenViewModel = viewModel;
         } else {
            aha storeOwner = iz4.a(composer);
            if (storeOwner == null) {
               // Without a store owner no view model can be created; lr2.o reports this and the
               // function returns.
               lr2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }
            wga factory = oya.M(os8.c(storeOwner), composer);
            x32 extras = os8.b(storeOwner);
            chosenViewModel = (SignUpViewModel) ms8.e(is7.a(SignUpViewModel.class), storeOwner, factory, extras, composer);
            defaultsDirty = dirty & ~0x70000;
         }
         composer.r();
         // The resources from composer.j(gk.c) are wrapped in an fj6 by mr8.e. That holder, not
         // the Resources object, is what the effect test below compares.
         fj6 resourcesState = mr8.e((Resources) composer.j(gk.c), composer);
         cv8 uiState = e08.i(chosenViewModel.state, composer);
         Object cachedSnackbar = composer.P();
         wz empty = ht1.a;
         // The snackbar state is reused from the slot when present, otherwise obtained from pv0.j.
         ur9 snackbarHostState = (ur9) (cachedSnackbar == empty ? pv0.j(composer) : cachedSnackbar);
         // The effect is rebuilt when any captured input changes: onNavigate (slot 0x1c00 reads
         // 2048), the view model, onBack (32), onAction (256), args, onResult (16384) or the
         // resources holder. The non-short-circuit | keeps every composer check running each time.
         boolean effectChanged = (defaultsDirty & 0x1c00) == 2048 | (composer.h(chosenViewModel) | (defaultsDirty & 0x70) == 32
               | (defaultsDirty & 0x380) == 256 | composer.h(args)
               | (0xe000 & defaultsDirty) == 16384 | composer.f(resourcesState));
         Object cachedEffect = composer.P();
         BaseViewModel effectViewModel;
         if (!effectChanged && cachedEffect != empty) {
            effectViewModel = chosenViewModel;
         } else {
            u11 effect = new u11(effectViewModel = chosenViewModel, onBack, onAction, args, onResult, snackbarHostState, onNavigate,
                  resourcesState, null, (byte) 3);
            composer.n0(effect);
            cachedEffect = effect;
         }
         am3 effectBlock = (am3) cachedEffect;
         int stable = SignUpViewModel.stable;
         d72.i(effectViewModel, args, effectBlock, composer);
         boolean viewModelChanged = composer.h(effectViewModel);
         Object cachedBackHandler = composer.P();
         if (viewModelChanged || cachedBackHandler == empty) {
            // The e38 handler passed to e08.a is rebuilt only when the view model instance
            // changes.
            cachedBackHandler = new e38(effectViewModel, (byte) 16);
            composer.n0(cachedBackHandler);
         }
         e08.a(false, (kl3) cachedBackHandler, composer, 0, 1);
         SignUpUiState state = (SignUpUiState) uiState.getValue();
         boolean flag = args.flag;
         boolean dispatchChanged = composer.h(effectViewModel);
         Object cachedDispatch = composer.P();
         if (!dispatchChanged && cachedDispatch != empty) {
            resolvedViewModel = effectViewModel;
         } else {
            // dispatch is a function reference to SignUpViewModel.dispatch, cached per view model,
            // so signUpScreen receives the same object across compositions as long as the view
            // model stays the same.
            cachedDispatch = new i78(1, resolvedViewModel = effectViewModel, SignUpViewModel.class, "dispatch",
                  "dispatch(Ljava/lang/Object;)V", 0, (byte) 4);
            composer.n0(cachedDispatch);
         }
         signUpScreen(state, snackbarHostState, flag, (ml3) (fd4) cachedDispatch, composer, 48);
      } else {
         composer.X();
         resolvedViewModel = viewModel;
      }
      oq7 scope = composer.u();
      if (scope != null) {
         // Stores resolvedViewModel as the viewModel argument for restarts; in the skipped branch
         // that is simply the argument this call received.
         scope.d = new h41(args, onBack, onAction, onNavigate, onResult, resolvedViewModel, changed, (byte) 6);
      }
   }

   /**
    * Hosts a view built by r1 around a bq1 holder inside a fixed-size area. It starts a b51 effect
    * that receives the lifecycle, the holder, key and holders of the two latest callbacks.
    */
   public static final void scanGuideView(long key, kl3 primaryCallback, kl3 secondaryCallback, af6 modifier, jn3 composer,
         int changed) {
      primaryCallback.getClass();
      secondaryCallback.getClass();
      composer.f0(-1775345028);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.e(key) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.h(primaryCallback) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.h(secondaryCallback) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.f(modifier) ? 2048 : 1024;
      }
      if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
         // A group keyed by key wraps the body, so a new key discards the remembered holder and
         // every slot below it and builds them again.
         composer.b0(-1004547383, key);
         Object cachedHolder = composer.P();
         wz empty = ht1.a;
         if (cachedHolder == empty) {
            cachedHolder = new bq1();
            composer.n0(cachedHolder);
         }
         aq1 holder = (aq1) cachedHolder;
         // Each callback is wrapped in an fj6 holder by mr8.e, and the holders, not the callbacks,
         // are handed to the effect.
         fj6 primaryState = mr8.e(primaryCallback, composer);
         fj6 secondaryState = mr8.e(secondaryCallback, composer);
         mo4 lifecycle = ((zo4) composer.j(zs4.a)).getLifecycle();
         // The hosted area is sized 184.33333 by 117 through no8.i.
         af6 sizedModifier = no8.i(modifier, 184.33333F, 117.0F);
         boolean holderChanged = composer.h(holder);
         Object cachedFactory = composer.P();
         if (holderChanged || cachedFactory == empty) {
            cachedFactory = new r1(holder, (byte) 24);
            composer.n0(cachedFactory);
         }
         ml3 factory = (ml3) cachedFactory;
         Object cachedUpdate = composer.P();
         if (cachedUpdate == empty) {
            // The update lambda is built once with no key.
            cachedUpdate = new x41((byte) 0);
            composer.n0(cachedUpdate);
         }
         zj2.f(factory, sizedModifier, null, (ml3) cachedUpdate, null, composer, 3072, 20);
         // The effect is rebuilt when the lifecycle, the holder, either callback holder or key
         // changes; (dirty & 0xe) == 4 tests the key's slot.
         boolean effectChanged = composer.h(lifecycle) | composer.h(holder) | composer.f(primaryState) | (dirty & 0xe) == 4
               | composer.f(secondaryState);
         Object cachedEffect = composer.P();
         if (effectChanged || cachedEffect == empty) {
            b51 effect = new b51(lifecycle, holder, key, primaryState, secondaryState, null);
            composer.n0(effect);
            cachedEffect = effect;
         }
         d72.i(holder, lifecycle, (am3) cachedEffect, composer);
         // Closes the group opened with key above.
         composer.q(false);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new y41(key, primaryCallback, secondaryCallback, modifier, changed);
      }
   }

   /**
    * Draws a full-size box filled with zn1.b at 0.6 alpha and given pointer input keyed by key. It
    * places scanGuideView centered in that box and adds a hint text box aligned by bu2.i.
    */
   public static final void scanGuideOverlay(long key, kl3 primaryCallback, kl3 secondaryCallback, af6 modifier, jn3 composer,
         int changed) {
      primaryCallback.getClass();
      secondaryCallback.getClass();
      composer.f0(-336971256);
      // Unlike scanGuideView, this ORs the probed bits into changed without first checking whether
      // the caller already set each slot.
      int dirty = changed | (composer.e(key) ? 4 : 2) | (composer.h(primaryCallback) ? 32 : 16)
            | (composer.h(secondaryCallback) ? 256 : 128);
      if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
         af6 backgroundModifier = e08.f(modifier.d(no8.c), zn1.b(zn1.b, 0.6F), wa2.f);
         Long boxedKey = key;
         Object cachedHandler = composer.P();
         if (cachedHandler == ht1.a) {
            // The pointer handler m5.c is a shared instance stored once; only key is passed to
            // ef9.a as the key.
            cachedHandler = m5.c;
            composer.n0(cachedHandler);
         }
         af6 boxModifier = ef9.a(backgroundModifier, boxedKey, (PointerInputEventHandler) cachedHandler);
         sm0 topStart = bu2.b;
         mb5 boxPolicy = qp0.c(topStart, false);
         // Layout node emission runs in a fixed order. First it reads the composite key and locals
         // and materializes the modifier. Then h0. Then it either creates the node with the
         // factory when inserting or reuses it with q0. Finally it writes policy, locals,
         // composite key and modifier through the setters, with ys8.h between the key and modifier
         // writes.
         int compositeKey = Long.hashCode(composer.T);
         j27 locals = composer.l();
         af6 materialized = w75.u(composer, boxModifier);
         ps1.b0.getClass();
         composer.h0();
         boolean inserting = composer.S;
         rb4 nodeFactory = ni4.b1;
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         vr1 policySetter = bu2.x;
         ys8.k(policySetter, composer, boxPolicy);
         vr1 localsSetter = bu2.w;
         ys8.k(localsSetter, composer, locals);
         Integer boxedCompositeKey = compositeKey;
         vr1 keySetter = bu2.y;
         ys8.k(keySetter, composer, boxedCompositeKey);
         ys8.h(composer);
         vr1 modifierSetter = bu2.v;
         ys8.k(modifierSetter, composer, materialized);
         sm0 center = bu2.f;
         dq0 boxScope = dq0.a;
         xe6 emptyModifier = xe6.b;
         // dirty & 0x3fe forwards the key slot and both callback slots but drops bit 0 and the
         // modifier slot, because a different, centered modifier is passed.
         scanGuideView(key, primaryCallback, secondaryCallback, boxScope.a(emptyModifier, center), composer, dirty & 0x3fe);
         af6 alignedModifier = boxScope.a(emptyModifier, bu2.i);
         a83 fillWidth = no8.a;
         af6 textBoxModifier = oya.I(no8.b(alignedModifier.d(fillWidth), 0.5F), 24.0F, 82.5F, 24.0F, 0.0F, 8);
         mb5 textBoxPolicy = qp0.c(topStart, false);
         int textCompositeKey = Long.hashCode(composer.T);
         j27 textLocals = composer.l();
         af6 textMaterialized = w75.u(composer, textBoxModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ys8.k(policySetter, composer, textBoxPolicy);
         ys8.k(localsSetter, composer, textLocals);
         pv0.s(textCompositeKey, composer, keySetter, composer);
         ys8.k(modifierSetter, composer, textMaterialized);
         String hint = qy8.f(R.string.scan_capture_move_slowly_around, composer);
         long textColor = zn1.c;
         long fontSize = su8.e(18);
         long lineHeight = su8.e(22);
         hk9.b(hint, fillWidth, textColor, null, fontSize, rg3.f, su8.e(0), null, new mh9(3), lineHeight, 0, false, 0, 0, null,
               composer, 102261168, 48, 258728);
         // The first q(true) closes the text box and the second closes the outer box, the reverse
         // of their opening order.
         composer.q(true);
         composer.q(true);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new z41(key, primaryCallback, secondaryCallback, modifier, changed);
      }
   }

   /**
    * Draws a single text field through ji7.b. Its editability, trailing content and click handler
    * all depend on state.locked: a locked field shows un1.a as trailing content, cannot be edited
    * and gets a shared click handler.
    */
   public static final void inputField(InputFieldState state, String text, ve3 focusRequester, ml3 onValueChange, kl3 onDone,
         af6 modifier, jn3 composer, int changed) {
      state.getClass();
      boolean locked = state.locked;
      text.getClass();
      focusRequester.getClass();
      onValueChange.getClass();
      onDone.getClass();
      composer.f0(-1054222173);
      // focusRequester and modifier are not compared, so only state, text and the two callbacks
      // feed the skip test.
      int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.f(text) ? 32 : 16) | (composer.h(onValueChange) ? 2048 : 1024)
            | (composer.h(onDone) ? 16384 : 8192);
      if (composer.U(dirty & 1, (0x12493 & dirty) != 74898)) {
         lr1 trailingContent = locked ? un1.a : null;
         af6 fieldModifier = e08.f(no8.d(modifier, 54.0F), r00.f(4294309365L), d18.a(10.0F));
         af6 focusModifier = qqa.D(xe6.b, focusRequester);
         boolean editable = !locked;
         de4 keyboardOptions = new de4(0, 7, 119);
         // The gp2 wrapper around onDone is rebuilt only when onDone's slot reads 16384, the value
         // for a change.
         int doneChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
         Object cachedDone = composer.P();
         wz empty = ht1.a;
         if (doneChanged != 0 || cachedDone == empty) {
            cachedDone = new gp2(onDone, (byte) 4);
            composer.n0(cachedDone);
         }
         ml3 doneAction = (ml3) cachedDone;
         ce4 keyboardActions = new ce4(doneAction, null, null, 62);
         kl3 clickHandler;
         if (locked) {
            composer.d0(-1530810363);
            Object cachedClick = composer.P();
            // s15 is stored once without a key and is composed only while locked. The separate
            // group keys keep the locked and unlocked branches' slots apart.
            if (cachedClick == empty) {
               cachedClick = new s15((byte) 25);
               composer.n0(cachedClick);
            }
            clickHandler = (kl3) cachedClick;
            composer.q(false);
         } else {
            composer.d0(-1530778557);
            composer.q(false);
            clickHandler = null;
         }
         boolean showTrailing;
         // Trailing content shows when the field is locked or when uy8.K(text) is false. Only an
         // unlocked field whose text satisfies uy8.K hides it.
         if (!locked && uy8.K(text)) {
            showTrailing = false;
         } else {
            showTrailing = true;
         }
         long textColor = r00.f(4279111182L);
         rg3 fontWeight = rg3.h;
         long fontSize = su8.e(18);
         long lineHeight = su8.e(18);
         gl9 textStyle = new gl9(textColor, fontSize, fontWeight, 0L, 0L, 0, lineHeight, null, null, 16646136);
         long placeholderColor = r00.f(4287401100L);
         long placeholderSize = su8.e(18);
         long placeholderLineHeight = su8.e(18);
         gl9 placeholderStyle = new gl9(placeholderColor, placeholderSize, fontWeight, 0L, 0L, 0, placeholderLineHeight, null,
               null, 16646136);
         hw6 contentPadding = new hw6(18.0F, 14.0F, 18.0F, 14.0F);
         // The fo5 change handler captures state and onValueChange, so it is rebuilt when either
         // slot reports a change.
         int changeChanged = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
         Object cachedChange = composer.P();
         if (changeChanged != 0 || cachedChange == empty) {
            cachedChange = new fo5(state, onValueChange, (byte) 19);
            composer.n0(cachedChange);
         }
         // dirty >> 3 & 0xe moves text's slot bits into the first slot, because text is ji7.b's
         // first argument. Example: text unchanged sets 16 in dirty, and 16 >> 3 = 2.
         ji7.b(text, fieldModifier, focusModifier, editable, true, null, (ml3) cachedChange, trailingContent, showTrailing,
               clickHandler, editable, false, false, null, keyboardOptions, keyboardActions, null, null, textStyle,
               placeholderStyle, contentPadding, null, 0L, null, 0.0F, null, null, composer, dirty >> 3 & 0xe | 0x6000, 196608,
               48, 264663200);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new u91(state, text, focusRequester, onValueChange, onDone, modifier, changed);
      }
   }

   /**
    * Lays out the sign-up page: a root box with pointer input, and inside it a scrolling column
    * holding a top bar, title, login prompt, email and password fields. After those come a footer
    * with the submit button and the terms text. Twelve parameters need two dirty words: dirty
    * holds ten three-bit slots above bit 0, and dirty1 holds the last two.
    */
   public static final void signUpForm(String email, String password, String emailError, String passwordError, boolean enabled,
         ml3 onEmailChange, ml3 onPasswordChange, kl3 onLoginClick, kl3 onBackClick, kl3 onSubmitClick, kl3 onTermsClick,
         kl3 onPrivacyClick, jn3 composer, int changed) {
      composer.f0(-682431166);
      int dirty = changed | (composer.f(email) ? 4 : 2) | (composer.f(password) ? 32 : 16) | (composer.f(emailError) ? 256 : 128)
            | (composer.f(passwordError) ? 2048 : 1024)
            | (composer.g(enabled) ? 16384 : 8192) | (composer.h(onEmailChange) ? 131072 : 65536)
            | (composer.h(onPasswordChange) ? 1048576 : 524288)
            | (composer.h(onLoginClick) ? 8388608 : 4194304) | (composer.h(onBackClick) ? 67108864 : 33554432)
            | (composer.h(onSubmitClick) ? 536870912 : 268435456);
      int dirty1 = (composer.h(onTermsClick) ? 4 : 2) | (composer.h(onPrivacyClick) ? 32 : 16);
      // The body runs unless all ten slots in dirty and both in dirty1 report unchanged. 306783378
      // is 0x12492492, bit 1 of every slot, and 18 is 0x12 for dirty1's two slots.
      if (composer.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
         Object[] noInputs = new Object[0];
         Object cachedInit = composer.P();
         wz empty = ht1.a;
         if (cachedInit == empty) {
            cachedInit = new ug7((byte) 26);
            composer.n0(cachedInit);
         }
         // Password visibility is kept in an fj6 from d72.K, with an empty input array and ug7 as
         // initializer, so no parameter change resets it.
         fj6 passwordVisibility = (fj6) d72.K(noInputs, (kl3) cachedInit, composer, 48);
         Object cachedEmailBounds = composer.P();
         if (cachedEmailBounds == empty) {
            cachedEmailBounds = mr8.d(null);
            composer.n0(cachedEmailBounds);
         }
         // Email and password coordinates start as null holders and are handed to the ss5 position
         // callbacks attached to each field below. The root pointer handler also receives both
         // holders.
         fj6 emailFieldCoordinates = (fj6) cachedEmailBounds;
         Object cachedPasswordBounds = composer.P();
         if (cachedPasswordBounds == empty) {
            cachedPasswordBounds = mr8.d(null);
            composer.n0(cachedPasswordBounds);
         }
         fj6 passwordFieldCoordinates = (fj6) cachedPasswordBounds;
         h98 scrollState = bk6.s0(composer);
         pe3 focusManager = (pe3) composer.j(gu1.i);
         xr8 keyboardController = (xr8) composer.j(gu1.q);
         float touchSlop = ((iga) composer.j(gu1.t)).f();
         // clearFocus is built from the focus manager and keyboard controller and rebuilt when
         // either changes. The back, login, done, submit, terms and privacy actions below each
         // wrap it together with their own callback.
         boolean clearFocusChanged = composer.h(focusManager) | composer.f(keyboardController);
         Object cachedClearFocus = composer.P();
         if (clearFocusChanged || cachedClearFocus == empty) {
            cachedClearFocus = new ui1(focusManager, keyboardController, (byte) 7);
            composer.n0(cachedClearFocus);
         }
         kl3 clearFocus = (kl3) cachedClearFocus;
         a83 fillSize = no8.c;
         af6 backgroundModifier = e08.f(fillSize, r00.f(4294440951L), wa2.f);
         // The pointer keys are both fields' current coordinate values plus the touch slop. The
         // a63 handler object itself is rebuilt only when the slop or clearFocus changes.
         Object[] pointerKeys = {(ur7) emailFieldCoordinates.getValue(), (ur7) passwordFieldCoordinates.getValue(), touchSlop};
         boolean pointerChanged = composer.c(touchSlop) | composer.f(clearFocus);
         Object cachedPointer = composer.P();
         if (pointerChanged || cachedPointer == empty) {
            cachedPointer = new a63(touchSlop, clearFocus, emailFieldCoordinates, passwordFieldCoordinates, (byte) 3);
            composer.n0(cachedPointer);
         }
         af6 rootModifier = ef9.c(backgroundModifier, pointerKeys, (PointerInputEventHandler) cachedPointer);
         mb5 rootPolicy = qp0.c(bu2.b, false);
         int rootKey = Long.hashCode(composer.T);
         j27 rootLocals = composer.l();
         af6 rootMaterialized = w75.u(composer, rootModifier);
         ps1.b0.getClass();
         composer.h0();
         boolean inserting = composer.S;
         rb4 nodeFactory = ni4.b1;
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         vr1 policySetter = bu2.x;
         ys8.k(policySetter, composer, rootPolicy);
         vr1 localsSetter = bu2.w;
         ys8.k(localsSetter, composer, rootLocals);
         Integer boxedRootKey = rootKey;
         vr1 keySetter = bu2.y;
         ys8.k(keySetter, composer, boxedRootKey);
         ys8.h(composer);
         vr1 modifierSetter = bu2.v;
         ys8.k(modifierSetter, composer, rootMaterialized);
         af6 scrollModifier = bk6.u0(fillSize, scrollState, true);
         om outerArrangement = xa5.f;
         qm0 startAlignment = bu2.n;
         qo1 outerPolicy = po1.a(outerArrangement, startAlignment, composer, 6);
         int outerKey = Long.hashCode(composer.T);
         j27 outerLocals = composer.l();
         af6 outerMaterialized = w75.u(composer, scrollModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ys8.k(policySetter, composer, outerPolicy);
         ys8.k(localsSetter, composer, outerLocals);
         pv0.s(outerKey, composer, keySetter, composer);
         ys8.k(modifierSetter, composer, outerMaterialized);
         a83 fillWidth = no8.a;
         tz topArrangement = xa5.c;
         qo1 headerPolicy = po1.a(topArrangement, startAlignment, composer, 0);
         int headerKey = Long.hashCode(composer.T);
         j27 headerLocals = composer.l();
         af6 headerMaterialized = w75.u(composer, fillWidth);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ys8.k(policySetter, composer, headerPolicy);
         ys8.k(localsSetter, composer, headerLocals);
         pv0.s(headerKey, composer, keySetter, composer);
         ys8.k(modifierSetter, composer, headerMaterialized);
         long topBarColor = r00.f(4294440951L);
         // The back action is rebuilt when clearFocus changes or when onBackClick's slot, dirty &
         // 0xe000000, reads 67108864.
         boolean backChanged = composer.f(clearFocus) | (dirty & 0xe000000) == 67108864;
         Object cachedBack = composer.P();
         if (backChanged || cachedBack == empty) {
            cachedBack = new si1(clearFocus, onBackClick, (byte) 15);
            composer.n0(cachedBack);
         }
         p1b.d("", topBarColor, (kl3) cachedBack, null, composer, 54, 8);
         af6 formModifier = oya.G(fillWidth, 20.0F, 0.0F, 2);
         qo1 formPolicy = po1.a(topArrangement, startAlignment, composer, 0);
         int formKey = Long.hashCode(composer.T);
         j27 formLocals = composer.l();
         af6 formMaterialized = w75.u(composer, formModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ys8.k(policySetter, composer, formPolicy);
         ys8.k(localsSetter, composer, formLocals);
         pv0.s(formKey, composer, keySetter, composer);
         ys8.k(modifierSetter, composer, formMaterialized);
         xe6 emptyModifier = xe6.b;
         String title = bt7.n(emptyModifier, 48.0F, composer, R.string.common_sign_up_button, composer);
         long titleColor = AppColors.titleText;
         long titleSize = su8.e(30);
         long titleLineHeight = su8.e(30);
         hk9.b(title, null, titleColor, null, titleSize, rg3.k, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer,
               1597440, 48, 260010);
         String loginLabel = bt7.n(emptyModifier, 16.0F, composer, R.string.auth_login_title, composer);
         // The login label is appended after the prompt and a space, then searched for. Only its
         // first occurrence gets the link style, and the whole text's modifier carries a z15 built
         // from clearFocus and onLoginClick. Example: a 24-character prompt puts the label at
         // index 25.
         String loginPrompt = qy8.f(R.string.auth_signup_have_account_prompt_message, composer) + " " + loginLabel;
         int loginStart = uy8.I(loginPrompt, loginLabel, 0, false, 6);
         kl3 clearFocusAction;
         af6 loginModifier = w75.k(emptyModifier, new z15(clearFocusAction = clearFocus, onLoginClick, (byte) 2));
         StringBuilder builder = new StringBuilder(16);
         new ArrayList<>();
         ArrayList ranges = new ArrayList<>();
         new ArrayList<>();
         builder.append(loginPrompt);
         if (loginStart >= 0) {
            ss8 linkStyle = new ss8(AppColors.link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            int loginEnd = loginLabel.length() + loginStart;
            ranges.add(new hs(linkStyle, loginStart, loginEnd, 8));
         }
         String promptText = builder.toString();
         ArrayList finishedRanges = new ArrayList<>(ranges.size());
         int size = ranges.size();
         for (int index = 0; index < size; index++) {
            finishedRanges.add(((hs) ranges.get(index)).a(builder.length()));
         }
         ls annotatedPrompt = new ls(promptText, (List) finishedRanges);
         long promptColor = AppColors.secondaryText;
         long promptSize = su8.e(14);
         long promptLineHeight = su8.e(14);
         hk9.c(annotatedPrompt, loginModifier, promptColor, promptSize, rg3.f, null, 0L, null, promptLineHeight, 0, false, 0, 0,
               null, null, null, composer, 1597440, 48, 522152);
         fieldLabel(bt7.n(emptyModifier, 24.0F, composer, R.string.auth_email_label, composer), composer, 0);
         af6 emailPadding = oya.I(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13);
         a83 fullWidth = no8.a;
         af6 emailSized = no8.d(emailPadding.d(fullWidth), 49.0F);
         long fieldBackground = AppColors.fieldBackground;
         af6 emailBackground = e08.f(emailSized, fieldBackground, d18.a(8.0F));
         // The position callback is stored once without a key and receives emailFieldCoordinates.
         Object cachedEmailPosition = composer.P();
         if (cachedEmailPosition == empty) {
            cachedEmailPosition = new ss5(emailFieldCoordinates, (byte) 18);
            composer.n0(cachedEmailPosition);
         }
         af6 emailModifier = l5a.L(emailBackground, (ml3) cachedEmailPosition);
         String emailPlaceholder = qy8.f(R.string.common_email_example_placeholder, composer);
         // The pi1 action, bound to the focus manager, fills the second action slot of ce4 and is
         // rebuilt only when the focus manager changes.
         de4 emailKeyboard = new de4(6, 6, 115);
         boolean focusManagerChanged = composer.h(focusManager);
         Object cachedNext = composer.P();
         if (focusManagerChanged || cachedNext == empty) {
            cachedNext = new pi1(focusManager, (byte) 4);
            composer.n0(cachedNext);
         }
         ml3 nextAction = (ml3) cachedNext;
         ce4 emailActions = new ce4(null, nextAction, null, 59);
         long inputColor = AppColors.inputText;
         rg3 inputWeight = rg3.g;
         long emailSize = su8.e(15);
         long emailLineHeight = su8.e(15);
         // Changed bits are remapped for ji7.b. dirty & 0xe passes email's slot through unchanged.
         // dirty << 3 & 0x380000 moves onEmailChange from 0x70000 into the seventh slot.
         // emailError's bits travel in the third word as dirty & 0x380.
         ji7.b(email, emailModifier, null, false, false, emailPlaceholder, onEmailChange, null, false, null, true, false, false,
               null, emailKeyboard, emailActions, null, null,
               null, new gl9(inputColor, emailSize, inputWeight, 0L, 0L, 0, emailLineHeight, null, null, 16646136), null,
               emailError, 0L, d18.a(8.0F), 0.0F, null,
               null, composer, dirty & 0xe | dirty << 3 & 0x380000, 196656, dirty & 0x380, 246314908);
         fieldLabel(bt7.n(emptyModifier, 24.0F, composer, R.string.auth_password_label, composer), composer, 0);
         af6 passwordBackground = e08.f(no8.d(oya.I(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13).d(fullWidth), 49.0F),
               fieldBackground, d18.a(8.0F));
         Object cachedPasswordPosition = composer.P();
         if (cachedPasswordPosition == empty) {
            cachedPasswordPosition = new ss5(passwordFieldCoordinates, (byte) 19);
            composer.n0(cachedPasswordPosition);
         }
         af6 passwordModifier = l5a.L(passwordBackground, (ml3) cachedPasswordPosition);
         boolean passwordVisible = (Boolean) passwordVisibility.getValue();
         String passwordPlaceholder = qy8.f(R.string.auth_password_placeholder, composer);
         de4 passwordKeyboard = new de4(7, 7, 115);
         // The u15 done action captures clearFocus, onSubmitClick and enabled. It is rebuilt when
         // clearFocus changes, when enabled's slot reads 16384, or when onSubmitClick's slot reads
         // 536870912.
         boolean submitBase = composer.f(clearFocusAction) | (dirty & 0xe000) == 16384;
         int submitDirty = dirty & 0x70000000;
         boolean submitChanged = submitBase | submitDirty == 536870912;
         Object cachedDone = composer.P();
         if (submitChanged || cachedDone == empty) {
            cachedDone = new u15((byte) 3, clearFocusAction, onSubmitClick, enabled);
            composer.n0(cachedDone);
         }
         ml3 doneAction = (ml3) cachedDone;
         ce4 passwordActions = new ce4(doneAction, null, null, 62);
         long passwordSize = su8.e(15);
         long passwordLineHeight = su8.e(15);
         gl9 passwordStyle = new gl9(inputColor, passwordSize, inputWeight, 0L, 0L, 0, passwordLineHeight, null, null, 16646136);
         c18 passwordShape = d18.a(8.0F);
         // The ss5 toggle is rebuilt whenever the visibility holder changes, and is passed to
         // ji7.b together with the current visibility.
         boolean visibilityChanged = composer.f(passwordVisibility);
         Object cachedToggle = composer.P();
         if (visibilityChanged || cachedToggle == empty) {
            cachedToggle = new ss5(passwordVisibility, (byte) 20);
            composer.n0(cachedToggle);
         }
         ml3 toggleVisibility = (ml3) cachedToggle;
         int shiftedDirty = dirty >> 3;
         // shiftedDirty & 0xe moves password's slot into the first slot, and dirty & 0x380000
         // keeps onPasswordChange's slot in place. passwordError's bits travel as shiftedDirty &
         // 0x380.
         ji7.b(password, passwordModifier, null, false, false, passwordPlaceholder, onPasswordChange, null, false, null, false,
               true, passwordVisible, toggleVisibility, passwordKeyboard, passwordActions,
               null, null, null, passwordStyle, null, passwordError, 0L, passwordShape, 0.0F, null, null, composer,
               shiftedDirty & 0xe | dirty & 0x380000, 196992,
               shiftedDirty & 0x380, 246288284);
         // These two q(true) calls close the form column and then the header column.
         composer.q(true);
         composer.q(true);
         rs8.d(composer, no8.f(emptyModifier, 50.0F, 0.0F, 2));
         af6 footerModifier = oya.G(yw1.z(composer, fullWidth), 20.0F, 0.0F, 2);
         qo1 footerPolicy = po1.a(topArrangement, startAlignment, composer, 0);
         int footerKey = Long.hashCode(composer.T);
         j27 footerLocals = composer.l();
         af6 footerMaterialized = w75.u(composer, footerModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ys8.k(policySetter, composer, footerPolicy);
         ys8.k(localsSetter, composer, footerLocals);
         pv0.s(footerKey, composer, keySetter, composer);
         ys8.k(modifierSetter, composer, footerMaterialized);
         String submitLabel = qy8.f(R.string.common_submit_button, composer);
         gl9 buttonTextStyle = u40.a;
         af6 buttonModifier = no8.d(fullWidth, 48.0F);
         boolean clickChanged = composer.f(clearFocusAction) | submitDirty == 536870912;
         Object cachedSubmit = composer.P();
         if (clickChanged || cachedSubmit == empty) {
            cachedSubmit = new si1(clearFocusAction, onSubmitClick, (byte) 16);
            composer.n0(cachedSubmit);
         }
         kl3 submitAction = (kl3) cachedSubmit;
         boolean notChanged = false;
         // dirty >> 6 & 0x380 moves enabled's slot from 0xe000 into the third slot, matching
         // swa.d's enabled argument.
         swa.d(submitLabel, buttonModifier, enabled, null, null, buttonTextStyle, null, 0.0F, null, null, null, submitAction,
               composer, dirty >> 6 & 0x380 | 0x30, 0, 4024);
         rs8.d(composer, no8.d(emptyModifier, 24.0F));
         boolean termsChanged = composer.f(clearFocusAction) | (dirty1 & 0xe) == 4;
         Object cachedTerms = composer.P();
         if (termsChanged || cachedTerms == empty) {
            cachedTerms = new si1(clearFocusAction, onTermsClick, (byte) 17);
            composer.n0(cachedTerms);
         }
         kl3 termsAction = (kl3) cachedTerms;
         // notChanged is false, so the ternary reduces to the privacy slot test on dirty1.
         boolean privacyChanged = composer.f(clearFocusAction) | ((dirty1 & 0x70) == 32 ? true : notChanged);
         Object cachedPrivacy = composer.P();
         if (privacyChanged || cachedPrivacy == empty) {
            cachedPrivacy = new si1(clearFocusAction, onPrivacyClick, (byte) 14);
            composer.n0(cachedPrivacy);
         }
         // Called with changed 6 for the fixed fullWidth modifier. The terms and privacy wrappers
         // are rebuilt when clearFocus or the matching dirty1 slot changes.
         termsAgreementText(6, termsAction, (kl3) cachedPrivacy, composer, fullWidth);
         // Closes the three groups still open: the footer column, the scrolling column and the
         // root box.
         g02.x(composer, true, true, true);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new na1(email, password, emailError, passwordError, enabled, onEmailChange, onPasswordChange, onLoginClick,
               onBackClick, onSubmitClick, onTermsClick, onPrivacyClick, changed);
      }
   }

   /**
    * Draws text in the title color at size 14 with weight rg3.h. text's slot bits pass through as
    * dirty & 0xe, alongside fixed bits for the other arguments.
    */
   public static final void fieldLabel(String text, jn3 composer, int changed) {
      composer.f0(-335013946);
      int dirty = changed | (composer.f(text) ? 4 : 2);
      if (composer.U(dirty & 1, (dirty & 3) != 2)) {
         long color = AppColors.titleText;
         long fontSize = su8.e(14);
         long lineHeight = su8.e(14);
         hk9.b(text, null, color, null, fontSize, rg3.h, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer,
               dirty & 0xe | 0x186000, 48, 260010);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new la1((byte) 7, changed, text);
      }
   }

   /**
    * Maps SignUpUiState onto signUpForm. Error resource ids become strings, loading disables the
    * form and adds a dimming overlay, and every form callback forwards to dispatch. Only state and
    * dispatch are compared; snackbarHostState and flag do not take part in the skip test.
    */
   public static final void signUpScreen(SignUpUiState state, ur9 snackbarHostState, boolean flag, ml3 dispatch, jn3 composer,
         int changed) {
      composer.f0(1030414479);
      int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.h(dispatch) ? 2048 : 1024);
      if (composer.U(dirty & 1, (dirty & 0x413) != 1042)) {
         a83 fillSize = no8.c;
         mb5 boxPolicy = qp0.c(bu2.b, false);
         int compositeKey = Long.hashCode(composer.T);
         j27 locals = composer.l();
         af6 materialized = w75.u(composer, fillSize);
         ps1.b0.getClass();
         composer.h0();
         if (composer.S) {
            composer.k(ni4.b1);
         } else {
            composer.q0();
         }
         ys8.k(bu2.x, composer, boxPolicy);
         ys8.k(bu2.w, composer, locals);
         Integer boxedCompositeKey = compositeKey;
         ys8.k(bu2.y, composer, boxedCompositeKey);
         ys8.h(composer);
         ys8.k(bu2.v, composer, materialized);
         String email = state.email;
         boolean loading = state.loading;
         String password = state.password;
         Number emailErrorRes = state.emailErrorRes;
         String passwordError = null;
         String emailError;
         // Each error branch opens a group with its own key. A null resource id gives a null error
         // string, which signUpForm passes on to the field.
         if (emailErrorRes == null) {
            composer.d0(-2096429730);
            composer.q(false);
            emailError = null;
         } else {
            composer.d0(-2096429729);
            emailError = qy8.f(emailErrorRes.intValue(), composer);
            composer.q(false);
         }
         Number passwordErrorRes = state.passwordErrorRes;
         if (passwordErrorRes == null) {
            composer.d0(-2096342434);
         } else {
            composer.d0(-2096342433);
            passwordError = qy8.f(passwordErrorRes.intValue(), composer);
         }
         // A single q(false) after the branches closes whichever password-error group was opened.
         composer.q(false);
         boolean enabled = !loading;
         int dispatchDirty = dirty & 0x1c00;
         // All seven callbacks share one test and are rebuilt only when dispatch's slot, dirty &
         // 0x1c00, reads 2048.
         int emailChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedEmail = composer.P();
         wz empty = ht1.a;
         if (emailChanged != 0 || cachedEmail == empty) {
            cachedEmail = new ne6(dispatch, (byte) 23);
            composer.n0(cachedEmail);
         }
         ml3 onEmailChange = (ml3) cachedEmail;
         int passwordChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedPassword = composer.P();
         if (passwordChanged != 0 || cachedPassword == empty) {
            cachedPassword = new ne6(dispatch, (byte) 24);
            composer.n0(cachedPassword);
         }
         ml3 onPasswordChange = (ml3) cachedPassword;
         int loginChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedLogin = composer.P();
         if (loginChanged != 0 || cachedLogin == empty) {
            cachedLogin = new nh8(dispatch, (byte) 10);
            composer.n0(cachedLogin);
         }
         kl3 onLoginClick = (kl3) cachedLogin;
         int backChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedBack = composer.P();
         if (backChanged != 0 || cachedBack == empty) {
            cachedBack = new nh8(dispatch, (byte) 11);
            composer.n0(cachedBack);
         }
         kl3 onBackClick = (kl3) cachedBack;
         int submitChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedSubmit = composer.P();
         if (submitChanged != 0 || cachedSubmit == empty) {
            cachedSubmit = new nh8(dispatch, (byte) 7);
            composer.n0(cachedSubmit);
         }
         kl3 onSubmitClick = (kl3) cachedSubmit;
         int termsChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedTerms = composer.P();
         if (termsChanged != 0 || cachedTerms == empty) {
            cachedTerms = new nh8(dispatch, (byte) 8);
            composer.n0(cachedTerms);
         }
         kl3 onTermsClick = (kl3) cachedTerms;
         int privacyChanged = dispatchDirty == 2048 ? 1 : 0;
         Object cachedPrivacy = composer.P();
         if (privacyChanged != 0 || cachedPrivacy == empty) {
            cachedPrivacy = new nh8(dispatch, (byte) 9);
            composer.n0(cachedPrivacy);
         }
         // changed 0 makes signUpForm compare every parameter itself.
         signUpForm(email, password, emailError, passwordError, enabled, onEmailChange, onPasswordChange, onLoginClick, onBackClick,
               onSubmitClick, onTermsClick, (kl3) cachedPrivacy, composer, 0);
         // The overlay comes after the form in the same box, so it lies above it; it fills the
         // whole size with zn1.b at 0.3 alpha.
         if (loading) {
            composer.d0(-2095675189);
            xr0.k(e08.f(fillSize, zn1.b(zn1.b, 0.3F), wa2.f), null, wa2.c, composer, 390, 2);
            composer.q(false);
         } else {
            composer.d0(-2095446471);
            composer.q(false);
         }
         // The snackbar host comes last, so it is drawn above both the form and the overlay.
         ei8.b(snackbarHostState, null, null, composer, 6, 6);
         composer.q(true);
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new sb0(state, snackbarHostState, flag, dispatch, changed, (byte) 10);
      }
   }

   /**
    * Updates animation on each composition from its transition. When transition.h() holds,
    * animation.g gets both values and the spec; otherwise animation.h gets only the target and the
    * spec.
    */
   public static final void updateChildAnimation(nv9 transition, jv9 animation, Float initialValue, Float targetValue, g83 spec,
         jn3 composer, int changed) {
      composer.f0(867041821);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(transition) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.f(animation) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         // Bits 0x200, 0x1000 and 0x8000 in changed choose whether composer.f or composer.h checks
         // each value. The probe runs only when the caller left that slot at 0.
         dirty |= ((changed & 0x200) == 0 ? composer.f(initialValue) : composer.h(initialValue)) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= ((changed & 0x1000) == 0 ? composer.f(targetValue) : composer.h(targetValue)) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= ((0x8000 & changed) == 0 ? composer.f(spec) : composer.h(spec)) ? 16384 : 8192;
      }
      // 9362 is 0x2492, bit 1 of each of the five slots; equality means every slot reported
      // unchanged.
      if (composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
         if (transition.h()) {
            animation.g(initialValue, targetValue, spec);
         } else {
            animation.h(targetValue, spec, null, null);
         }
      } else {
         composer.X();
      }
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new v91(transition, animation, initialValue, targetValue, spec, changed, (byte) 10);
      }
   }

   /**
    * Binary search over array[0, size). Returns the index of a matching element, or
    * ~insertionPoint, which is negative, when value is absent. The prefix must be sorted
    * ascending, and with duplicates any matching index may come back. Example: {1, 3, 5}, size 3,
    * value 4: mid 1 holds 3, so low = 2; mid 2 holds 5, so high = 1; the loop ends and ~2 = -3 is
    * returned.
    */
   public static final int binarySearchInts(int size, int value, int[] array) {
      array.getClass();
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
         // midpoint correct even if the sum overflows int.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
            continue;
         }
         if (midValue <= value) {
            return mid;
         }
         high = mid - 1;
      }
      return ~low;
   }

   /**
    * Same search as binarySearchInts but over longs, with array first and size second in the
    * argument list.
    */
   public static final int binarySearchLongs(long[] array, int size, long value) {
      array.getClass();
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
            continue;
         }
         if (midValue <= value) {
            return mid;
         }
         high = mid - 1;
      }
      return ~low;
   }

   /**
    * Calls b() on holder.a before reading its count i. A positive count returns holder itself;
    * zero or less returns the shared dg8.b instead.
    */
   public static dg8 getBoundsOrDefault(dg8 holder) {
      l85 backing = holder.a;
      backing.b();
      if (backing.i > 0) {
         return holder;
      }
      return dg8.b;
   }

   /**
    * Builds tn7 from three metadata entries: a default flag that is true when absent, a
    * force-enabled list and a force-disabled list. All three raw values are logged before any
    * class is resolved, so the log shows the names even when some later fail to load.
    */
   public static tn7 loadQuirkSettings(Context context, Bundle metadata) {
      boolean defaultEnabled = metadata.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
      String[] forceEnabled = loadQuirkClassNames(context, "androidx.camera.core.quirks.FORCE_ENABLED", metadata);
      String[] forceDisabled = loadQuirkClassNames(context, "androidx.camera.core.quirks.FORCE_DISABLED", metadata);
      swa.u("QuirkSettingsLoader", "Loaded quirk settings from metadata:");
      swa.u("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = " + defaultEnabled);
      swa.u("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(forceEnabled));
      swa.u("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(forceDisabled));
      // Each resolved set is copied into a new HashSet before reaching tn7. A class named in both
      // lists ends up in both sets; nothing here settles that conflict.
      HashSet enabledClasses = loadQuirkClasses(forceEnabled);
      HashSet enabledCopy = new HashSet<>(enabledClasses);
      HashSet disabledClasses = loadQuirkClasses(forceDisabled);
      HashSet disabledCopy = new HashSet<>(disabledClasses);
      return new tn7(defaultEnabled, enabledCopy, disabledCopy);
   }

   /**
    * Adds with an overflow check. Overflow happens only when a and b share a sign and the sum's
    * sign differs from a's. Example: Long.MAX_VALUE + 1 wraps to MIN_VALUE; a ^ b is non-negative
    * and a ^ sum is negative, so ArithmeticException is thrown with a message naming both
    * operands.
    */
   public static long checkedAdd(long a, long b) {
      long sum = a + b;
      if ((((a ^ b) < 0L ? 1 : 0) | ((a ^ sum) >= 0L ? 1 : 0)) == 0) {
         throw new ArithmeticException(nh4.i(b, ")", bt7.q(a, "overflow: checkedAdd(", ", ")));
      }
      return sum;
   }

   /**
    * Closes closeable when it is not null. With no cause, a close failure propagates unchanged.
    * With a cause, a close failure is handed to ixb.d together with cause and swallowed, so the
    * caller goes on with its original error.
    */
   public static final void closeQuietly(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
               return;
            }
            try {
               closeable.close();
               return;
            } catch (Throwable closeError) {
               ixb.d(cause, closeError);
               return;
            }
         }
      } catch (Throwable undeclared) {
         // Rethrows without wrapping, so a checked IOException from close escapes even though none
         // is declared.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Finds a cursor column by name in up to three passes: an exact match, then the
    * backtick-wrapped form built by pv0.k, and on SDK 25 or lower a match against table-qualified
    * names. Returns the first index found, or -1.
    */
   public static final int findColumnIndex(d28 cursor, String name) {
      cursor.getClass();
      int columnCount = cursor.getColumnCount();
      int index = 0;
      while (true) {
         if (index >= columnCount) {
            index = -1;
            break;
         }
         if (name.equals(cursor.getColumnName(index))) {
            break;
         }
         index++;
      }
      if (index >= 0) {
         return index;
      }
      String quoted = pv0.k('`', "`", name);
      int quotedCount = cursor.getColumnCount();
      int quotedIndex = 0;
      while (true) {
         if (quotedIndex >= quotedCount) {
            quotedIndex = -1;
            break;
         }
         if (quoted.equals(cursor.getColumnName(quotedIndex))) {
            break;
         }
         quotedIndex++;
      }
      if (quotedIndex >= 0) {
         return quotedIndex;
      }
      // Older platforms may report column names prefixed by their table.
      if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
         // This pass needs a non-empty name. It accepts a column only when the column's length
         // exceeds the name's by at least 2, leaving room for the dot and at least one more
         // character. Example: name "id" and column "t.id", length 4 = 2 + 2, is tested against
         // ".id" through bz8.s. The backtick variant also requires the column to start with a
         // backtick.
         int count = cursor.getColumnCount();
         String dotted = ".".concat(name);
         String dottedQuoted = pv0.k('`', ".", name);
         for (int column = 0; column < count; column++) {
            String columnName = cursor.getColumnName(column);
            if (columnName.length() >= name.length() + 2
                  && (bz8.s(columnName, dotted, false) || columnName.charAt(0) == '`' && bz8.s(columnName, dottedQuoted, false))) {
               return column;
            }
         }
      }
      return -1;
   }

   /**
    * Creates and keeps a child nv9 under parent, labelled parent.c + " > " + childLabel (for
    * example "Root > Fade"). It is recreated when parent's changed bits report a change. While
    * parent.h() holds, the child gets child.l(initialState, targetState); otherwise it gets
    * child.s(targetState) and its l holder is set to FALSE.
    */
   public static final nv9 animateTo(nv9 parent, Object initialState, Object targetState, String childLabel, jn3 composer,
         int changed) {
      int parentChanged = changed & 0xe ^ 6;
      boolean changedFlag = true;
      int invalid = parentChanged > 4 && composer.f(parent) || (changed & 6) == 4 ? 1 : 0;
      Object cached = composer.P();
      wz empty = ht1.a;
      if (invalid != 0 || cached == empty) {
         cached = new nv9(new kj6(initialState), parent, parent.c + " > " + childLabel);
         composer.n0(cached);
      }
      nv9 child = (nv9) cached;
      // Repeats the parent-changed test. changedFlag is true, so the ternary gives true exactly
      // when that test passes.
      boolean parentInvalid = (parentChanged <= 4 || !composer.f(parent)) && (changed & 6) != 4 ? false : changedFlag;
      boolean effectChanged = composer.f(child) | parentInvalid;
      Object effect = composer.P();
      if (effectChanged || effect == empty) {
         // The d59 effect links parent and child. It is rebuilt when the child or the parent
         // changes and is registered with d72.d on the child.
         effect = new d59(parent, child, (byte) 10);
         composer.n0(effect);
      }
      d72.d(child, (ml3) effect, composer);
      if (parent.h()) {
         child.l(initialState, targetState);
         return child;
      }
      child.s(targetState);
      child.l.setValue(Boolean.FALSE);
      return child;
   }

   /**
    * Remembers a dv9 for transition and converter, rebuilt only when transition changes, so a new
    * converter with the same transition keeps the old dv9. While transition.h() holds and
    * deferred.b has data, data.a is re-targeted with the values data.c derives from owner.f().b()
    * and owner.f().d(), plus the spec data.b derives from owner.f().
    */
   public static final dv9 rememberDeferredAnimation(nv9 transition, vx9 converter, String label, jn3 composer, int changed,
         int defaults) {
      // Bit 2 of defaults means label was omitted, so "DeferredAnimation" is used instead.
      if ((defaults & 2) != 0) {
         label = "DeferredAnimation";
      }
      boolean transitionChanged = composer.f(transition);
      Object cached = composer.P();
      wz empty = ht1.a;
      if (transitionChanged || cached == empty) {
         cached = new dv9(transition, converter, label);
         composer.n0(cached);
      }
      dv9 deferred = (dv9) cached;
      boolean effectChanged = composer.f(transition) | composer.h(deferred);
      Object effect = composer.P();
      if (effectChanged || effect == empty) {
         effect = new d59(transition, deferred, (byte) 12);
         composer.n0(effect);
      }
      d72.d(deferred, (ml3) effect, composer);
      if (transition.h()) {
         cv9 data = (cv9) deferred.b.getValue();
         if (data != null) {
            nv9 owner = deferred.c;
            data.a.g(data.c.invoke(owner.f().b()), data.c.invoke(owner.f().d()), (g83) data.b.invoke(owner.f()));
         }
      }
      return deferred;
   }

   /**
    * Remembers a jv9 for transition using the d2c.g converter, recreated only when transition
    * changes. It then calls updateChildAnimation with changed 0, so that function compares every
    * argument itself, and registers a d59 effect tying transition and animation together.
    */
   public static final jv9 rememberDecayAnimation(nv9 transition, Float initialValue, Float targetValue, g83 spec, jn3 composer,
         int changed) {
      vx9 converter = d2c.g;
      boolean transitionChanged = composer.f(transition);
      Object cached = composer.P();
      wz empty = ht1.a;
      if (transitionChanged || cached == empty) {
         tq8 snapshot = sq8.c();
         ml3 observer = snapshot != null ? snapshot.e() : null;
         tq8 previous = sq8.d(snapshot);
         jv9 created;
         try {
            // The vector comes from converter.a applied to targetValue, and d() is called on it
            // before the jv9 takes it. All of this runs inside the same snapshot swap and restore
            // used in rememberTransition.
            es initialVelocity = (es) converter.a.invoke(targetValue);
            initialVelocity.d();
            created = new jv9(transition, initialValue, initialVelocity, converter);
         } finally {
            sq8.g(snapshot, previous, observer);
         }
         composer.n0(created);
         cached = created;
      }
      jv9 animation = (jv9) cached;
      updateChildAnimation(transition, animation, initialValue, targetValue, spec, composer, 0);
      boolean effectChanged = composer.f(transition) | composer.f(animation);
      Object effect = composer.P();
      if (effectChanged || effect == empty) {
         effect = new d59(transition, animation, (byte) 9);
         composer.n0(effect);
      }
      d72.d(animation, (ml3) effect, composer);
      return animation;
   }

   /**
    * Creates an instance through the declared no-argument constructor. A missing constructor, or
    * an instantiation or access failure, is reported through i48.j, and null is returned if that
    * call comes back. A non-public constructor throws RuntimeException. An exception thrown by the
    * constructor itself, wrapped in InvocationTargetException, is rethrown unchanged by the outer
    * catch.
    */
   public static tga newInstanceOf(Class clazz) {
      try {
         Constructor constructor;
         try {
            constructor = clazz.getDeclaredConstructor(null);
         } catch (NoSuchMethodException e) {
            i48.j("Cannot create an instance of ", clazz, e);
            return null;
         }
         // The public check comes before newInstance, so a non-public constructor is never made
         // accessible here.
         if (!Modifier.isPublic(constructor.getModifiers())) {
            throw new RuntimeException("Cannot create an instance of " + clazz);
         }
         try {
            Object instance = constructor.newInstance(null);
            instance.getClass();
            // An instance that is not a tga fails this cast with ClassCastException, which passes
            // through the outer catch unchanged.
            return (tga) instance;
         } catch (InstantiationException e) {
            i48.j("Cannot create an instance of ", clazz, e);
            return null;
         } catch (IllegalAccessException e) {
            i48.j("Cannot create an instance of ", clazz, e);
            return null;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Divides using the chosen rounding mode. Java division truncates toward zero, and the
    * remainder takes the dividend's sign. sign is -1 when the operands' signs differ and 1
    * otherwise, so adding it moves the quotient one step away from zero. A zero divisor throws
    * ArithmeticException at the first division.
    */
   public static long divideRounded(long dividend, long divisor, RoundingMode mode) {
      mode.getClass();
      long quotient = dividend / divisor;
      long remainder = dividend - divisor * quotient;
      if (remainder == 0L) {
         return quotient;
      }
      boolean exact = true;
      // (dividend ^ divisor) >> 63 is 0 or -1, and | 1 turns those into 1 and -1.
      int sign = (int) ((dividend ^ divisor) >> 63) | 1;
      switch (mode) {
         case UNNECESSARY:
            // The remainder is non-zero at this point, so xa5.M receives false here.
            xa5.M(remainder != 0L ? false : exact);
            return quotient;
         case DOWN:
            return quotient;
         // FLOOR moves only negative quotients, CEILING only positive ones, and UP moves every
         // inexact quotient away from zero. Example: -7 / 2 truncates to -3; FLOOR gives -4, while
         // CEILING keeps -3.
         case FLOOR:
            if (sign < 0) {
               break;
            }
            return quotient;
         case UP:
            break;
         case CEILING:
            if (sign > 0) {
               break;
            }
            return quotient;
         case HALF_DOWN:
         case HALF_UP:
         case HALF_EVEN: {
            // comparison is |r| - (|d| - |r|): zero on an exact half, positive above it and
            // negative below, found without computing 2|r|. Example: 7 / 2 gives quotient 3 and
            // remainder 1, so comparison is 0. HALF_EVEN sees the odd quotient and rounds to 4,
            // HALF_DOWN keeps 3, and 5 / 2 under HALF_EVEN keeps the even 2.
            long absRemainder = Math.abs(remainder);
            long comparison = absRemainder - (Math.abs(divisor) - absRemainder);
            if (comparison == 0L) {
               if (mode != RoundingMode.HALF_UP && (mode != RoundingMode.HALF_EVEN || (1L & quotient) == 0L)) {
                  return quotient;
               }
               break;
            }
            if (comparison > 0L) {
               break;
            }
            return quotient;
         }
         default:
            throw new AssertionError();
      }
      quotient += (long) sign;
      return quotient;
   }

   /**
    * Rejects a null array with NullPointerException and wraps it in an iz2.
    */
   public static final iz2 enumEntries(Enum[] entries) {
      entries.getClass();
      return new iz2(entries);
   }

   /**
    * Maps a camera exception to an int code. CameraAccessException reasons CAMERA_DISABLED (1),
    * CAMERA_DISCONNECTED (2), CAMERA_ERROR (3), CAMERA_IN_USE (4) and MAX_CAMERAS_IN_USE (5) map
    * to 3, 6, 0, 1 and 2. IllegalArgumentException maps to 7 and SecurityException to 8. Anything
    * unmatched is logged under the CXCP tag and maps to 11.
    */
   public static int mapCameraException(Exception e) {
      boolean isAccessException = e instanceof CameraAccessException;
      boolean shutterSoundFailure = false;
      if (isAccessException) {
         CameraAccessException accessException = (CameraAccessException) e;
         int reason = accessException.getReason();
         if (reason != 1) {
            if (reason != 2) {
               if (reason != 3) {
                  if (reason != 4) {
                     if (reason != 5) {
                        Log.w("CXCP", "Unexpected CameraAccessException: " + accessException);
                        return 11;
                     }
                     return 2;
                  }
                  return 1;
               }
               return 0;
            }
            return 6;
         }
         return 3;
      }
      if (e instanceof IllegalArgumentException) {
         return 7;
      }
      if (e instanceof SecurityException) {
         return 8;
      }
      // On SDK 28 only, a RuntimeException whose top stack frame's method name matches
      // "_enableShutterSound" through ci1.q maps to 10. IllegalArgumentException and
      // SecurityException are both RuntimeExceptions, but the earlier checks claim them first. An
      // empty stack trace passes null to ci1.q.
      if (Build.VERSION.SDK_INT == 28) {
         if (e instanceof RuntimeException) {
            StackTraceElement[] stackTrace = ((RuntimeException) e).getStackTrace();
            stackTrace.getClass();
            shutterSoundFailure = ci1.q(stackTrace.length == 0 ? null : stackTrace[0].getMethodName(), "_enableShutterSound");
         }
         if (shutterSoundFailure) {
            return 10;
         }
      }
      Log.w("CXCP", "Unexpected throwable: " + e);
      return 11;
   }

   /**
    * Scans ve.b in order and returns the first entry whose a equals value, or null when none does;
    * with duplicate values the earliest entry wins.
    */
   public static ve findByValue(int value) {
      Iterator iterator = ve.b.iterator();
      while (true) {
         Object entry;
         if (iterator.hasNext()) {
            entry = iterator.next();
            if (((ve) entry).a != value) {
               continue;
            }
         } else {
            entry = null;
         }
         return (ve) entry;
      }
   }

   // Binary GCD (Stein's algorithm).
   public static long gcd(long a, long b) {
      // xa5.L checks each argument first. A zero argument returns the other one. Otherwise both
      // values are made odd by shifting out trailing zeros. The loop keeps the smaller odd value
      // and replaces the other with the absolute difference, made odd again, until the two meet.
      // The shared power of two is restored at the end. Example: gcd(12, 18) starts from 3 (two
      // zeros) and 9 (one zero); delta -6 gives oddB 3 and oddA 6 >> 1 = 3; they meet, and 3 << 1
      // = 6.
      xa5.L(a, "a");
      xa5.L(b, "b");
      if (a == 0L) {
         return b;
      }
      if (b == 0L) {
         return a;
      }
      int trailingZerosA = Long.numberOfTrailingZeros(a);
      long oddA = a >> trailingZerosA;
      int trailingZerosB = Long.numberOfTrailingZeros(b);
      long minDelta;
      long absDelta;
      for (long oddB = b >> trailingZerosB; oddA != oddB; oddB += minDelta, oddA = absDelta >> Long.numberOfTrailingZeros(absDelta)) {
         long delta = oddA - oddB;
         // delta >> 63 is all ones for a negative delta, so minDelta is min(delta, 0) and absDelta
         // = delta - 2 * minDelta is |delta|, both computed without branching. oddB += minDelta
         // turns oddB into min(oddA, oddB).
         minDelta = delta >> 63 & delta;
         absDelta = delta - minDelta - minDelta;
      }
      return oddA << Math.min(trailingZerosA, trailingZerosB);
   }

   public static Drawable getDrawable(Context context, int id) {
      return hx7.c().d(context, id);
   }

   /**
    * The cast to T is unchecked and erased at run time, so the throw rethrows any Throwable,
    * checked ones included, without wrapping or declaring it. The RuntimeException return type
    * lets callers write throw sneakyThrow(e) so the compiler sees that path end; the method never
    * returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
